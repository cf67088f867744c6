// Stand-in Bukkit API: what a click hit.
package org.bukkit.event.block;

/**
 * Only right clicks exist; Bukkit also has left clicks and PHYSICAL.
 */
public enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
