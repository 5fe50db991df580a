/*
 * World, coordinates and head direction; it lacks Bukkit's equals, so two identical places are not
 * equal.
 */
package org.bukkit;

/**
 * Stand-in for the server API: a place in a world, with the direction of the head.
 */
public class Location {

	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }

	public void setWorld(World world) { this.world = world; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }

	public Location clone() {
		Location loc = new Location(world, x, y, z);
		loc.yaw = yaw;
		loc.pitch = pitch;
		return loc;
	}

	public String toString() {
		return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
	}
}
