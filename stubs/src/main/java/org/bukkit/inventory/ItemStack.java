// Stand-in for the Bukkit API's stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Unlike Bukkit's, this stub defines no equals, so stacks compare by identity.
 */
public class ItemStack {
    private Material type;
    private int amount;
    private short durability;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }
}
