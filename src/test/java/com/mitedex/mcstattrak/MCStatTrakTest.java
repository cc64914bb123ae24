/*
 * Drives the plug-in end to end through the stub server. Before each test, start loads it into an
 * empty temporary plugins folder and gives Steve, who holds stattrak.command, a diamond sword.
 * Tests send commands through dispatchCommand and kills through callEvent. They then check the
 * held item's lore and name and the replies each Player stored, in sending order.
 */
package com.mitedex.mcstattrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MCStatTrakTest {

	private static final String PREFIX = "§6[StatTrak] ", ERROR = PREFIX + "§c";
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;
	/**
	 * JUnit makes a new test object per test, so Steve's replies start empty and get(n) counts
	 * from that test's first reply.
	 */
	private final Player steve = new Player("Steve", "stattrak.command");

	@Before public void start() throws Exception {
		server = new Server(plugins.getRoot());
		server.loadPlugin();
		steve.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
	}

	private void kill(LivingEntity victim) throws Exception {
		victim.setKiller(steve);
		// A PlayerDeathEvent also reaches handlers that take EntityDeathEvent, since the stub
		// manager matches handlers by parameter type.
		server.getPluginManager().callEvent(victim instanceof Player ? new PlayerDeathEvent((Player) victim) : new EntityDeathEvent(victim));
	}

	private List<String> lore() {
		return steve.getItemInHand().getItemMeta().getLore();
	}

	/**
	 * The stub console prints to System.out, so the stream is swapped for a buffer during the
	 * command, and trim drops the line break.
	 */
	private String console(String line) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		server.dispatchCommand(server.getConsoleSender(), line);
		System.setOut(out);
		return printed.toString(StandardCharsets.UTF_8).trim();
	}

	@Test public void startSavesDefaultsAndAnswersStattrak() throws Exception {
		String config = Files.readString(new File(plugins.getRoot(), "MCStatTrak/config.yml").toPath());
		assertTrue(config.contains("display-name: '&6StatTrak %item%'") && config.contains("SWORD"));
		Player guest = new Player("Guest");
		server.dispatchCommand(guest, "stattrak");
		assertEquals(ERROR + "No permission.", guest.getMessages().get(0));
	}

	@Test public void stattrakPutsCounterAndNameAndResetsIt() throws Exception {
		server.dispatchCommand(steve, "stattrak");
		kill(new LivingEntity());
		server.dispatchCommand(steve, "stattrak");
		assertEquals(List.of("§7Kills: §f0"), lore());
		assertEquals("§6StatTrak Diamond Sword", steve.getItemInHand().getItemMeta().getDisplayName());
		// Replies so far are the first enable at 0, the kill notice at 1 and the second command at
		// 2, which resets the count from 1 to 0.
		assertEquals(PREFIX + "§aEnabled StatTrak for this item!", steve.getMessages().get(2));
	}

	@Test public void commandErrors() throws Exception {
		steve.setItemInHand(new ItemStack(Material.AIR));
		server.dispatchCommand(steve, "stattrak");
		steve.setItemInHand(new ItemStack(Material.STICK));
		server.dispatchCommand(steve, "stattrak");
		server.dispatchCommand(steve, "stattrak reload");
		server.dispatchCommand(steve, "stattrak help");
		server.dispatchCommand(steve, "stattrak a b");
		// Steve holds only stattrak.command, so reload must need another permission; the console
		// passes every permission check but is refused for not being a player.
		assertEquals(List.of(ERROR + "StatTrak is not enabled for this item.", ERROR + "StatTrak is not enabled for this item.",
				ERROR + "No permission.", ERROR + "Invalid argument.", ERROR + "Too many arguments."), steve.getMessages());
		assertEquals(ERROR + "Must be a player.", console("stattrak"));
	}

	@Test public void consoleReloadReadsEditedConfig() throws Exception {
		// Keys missing from this file, such as display-name, still come from the bundled defaults;
		// with mobs off, the mob kill is skipped and only Alex counts, giving 1.
		Files.writeString(new File(plugins.getRoot(), "MCStatTrak/config.yml").toPath(), "enable-mobs: false\nlore: ['&7Tracked', '&7Kills: &f%kills%']\n");
		assertEquals(PREFIX + "§aReloaded config.", console("stattrak reload"));
		server.dispatchCommand(steve, "stattrak");
		kill(new LivingEntity());
		kill(new Player("Alex"));
		assertEquals(List.of("§7Tracked", "§7Kills: §f1"), lore());
	}

	@Test public void mobKillAddsOneOnlyToATrackedItem() throws Exception {
		kill(new LivingEntity());
		assertFalse(steve.getItemInHand().hasItemMeta());
		server.dispatchCommand(steve, "stattrak");
		kill(new LivingEntity());
		kill(new LivingEntity());
		assertEquals(List.of("§7Kills: §f2"), lore());
		assertEquals(PREFIX + "§aAdded a kill to your Diamond Sword.", steve.getMessages().get(1));
	}

	@Test public void playerKillAddsOneWithMobsEnabled() throws Exception {
		server.dispatchCommand(steve, "stattrak");
		kill(new Player("Alex"));
		// Two replies mean Alex's death, though also an EntityDeathEvent, added one kill and one
		// notice.
		assertEquals(List.of("§7Kills: §f1"), lore());
		assertEquals(2, steve.getMessages().size());
	}
}
