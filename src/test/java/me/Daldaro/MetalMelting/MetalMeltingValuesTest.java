/*
 * Tests MetalMeltingValues' static table directly, with no server. melt converts one stack and
 * renders it as TYPE:AMOUNT. The last test swaps the shared static table and restores it in
 * finally, so later tests see the original.
 */
package me.Daldaro.MetalMelting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class MetalMeltingValuesTest {
    private static String melt(Material m, int amount) {
        ItemStack s = MetalMeltingValues.calculateSmeltable(new ItemStack(m, amount));
        return s.getType() + ":" + s.getAmount();
    }

    @Test
    public void eachKindOfYield() {
        // Chestplates yield 8 iron each (2 give 16); a watch gives 4 gold ingots, diamond barding
        // 6 diamonds, a golden carrot 8 nuggets.
        assertEquals("IRON_INGOT:16", melt(Material.IRON_CHESTPLATE, 2));
        assertEquals("GOLD_INGOT:4", melt(Material.WATCH, 1));
        assertEquals("DIAMOND:6", melt(Material.DIAMOND_BARDING, 1));
        assertEquals("GOLD_NUGGET:8", melt(Material.GOLDEN_CARROT, 1));
    }

    @Test
    public void railsMeltOnlyInWholeBatches() {
        // 32 rails give 12 ingots, while 20 rails come back with the same type and amount.
        assertEquals("IRON_INGOT:12", melt(Material.RAILS, 32));
        assertEquals("RAILS:20", melt(Material.RAILS, 20));
    }

    @Test
    public void onlyTableTypesAreSmeltable() {
        assertTrue(MetalMeltingValues.isSmeltable(new ItemStack(Material.IRON_HELMET, 1)));
        // A null stack is not smeltable rather than an error.
        assertFalse(MetalMeltingValues.isSmeltable(null));
        assertFalse(MetalMeltingValues.isSmeltable(new ItemStack(Material.STONE, 1)));
    }

    @Test
    public void typeWithNoCaseIsSmeltableButConvertsToNull() {
        Material[] table = MetalMeltingValues.getSmeltableItems();
        MetalMeltingValues.setSmeltableItems(new Material[] {Material.STONE});
        try {
            assertTrue(MetalMeltingValues.isSmeltable(new ItemStack(Material.STONE, 1)));
            assertFalse(MetalMeltingValues.isSmeltable(new ItemStack(Material.IRON_HELMET, 1)));
            // Membership comes from the table alone, but conversion needs a case for the type;
            // with none the result is null, which melt would dereference.
            assertNull(MetalMeltingValues.calculateSmeltable(new ItemStack(Material.STONE, 1)));
        } finally {
            MetalMeltingValues.setSmeltableItems(table);
        }
    }
}
