package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Stand-in for the server API: something hurts an entity, a player or a monster.
 */
public class EntityDamageEvent extends Event {

	final Entity entity;

	public EntityDamageEvent(Entity entity) {
		super(null);
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
