// Bukkit stand-in.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Server
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
	lateinit var server: Server
	lateinit var dataFolder: File

	abstract fun onEnable()

	fun saveDefaultConfig() {
		val file = File(dataFolder, "config.yml")
		if (!file.exists()) {
			dataFolder.mkdirs()
			file.writeBytes(javaClass.getResource("/config.yml")!!.readBytes())
		}
	}

	fun getConfig() = FileConfiguration(Yaml().load(File(dataFolder, "config.yml").readText()))
}

class FileConfiguration(val values: Map<String, Any>) {
	/**
	 * Reads only top-level keys, unlike Bukkit, which follows dotted paths.
	 */
	fun getStringList(path: String) = (values[path] as? List<*>)?.map { "$it" } ?: listOf()
}
