/*
 * Redirects portal travel by world name. Leaving "nether" or "the_end" goes to the spawn of
 * "world1", leaving "world1" goes to "the_end" or "nether", and other worlds keep the event's own
 * target.
 */
package de.evrinor.reset.listener;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class PortalEvent implements Listener {

    @EventHandler
    public void onPortal(PlayerPortalEvent event) {
        String from = event.getFrom().getWorld().getName();
        World to = null;
        if (from.equals("nether") || from.equals("the_end")) {
            to = Bukkit.getWorld("world1");
        } else if (from.equals("world1")) {
            // END_PORTAL picks the_end; any other cause, such as NETHER_PORTAL, picks nether.
            to = Bukkit.getWorld(event.getCause() == TeleportCause.END_PORTAL ? "the_end" : "nether");
        }
        // A world that is not loaded leaves the event as it is.
        if (to != null) {
            event.setTo(to.getSpawnLocation());
        }
    }
}
