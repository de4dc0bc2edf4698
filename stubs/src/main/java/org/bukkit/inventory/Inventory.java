// Stand-in for the Bukkit API's inventory: titled slots of an owner, null where a slot is empty.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final InventoryHolder holder;
    private final String name;
    private final ItemStack[] slots;

    public Inventory(InventoryHolder holder, String name, int size) {
        this.holder = holder;
        this.name = name;
        this.slots = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    // Puts each stack in the first empty slot; what finds none is handed back by its index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Unlike Bukkit, never merges into matching stacks nor splits big ones.
            int slot = 0;
            while (slot < slots.length && slots[slot] != null)
                slot++;
            if (slot < slots.length)
                slots[slot] = items[i];
            else
                left.put(i, items[i]);
        }
        return left;
    }
}
