// Bukkit stand-in.
package org.bukkit.entity

import org.bukkit.inventory.ItemStack

class Player(val itemInHand: ItemStack, val permissions: List<String>) {
	/**
	 * Only checks the given list, ignoring op status and defaults, unlike Bukkit.
	 */
	fun hasPermission(name: String) = name in permissions
}

class ExperienceOrb {
	var experience = 0
	override fun toString() = "$experience xp"
}
