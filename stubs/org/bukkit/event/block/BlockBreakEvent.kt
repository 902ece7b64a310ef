// Bukkit stand-in.
package org.bukkit.event.block

import org.bukkit.block.Block
import org.bukkit.entity.Player

/**
 * Cancelled state is a constructor argument, unlike Bukkit, where events start uncancelled.
 */
class BlockBreakEvent(val block: Block, val player: Player, var isCancelled: Boolean)
