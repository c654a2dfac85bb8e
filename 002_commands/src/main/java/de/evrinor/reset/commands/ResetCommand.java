/*
 * Handles a reset command that lets a permitted player wipe and regenerate the world1, nether and
 * the_end worlds. It moves all online players to the main world, unloads the three worlds with
 * saving, deletes their folders, and creates a new world1 with an optional numeric seed. The
 * nether and end are recreated later on the scheduler, and players are sent to the new spawn with
 * full stats and empty inventories.
 */
package de.evrinor.reset.commands;

import de.evrinor.reset.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;
import org.bukkit.entity.Player;

public class ResetCommand implements CommandExecutor{

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("reset.reset_command")){
				p.sendMessage("§aDie Welt wird resettet...");
				World lobby = Bukkit.getWorld("world");
				// Move everyone out of the worlds that are about to be deleted
				for(Player all : Bukkit.getServer().getOnlinePlayers()){
					all.teleport(lobby.getSpawnLocation());
				}
				World worldToUnload = Bukkit.getWorld("world1");
				// Only the result for world1 is kept, and the log line below is written when that
				// unload returns false.
				boolean unloaded = Bukkit.getServer().unloadWorld(worldToUnload, true);
				Bukkit.getServer().unloadWorld(Bukkit.getWorld("nether"), true);
				Bukkit.getServer().unloadWorld(Bukkit.getWorld("the_end"), true);
				if(!unloaded){
				Bukkit.getLogger().info("Resetting...");
				}
				File worldDir = new File("."+File.separator+"world1");
				// Each folder is deleted in its own try, so a failure on one still lets the others
				// be removed, and errors are only printed.
				try {
					FileUtils.deleteDirectory(worldDir);
				} catch (IOException e) {
					e.printStackTrace();
				}
				File netherDir = new File("."+File.separator+"nether");
				try {
					FileUtils.deleteDirectory(netherDir);
				} catch (IOException e) {
					e.printStackTrace();
				}
				File endDir = new File("."+File.separator+"the_end");
				try {
					FileUtils.deleteDirectory(endDir);
				} catch (IOException e) {
					e.printStackTrace();
				}
				WorldCreator wc = new WorldCreator("world1");
				// A seed is set only for exactly one argument; a non-numeric one keeps a random seed.
				if(args.length == 1){
				try {
				// For example "12345" becomes seed 12345, while "abc" throws and is ignored,
				// leaving the creator's default seed.
				wc.seed(Long.parseLong(args[0]));
				} catch (NumberFormatException e) {
				}
				}
				final World world = Bukkit.getServer().createWorld(wc);
				// End and Nether are created later with the same seed as the new world
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
				@Override
				public void run() {
					// The delay of 100 ticks is about five seconds at the normal rate of 20 ticks
					// per second.
					WorldCreator wc = new WorldCreator("the_end");
					wc.environment(Environment.THE_END);
					wc.seed(world.getSeed());
					Bukkit.getServer().createWorld(wc);
					wc = new WorldCreator("nether");
					wc.environment(Environment.NETHER);
					wc.seed(world.getSeed());
					Bukkit.getServer().createWorld(wc);
				}
				}, 100L);
				world.save();
				for(Player all : Bukkit.getServer().getOnlinePlayers()){
					all.teleport(world.getSpawnLocation());
					all.setHealth(20D);
					all.setFoodLevel(20);
					all.setSaturation(20F);
					all.getInventory().clear();
				}
				p.sendMessage("§aDie Welt wurde resettet");
				world.setTime(0);
			}
			// Runs for any player sender, with or without the permission, and loads or creates
			// world1 by name if it is not loaded.
			if(Bukkit.getWorld("world1") == null){
				Bukkit.createWorld(WorldCreator.name("world1"));
			}
		}
		return true;
	}

}
