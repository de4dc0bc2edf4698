// Stand-in for the Bukkit API's player: the permissions it was given, where it stands, its own
// inventory and the inventory it has open.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements InventoryHolder {
    private final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(this, "Player", 36);
    private Inventory open;
    private Location location;

    public void addPermission(String name) {
        permissions.add(name);
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    // Puts the player at a place in a world.
    public void teleport(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
    }

    /**
     * Null when nothing is open; Bukkit gives the player's own view instead.
     */
    public Inventory getOpenInventory() {
        return open;
    }

    // Closes what is open and tells the listeners, as the server does.
    public void closeInventory() {
        if (open != null)
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, open));
        open = null;
    }
}
