/*
 * Handles the reset command by rebuilding world1, nether and the_end from scratch. When a player
 * runs it, every online player is moved to the spawn of "world", the three worlds are unloaded
 * with saving, their folders are deleted and world1 is generated anew. The nether and end are
 * created 100 ticks later with world1's seed through a delayed task that needs the plugin instance
 * from Main.getPlugin(). Players are then sent to world1's spawn with full stats and empty
 * inventories.
 */
package de.evrinor.reset.commands;

import de.evrinor.reset.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class ResetCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {

            Player player = (Player) sender;
            player.sendMessage("§aDie Welt wird resettet...");

            // Everyone is moved out first, because Bukkit will not unload a world that still has
            // players in it.
            World lobby = Bukkit.getWorld("world");
            for (Player p : Bukkit.getServer().getOnlinePlayers()) {
                p.teleport(lobby.getSpawnLocation());
            }

            World worldToUnload = Bukkit.getWorld("world1");
            // The true argument saves chunks before unloading; the result is only used for the log
            // line below.
            boolean unloaded = Bukkit.getServer().unloadWorld(worldToUnload, true);

            Bukkit.getServer().unloadWorld(Bukkit.getWorld("nether"), true);
            Bukkit.getServer().unloadWorld(Bukkit.getWorld("the_end"), true);

            if (!unloaded) {
                Bukkit.getLogger().info("Resetting...");
            }

            // Resolves to ./world1 relative to the server's working directory; deleteDirectory
            // removes it recursively, and a failure is printed while the reset goes on.
            File worldDir = new File("." + File.separator  + "world1");

            try {
                FileUtils.deleteDirectory(worldDir);
            } catch (IOException e)  {
                e.printStackTrace();
            }

            File netherDir = new File("." + File.separator  + "nether");
            try {
                FileUtils.deleteDirectory(netherDir);
            } catch (IOException e)  {
                e.printStackTrace();
            }

            File endDir = new File("." + File.separator  + "the_end");
            try {
                FileUtils.deleteDirectory(endDir);
            } catch (IOException e)  {
                e.printStackTrace();
            }

            WorldCreator worldcreator = new WorldCreator("world1");
            // No seed is set, so WorldCreator picks a random one and the emptied folder yields a
            // new map.
            final World newWorld = Bukkit.getServer().createWorld(worldcreator);

            // End and Nether are recreated later with the new world's seed
            BukkitScheduler scheduler = Bukkit.getScheduler();
            // The delay of 100 ticks is five seconds at the normal rate of 20 ticks per second.
            scheduler.scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    WorldCreator worldcreator = new WorldCreator("the_end");
                    worldcreator.environment(World.Environment.THE_END);
                    worldcreator.seed(newWorld.getSeed());
                    Bukkit.getServer().createWorld(worldcreator);

                    worldcreator = new WorldCreator("nether");
                    worldcreator.environment(World.Environment.NETHER);
                    worldcreator.seed(newWorld.getSeed());

                    Bukkit.getServer().createWorld(worldcreator);
                }

            }, 100L);

            // Looked up by name again; this is the world just created above.
            World world = Bukkit.getWorld("world1");
            world.save();
            for (Player p : Bukkit.getServer().getOnlinePlayers()) {
                p.teleport(world.getSpawnLocation());
                // 20 is the full value for health, food and saturation.
                p.setHealth(20);
                p.setFoodLevel(20);
                p.setSaturation(20);
                p.getInventory().clear();
            }
            player.sendMessage("§aDie Welt wurde resettet");
            // Time 0 puts the world at the start of the day.
            world.setTime(0);

        }

        // Runs for any sender, including the console, which skips the reset block above.
        if (Bukkit.getWorld("world1") == null) {
            Bukkit.createWorld(WorldCreator.name("world1"));
        }

        // Returning true stops Bukkit from showing the command's usage message.
        return true;
    }

}
