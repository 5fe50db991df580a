package org.bukkit.entity;

/**
 * Stand-in for the server API: a living thing in the world, such as a monster.
 */
public class Entity {
}
