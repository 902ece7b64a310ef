// Bukkit stand-in.
package org.bukkit.block

import org.bukkit.Location
import org.bukkit.Material

/**
 * Setting type changes only this object, unlike Bukkit, which updates the world.
 */
class Block(var type: Material, val location: Location)
