// Stand-in for Bukkit's PlayerPortalEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class PlayerPortalEvent {

	private final Location from;
	private final TeleportCause cause;
	/**
	 * Null until set; Bukkit's event starts with a destination.
	 */
	private Location to;

	public PlayerPortalEvent(Location from, TeleportCause cause) {
		this.from = from;
		this.cause = cause;
	}

	public Location getFrom() {
		return from;
	}

	public TeleportCause getCause() {
		return cause;
	}

	public Location getTo() {
		return to;
	}

	public void setTo(Location to) {
		this.to = to;
	}
}
