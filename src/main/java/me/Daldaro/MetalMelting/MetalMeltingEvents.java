package me.Daldaro.MetalMelting;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Listener that turns a cauldron standing on lava into a nine-slot smelter and, when that
 * inventory closes, hands its contents back to the player, converting smeltable items into raw
 * materials.
 */
public class MetalMeltingEvents implements Listener {
    public static MetalMeltingMain plugin;
    /**
     * The instance is kept in a static field, so the last listener constructed sets it for every
     * listener.
     */
    public MetalMeltingEvents(MetalMeltingMain instance) { plugin = instance;}

    @EventHandler
    public void onPlayerOpenSmelter(PlayerInteractEvent e) {
        // Making sure the player has permission
        if (!e.getPlayer().hasPermission("metalmelt.canUse"))
            return;
        // Only a right click on a cauldron block counts; a left click or any other block falls
        // through untouched.
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)
                && e.getClickedBlock().getType().equals(Material.CAULDRON)) {
            // The block directly under the cauldron decides whether it acts as a smelter, so both
            // flowing and still lava are accepted.
            Location below = e.getClickedBlock().getLocation().subtract(0.0, 1.0, 0.0);
            if (below.getBlock().getType().equals(Material.LAVA) ||
                    below.getBlock().getType().equals(Material.STATIONARY_LAVA)) {
                // Cancel vanilla Minecraft event
                e.setCancelled(true);
                // If the player clicks on a cauldron above lava, open the
                // smelter inventory
                Inventory smelterInv = Bukkit.createInventory(null, 9,
                        "Smelter Deconstructor");
                // The inventory is built fresh on every click, so nothing left in it survives
                // between openings.
                e.getPlayer().openInventory(smelterInv);
            }
        }
    }

    /**
     * Recognises the smelter by its title and by having no holder, so a container renamed to the
     * same title keeps its items.
     */
    @EventHandler
    public void onPlayerCloseSmelter(InventoryCloseEvent e) {
        // Making sure the player has permission
        if (!e.getPlayer().hasPermission("metalmelt.canUse"))
            return;
        // Seeing if the closed inventory is the MetalMelting Inventory
        if (e.getInventory().getName().equals("Smelter Deconstructor")
                && e.getInventory().getHolder() == null) {
            // Checking if all items in the inventory are null
            boolean isEmpty = true;
            // Empty slots come back as null entries, which is what the loop below tests for.
            ItemStack[] contents = e.getInventory().getContents();
            for (int i = 0; i < e.getInventory().getSize(); i++) {
                if (contents[i] != null){
                    isEmpty = false;
                    break;
                }
            }
            // If it is empty, there is no need to do anything
            if (isEmpty)
                return;
            // Otherwise, as there are items, we should get all the items in
            // the inventory that can be converted into the original material
            else {
                // Every slot, including empty ones, goes into one of two lists; the nulls end up
                // in the other list and are skipped when items are given back.
                List<ItemStack> smeltable = new ArrayList<>();
                List<ItemStack> others = new ArrayList<>();
                for(int i = 0; i < contents.length; i ++) {
                    if (MetalMeltingValues.isSmeltable(contents[i])) {
                        smeltable.add(contents[i]);
                    } else {
                        others.add(contents[i]);
                    }
                }
                // The unsmeltable inventory items are now being put back into
                // the player inventory
                for (int i = 0; i < others.size(); i++) {
                    if (others.get(i) != null) {
                        // Items that cannot be smelted go back to the player unchanged; what does
                        // not fit is dropped at the player's feet.
                        for (ItemStack left : e.getPlayer().getInventory()
                                .addItem(others.get(i)).values())
                            e.getPlayer().getWorld().dropItem(e.getPlayer().getLocation(), left);
                    }
                }
                // Finding out what the refined values are here
                for (int i = 0; i < smeltable.size(); i++) {
                    if (smeltable.get(i) != null) {
                        // The converted stack goes to the player in place of the original, so the
                        // original item is consumed here; what does not fit is dropped.
                        for (ItemStack left : e.getPlayer().getInventory()
                                .addItem(MetalMeltingValues.calculateSmeltable(smeltable.get(i)))
                                .values())
                            e.getPlayer().getWorld().dropItem(e.getPlayer().getLocation(), left);
                    }
                }
            }
        }
    }
}
