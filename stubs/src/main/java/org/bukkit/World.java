// Stand-in for the Bukkit API's world: blocks kept by position, air where none was set, and the
// items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Item> items = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(location, item);
        items.add(dropped);
        return dropped;
    }

    // The only entities kept here are dropped items.
    public List<Item> getEntities() {
        return items;
    }
}
