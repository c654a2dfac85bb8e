/*
 * Drives the plugin through the stub server. Each test builds a new Server, which enables the
 * plugin named in plugin.yml, then sends commands and portal trips as players and checks worlds,
 * files and player state. The first test checks who may reset and what a reset does; the second
 * checks portal links before and after a reset.
 */
package de.evrinor.reset;

import static org.bukkit.event.player.PlayerTeleportEvent.TeleportCause.*;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ResetTest {

	private static String where(Player player) {
		return player.location.getWorld().getName();
	}

	@Test
	public void resetNeedsThePermissionAndTakesTheSeed() throws Exception {
		Server server = new Server();
		Player guest = new Player(false);
		Bukkit.createWorld(new WorldCreator("world1"));
		File file = new File("world1", "level.dat");
		file.createNewFile();
		guest.getInventory().add("dirt");
		guest.setHealth(5);
		server.dispatchCommand(System.out::println, "reset 42");
		server.dispatchCommand(guest, "reset 42");
		assertTrue(file.exists());
		assertEquals("world", where(guest));

		// A fresh op issues this reset, yet the non-op guest is expected to be cleared, healed and
		// moved.
		server.dispatchCommand(new Player(true), "reset 42");
		assertTrue(!file.exists() && guest.getInventory().isEmpty());
		assertEquals(42, Bukkit.getWorld("world1").getSeed());
		assertEquals("world1", where(guest));
		assertEquals(20, guest.health, 0);
		// The nether and the_end seeds are checked only once 100 ticks have passed.
		Bukkit.getScheduler().tick(100);
		assertEquals(42, Bukkit.getWorld("nether").getSeed());
		assertEquals(42, Bukkit.getWorld("the_end").getSeed());
		server.dispatchCommand(new Player(true), "reset abc");
		assertEquals("world1", where(guest));
	}

	@Test
	public void portalsLinkWorld1WithNetherAndEnd() throws Exception {
		Server server = new Server();
		Player player = new Player(true);
		server.enterPortal(player, NETHER_PORTAL);
		// With no world1 yet, the portal from the lobby "world" must leave the player there.
		assertEquals("world", where(player));
		server.dispatchCommand(player, "reset");
		server.enterPortal(player, NETHER_PORTAL);
		assertEquals("world1", where(player));
		Bukkit.getScheduler().tick(100);
		server.enterPortal(player, NETHER_PORTAL);
		assertEquals("nether", where(player));
		server.enterPortal(player, NETHER_PORTAL);
		assertEquals("world1", where(player));
		server.enterPortal(player, END_PORTAL);
		assertEquals("the_end", where(player));
	}
}
