// Stand-in for Bukkit's PlayerTeleportEvent: only its causes.
package org.bukkit.event.player;

public class PlayerTeleportEvent {

	public enum TeleportCause { NETHER_PORTAL, END_PORTAL }
}
