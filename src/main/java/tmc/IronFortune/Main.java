/*
 * Registers the block-break listener and writes the default config file when none exists yet.
 */
package tmc.IronFortune;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable(){

		getServer().getPluginManager().registerEvents(new BlockBreakListener(this), this);
		
		saveDefaultConfig();
		
	}
}
