// Stand-in Bukkit API: a placed sign and its four lines.
package org.bukkit.block;

import org.bukkit.Material;

public class Sign extends Block {
	private final String[] lines;

	public Sign(String[] lines) {
		// Every sign reports SIGN_POST here, whatever its placement.
		super(Material.SIGN_POST);
		this.lines = lines;
	}

	public String getLine(int index) { return lines[index]; }
}
