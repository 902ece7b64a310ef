/*
 * Boots the stub server on a temporary plugins folder, then feeds it block-break lines and checks
 * the result string: cancel flag, block type left and what the world received.
 */
package tmc.IronFortune;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IronFortuneTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enablesAndSmelts(){
		Server s = new Server(folder.getRoot());
		assertTrue(new File(folder.getRoot(), "IronFortune/config.yml").exists());
		String line = "world IRON_ORE DIAMOND_PICKAXE 3 ironfortune.iron ironfortune.exp";
		// Fortune 3 on iron ore is expected to leave air, six experience and one to four ingots.
		assertTrue(s.breakBlock(line).matches("true AIR \\[6 xp, [1-4] IRON_INGOT]"));
		assertEquals("true IRON_ORE []", s.breakBlock(line, true));
		assertTrue(s.breakBlock("nether GOLD_ORE STONE_PICKAXE 1 ironfortune.gold ironfortune.allworlds").matches("true AIR \\[[12] GOLD_INGOT]"));
	}

	@Test
	public void leavesOreAlone(){
		Server s = new Server(folder.getRoot());
		for (String line : new String[]{"nether IRON_ORE DIAMOND_PICKAXE 3 ironfortune.iron", "world IRON_ORE GOLD_INGOT 3 ironfortune.iron", "world IRON_ORE IRON_PICKAXE 0 ironfortune.iron", "world GOLD_ORE DIAMOND_PICKAXE 3 ironfortune.iron"}){
			// Each line lacks one condition (world, pickaxe, Fortune or matching permission), so
			// nothing may change.
			assertEquals("false " + line.split(" ")[1] + " []", s.breakBlock(line));
		}
	}
}
