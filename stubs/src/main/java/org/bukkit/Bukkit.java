// Stand-in for the Bukkit API: only the members that the plug-in, the stand-in server and the
// tests call.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    /**
     * Size unchecked here; Bukkit wants a multiple of 9.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, title, size);
    }
}
