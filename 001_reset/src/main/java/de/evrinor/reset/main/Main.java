/*
 * Plugin entry point that keeps itself in a static field for other classes, binds the reset
 * command and registers the portal listener.
 */
package de.evrinor.reset.main;

import de.evrinor.reset.commands.ResetCommand;
import de.evrinor.reset.listener.PortalEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set only in onEnable, so getPlugin returns null before the plugin is enabled.
     */
    private static Main plugin;

    @Override
    public void onEnable() {
        plugin = this;
        getCommand("reset").setExecutor(new ResetCommand());

        final PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new PortalEvent(), this);
    }
    public static Main getPlugin() {
        return plugin;
    }

}
