// Bukkit stand-in: a small server that loads this plugin by its plugin.yml and hands it block breaks.
package org.bukkit

import java.io.File
import org.bukkit.block.Block
import org.bukkit.enchantments.Enchantment
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.inventory.ItemMeta
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

enum class Material { AIR, IRON_ORE, GOLD_ORE, IRON_INGOT, GOLD_INGOT, STONE_PICKAXE, IRON_PICKAXE, DIAMOND_PICKAXE }

class Location(val world: World)

class World(val name: String) {
	val got = mutableListOf<Any>()
	/**
	 * Only records the item, unlike Bukkit, which spawns it as an entity in the world.
	 */
	fun dropItemNaturally(loc: Location, item: ItemStack) { got += item }
	fun <T : Any> spawn(loc: Location, type: Class<T>) = type.newInstance().also { got += it }
}

class PluginManager {
	val listeners = mutableListOf<Listener>()
	fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
}

class Server(plugins: File) {
	val pluginManager = PluginManager()

	init {
		val yml = Yaml().load<Map<String, String>>(javaClass.getResourceAsStream("/plugin.yml"))
		val plugin = Class.forName(yml["main"]).newInstance() as JavaPlugin
		plugin.server = this
		plugin.dataFolder = File(plugins, yml["name"])
		plugin.onEnable()
	}

	// "world block tool level permission...": a player holding tool with Fortune level (0: none) breaks block.
	@JvmOverloads fun breakBlock(line: String, alreadyCancelled: Boolean = false): String {
		val args = line.split(" ")
		val world = World(args[0])
		val tool = ItemStack(Material.valueOf(args[2]), 1)
		val level = args[3].toInt()
		if (level > 0) tool.itemMeta = ItemMeta(mapOf(Enchantment.LOOT_BONUS_BLOCKS to level))
		val block = Block(Material.valueOf(args[1]), Location(world))
		val event = BlockBreakEvent(block, Player(tool, args.drop(4)), alreadyCancelled)
		for (listener in pluginManager.listeners) for (method in listener.javaClass.methods) {
			// Every annotated public method gets every event, whatever its parameter type, with no
			// priority order or ignoreCancelled check, unlike Bukkit, which dispatches by event
			// type.
			if (method.isAnnotationPresent(EventHandler::class.java)) method.invoke(listener, event)
		}
		return "${event.isCancelled} ${block.type} ${world.got}"
	}
}

fun main(args: Array<String>) = println(Server(File("plugins")).breakBlock(args.joinToString(" ")))
