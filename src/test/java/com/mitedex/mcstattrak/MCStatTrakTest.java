package com.mitedex.mcstattrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MCStatTrakTest {

	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;

	@Before public void start() throws Exception {
		server = new Server(plugins.getRoot());
		server.loadPlugin();
	}

	@Test public void startSavesDefaultsAndAnswersStattrak() throws Exception {
		String config = Files.readString(new File(plugins.getRoot(), "MCStatTrak/config.yml").toPath());
		assertTrue(config.contains("display-name: '&6StatTrak %item%'") && config.contains("- SWORD"));
		Player guest = new Player("Guest");
		server.dispatchCommand(guest, "stattrak");
		assertEquals("§6[StatTrak] §cNo permission.", guest.getMessages().get(0));
	}
}
