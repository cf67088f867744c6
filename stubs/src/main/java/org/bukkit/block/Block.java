// Stand-in Bukkit API: a placed block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) { this.type = type; }
	public Material getType() { return type; }
	/**
	 * Returns the block itself; Bukkit returns a separate BlockState snapshot.
	 */
	public Block getState() { return this; }
}
