/*
 * Turns iron or gold ore mined with a Fortune-enchanted diamond, iron or stone pickaxe into a
 * stack of ingots whose size is rolled from the enchantment level. onBlockBreak checks world,
 * tool, enchantment and per-ore permission, then calls getAmount, may spawn an experience orb, and
 * cancels the event so it can clear the block and drop the ingots itself.
 */
package tmc.IronFortune;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockBreakListener implements Listener {

	private Main plugin;
	
	public BlockBreakListener(Main main){
		plugin = main;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		
		if (e.isCancelled()){
			return;
		}
		
		Player p = e.getPlayer();
		Block b = e.getBlock();
		Location loc = b.getLocation();
		
		// Players with ironfortune.allworlds pass even in worlds not listed under enabledWorlds.
		if (!(plugin.getConfig().getStringList("enabledWorlds").contains(loc.getWorld().getName())) && !p.hasPermission("ironfortune.allworlds")){
			return;
		}
		
		ItemStack hand = p.getItemInHand();
		if (hand.getType() != Material.DIAMOND_PICKAXE && hand.getType() != Material.IRON_PICKAXE && hand.getType() != Material.STONE_PICKAXE){
			return;
		}
		
		if (!(hand.hasItemMeta())){
			return;
		}
		
		if (!(hand.getItemMeta().hasEnchant(Enchantment.LOOT_BONUS_BLOCKS))){
			return;
		}
		
		Material type = null;
		
		if (b.getType() == Material.IRON_ORE && p.hasPermission("ironfortune.iron")){
			type = Material.IRON_INGOT;
		}
		
		else if (b.getType() == Material.GOLD_ORE && p.hasPermission("ironfortune.gold")){
			type = Material.GOLD_INGOT;
		}
		
		else {
			return;
		}

		
		int level = hand.getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
		
		int amount = getAmount(level);
		
		ItemStack drop = new ItemStack(type, amount);
		
		
		if (p.hasPermission("ironfortune.exp")){
			ExperienceOrb orb = loc.getWorld().spawn(loc, ExperienceOrb.class);
			// Orb value is twice the Fortune level, e.g. level 3 gives 6 experience.
			orb.setExperience(level*2);
		}
		
		// Cancelling suppresses the vanilla ore drop, so the block is set to air by hand.
		e.setCancelled(true);
		b.setType(Material.AIR);
		loc.getWorld().dropItemNaturally(loc, drop);
		
	}
	
	// Rolls the number of ingots to drop for the given Fortune level
	private int getAmount(int level){
		Random r = new Random();
		
		// random falls in 1..99.
		int random = r.nextInt(99)+1;
		
		// At level 4 and above, rolls 1-57 give 2-4 ingots; higher rolls match no switch case and
		// yield 1.
		if (level >=4){
			if (1 <= random && random <= 16){
				return 2;
			}
			else if (17 <= random && random <= 33){
				return 3;
			}
			else if (34 <= random && random <= 50){
				return 4;
			}
			else if (51 <= random && random <= 57){
				return 4;
			}
		}
		
		// Example: level 2 with a roll of 30 lands in 26-50 and returns 3; a roll of 70 falls
		// through to 1.
		switch (level){
		case 1:
			if (1 <= random && random <= 33){
				return 2;
			}
			break;
		case 2:
			if (1 <= random && random <= 25){
				return 2;
			}
			else if (26 <= random && random <= 50){
				return 3;
			}
			break;
		case 3:
			if (1 <= random && random <= 20){
				return 2;
			}
			else if (21 <= random && random <= 40){
				return 3;
			}
			else if (41 <= random && random <= 60){
				return 4;
			}
		}
		
		return 1;
	}
	
}
