// Bukkit stand-in.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.enchantments.Enchantment

class ItemStack(val type: Material, val amount: Int) {
	/**
	 * Stays null until set, unlike Bukkit, which returns fresh meta for non-air items.
	 */
	var itemMeta: ItemMeta? = null
	fun hasItemMeta() = itemMeta != null
	override fun toString() = "$amount $type"
}

class ItemMeta(val enchants: Map<Enchantment, Int>) {
	fun hasEnchant(enchantment: Enchantment) = enchantment in enchants
	fun getEnchantLevel(enchantment: Enchantment) = enchants[enchantment] ?: 0
}
