// Bukkit stand-in.
package org.bukkit.enchantments

enum class Enchantment { LOOT_BONUS_BLOCKS }
