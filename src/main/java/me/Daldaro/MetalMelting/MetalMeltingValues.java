/*
 * Turns tools, armour, horse armour and some crafted items into the iron, gold, diamond or gold
 * nuggets they are worth. isSmeltable accepts a stack only if it is non-null, has durability 0 and
 * its type is in the shared static smeltableItems array; calculateSmeltable checks the type
 * against the same array and passes type and amount to returnMaterials, which builds the output
 * stack from a fixed per-type factor. The array can be read or replaced at runtime, and both
 * lookups use whichever array is current. Rails and iron fences, counted per sixteen, convert only
 * in exact multiples of sixteen and otherwise come back unchanged.
 */
package me.Daldaro.MetalMelting;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * All members are static, so the list and the conversions are shared by every caller and need no
 * instance.
 */
public class MetalMeltingValues {
    /**
     * This array is the list of accepted types for both isSmeltable and calculateSmeltable; each
     * type listed here has a matching case in returnMaterials, and a type added without one makes
     * calculateSmeltable return null through the default branch.
     */
    private static Material[] smeltableItems = {
            Material.IRON_HELMET, Material.IRON_CHESTPLATE,
            Material.IRON_LEGGINGS, Material.IRON_BOOTS, Material.IRON_SWORD,
            Material.IRON_PICKAXE, Material.IRON_SPADE, Material.IRON_AXE,
            Material.IRON_HOE,
            Material.GOLD_HELMET, Material.GOLD_CHESTPLATE,
            Material.GOLD_LEGGINGS, Material.GOLD_BOOTS, Material.GOLD_SWORD,
            Material.GOLD_PICKAXE, Material.GOLD_SPADE, Material.GOLD_AXE,
            Material.GOLD_HOE,
            Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE,
            Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS,
            Material.DIAMOND_SWORD, Material.DIAMOND_PICKAXE,
            Material.DIAMOND_SPADE, Material.DIAMOND_AXE, Material.DIAMOND_HOE,
            Material.CAULDRON_ITEM, Material.ANVIL, Material.IRON_TRAPDOOR,
                Material.IRON_DOOR,

            Material.IRON_PLATE, Material.HOPPER, Material.FLINT_AND_STEEL, Material.ACTIVATOR_RAIL,
            Material.SHEARS, Material.COMPASS, Material.BUCKET, Material.RAILS,
            Material.MINECART, Material.DETECTOR_RAIL, Material.SHIELD,
            Material.TRIPWIRE_HOOK, Material.IRON_FENCE,

            Material.PISTON_BASE, Material.PISTON_STICKY_BASE,
            Material.TRAPPED_CHEST, Material.GOLD_PLATE, Material.GOLDEN_APPLE,
            Material.WATCH, Material.POWERED_RAIL, Material.GOLDEN_CARROT,
            Material.ENCHANTMENT_TABLE,

            Material.DIAMOND_BARDING, Material.GOLD_BARDING, Material.IRON_BARDING

    };

    /**
     * Returns the array itself rather than a copy, so writing into it changes what counts as
     * smeltable for every later lookup.
     */
    public static Material[] getSmeltableItems() {
        return smeltableItems;
    }

    /**
     * Replaces the whole list by reference; the array must be non-null, because both lookups read
     * its length and would throw NullPointerException otherwise.
     */
    public static void setSmeltableItems(Material[] smeltableItems) {
        MetalMeltingValues.smeltableItems = smeltableItems;
    }

    /**
     * A null stack, such as an empty inventory slot, is rejected here instead of throwing, which
     * lets callers pass whole getContents arrays straight in.
     */
    public static boolean isSmeltable(ItemStack i) {
        if (i == null)
            return false;
        // Any stack whose durability is not 0 is rejected even when its type is listed, so a worn
        // IRON_SWORD with durability 5 returns false and is treated as unsmeltable.
        if (i.getDurability() != 0)
            return false;
        Material m = i.getType();
        // Linear scan with equals on the Material; the first match returns true, so duplicate
        // entries in the array do no harm.
        for (int j = 0; j < smeltableItems.length; j++) {
            if (m.equals(smeltableItems[j]))
                return true;
        }
        return false;
    }
    /**
     * Expects a non-null stack, since getType is called on it; run isSmeltable first to filter
     * nulls and damaged items, because durability is not checked here.
     */
    public static ItemStack calculateSmeltable(ItemStack i) {
        for (int j = 0; j < smeltableItems.length; j ++) {
            // The membership check is repeated, so a type that returnMaterials knows but the array
            // no longer lists gives null.
            if (smeltableItems[j].equals(i.getType())) {
                return returnMaterials(i.getType(), i.getAmount());
            }
        }
        return null;
    }
    /**
     * Returns a new stack; the input stack is not modified, and only its type and amount are used.
     */
    public static ItemStack returnMaterials(Material m, int amount) {
        // Seeding the result with the input type and amount is what lets the sixteen-count
        // branches return the input unchanged when the amount does not divide evenly.
        ItemStack result = new ItemStack(m, amount);
        // Matches on the enum constant's name string, so each case label must spell the Material
        // name exactly or that type falls through to default.
        switch (m.name()) {
            case "IRON_HELMET":
                // Each simple case multiplies the stack amount by a fixed factor; for example, 2
                // iron helmets give 5 * 2 = 10 iron ingots.
                result.setType(Material.IRON_INGOT);
                result.setAmount(5 * amount);
                return result;
            case "IRON_CHESTPLATE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(8 * amount);
                return result;
            case "IRON_LEGGINGS":
                result.setType(Material.IRON_INGOT);
                result.setAmount(7 * amount);
                return result;
            case "IRON_BOOTS":
                result.setType(Material.IRON_INGOT);
                result.setAmount(4 * amount);
                return result;
            case "IRON_SWORD":
                result.setType(Material.IRON_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "IRON_PICKAXE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(3 * amount);
                return result;
            case "IRON_SPADE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "IRON_AXE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(3 * amount);
                return result;
            case "IRON_HOE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "GOLD_HELMET":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(5 * amount);
                return result;
            case "GOLD_CHESTPLATE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(8 * amount);
                return result;
            case "GOLD_LEGGINGS":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(7 * amount);
                return result;
            case "GOLD_BOOTS":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(4 * amount);
                return result;
            case "GOLD_SWORD":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "GOLD_PICKAXE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(3 * amount);
                return result;
            case "GOLD_SPADE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "GOLD_AXE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(3 * amount);
                return result;
            case "GOLD_HOE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "DIAMOND_HELMET":
                result.setType(Material.DIAMOND);
                result.setAmount(5 * amount);
                return result;
            case "DIAMOND_CHESTPLATE":
                result.setType(Material.DIAMOND);
                result.setAmount(8 * amount);
                return result;
            case "DIAMOND_LEGGINGS":
                result.setType(Material.DIAMOND);
                result.setAmount(7 * amount);
                return result;
            case "DIAMOND_BOOTS":
                result.setType(Material.DIAMOND);
                result.setAmount(4 * amount);
                return result;
            case "DIAMOND_SWORD":
                result.setType(Material.DIAMOND);
                result.setAmount(2 * amount);
                return result;
            case "DIAMOND_PICKAXE":
                result.setType(Material.DIAMOND);
                result.setAmount(3 * amount);
                return result;
            case "DIAMOND_SPADE":
                result.setType(Material.DIAMOND);
                result.setAmount(1 * amount);
                return result;
            case "DIAMOND_AXE":
                result.setType(Material.DIAMOND);
                result.setAmount(3 * amount);
                return result;
            case "DIAMOND_HOE":
                result.setType(Material.DIAMOND);
                result.setAmount(2 * amount);
                return result;
            case "CAULDRON_ITEM":
                result.setType(Material.IRON_INGOT);
                result.setAmount(7 * amount);
                return result;
            // The largest factor in the table: a stack of 2 anvils yields 31 * 2 = 62 iron ingots
            // in a single ItemStack.
            case "ANVIL":
                result.setType(Material.IRON_INGOT);
                result.setAmount(31 * amount);
                return result;
            case "IRON_TRAPDOOR":
                result.setType(Material.IRON_INGOT);
                result.setAmount(6 * amount);
                return result;
            case "IRON_DOOR":
                result.setType(Material.IRON_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "IRON_PLATE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "HOPPER":
                result.setType(Material.IRON_INGOT);
                result.setAmount(5 * amount);
                return result;
            case "FLINT_AND_STEEL":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "ACTIVATOR_RAIL":
                // Items counted in sixteens convert only whole groups of sixteen: 32 rails give 6
                // * (32 / 16) = 12 ingots, while 20 rails leave remainder 4 and return as 20 rails
                // unchanged, with no partial conversion.
                if ((amount % 16) != 0) {
                    return result;
                }
                result.setType(Material.IRON_INGOT);
                // Integer division is exact here because the remainder check above has already
                // returned for any amount that is not a multiple of 16.
                result.setAmount(6 * (amount/16));
                return result;
            case "SHEARS":
                result.setType(Material.IRON_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "COMPASS":
                result.setType(Material.IRON_INGOT);
                result.setAmount(4 * amount);
                return result;
            case "BUCKET":
                result.setType(Material.IRON_INGOT);
                result.setAmount(3 * amount);
                return result;
            case "RAILS":
                // Same sixteen-count rule as activator rails: 16 rails give 6 iron ingots, and 17
                // come back as 17 rails.
                if ((amount % 16) != 0) {
                    return result;
                }
                result.setType(Material.IRON_INGOT);
                result.setAmount(6 * (amount/16));
                return result;
            case "MINECART":
                result.setType(Material.IRON_INGOT);
                result.setAmount(5 * amount);
                return result;
            case "DETECTOR_RAIL":
                if ((amount % 16) != 0) {
                    return result;
                }
                result.setType(Material.IRON_INGOT);
                result.setAmount(6 * (amount/16));
                return result;
            case "SHIELD":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "TRIPWIRE_HOOK":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "IRON_FENCE":
                // Iron fences share the sixteen-count rule, so 48 give 6 * 3 = 18 iron ingots and
                // 47 are returned unchanged.
                if ((amount % 16) != 0) {
                    return result;
                }
                result.setType(Material.IRON_INGOT);
                result.setAmount(6 * (amount/16));
                return result;
            case "PISTON_BASE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "PISTON_STICKY_BASE":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "TRAPPED_CHEST":
                result.setType(Material.IRON_INGOT);
                result.setAmount(1 * amount);
                return result;
            case "GOLD_PLATE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(2 * amount);
                return result;
            case "GOLDEN_APPLE":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(8 * amount);
                return result;
            case "WATCH":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(4 * amount);
                return result;
            case "POWERED_RAIL":
                // Powered rails follow the sixteen-count rule but yield gold: 16 give 6 gold
                // ingots.
                if ((amount % 16) != 0) {
                    return result;
                }
                result.setType(Material.GOLD_INGOT);
                result.setAmount(6 * (amount/16));
                return result;
            case "GOLDEN_CARROT":
                // The only case that yields nuggets instead of ingots: 3 golden carrots give 8 * 3
                // = 24 gold nuggets.
                result.setType(Material.GOLD_NUGGET);
                result.setAmount(8 * amount);
                return result;
            case "ENCHANTMENT_TABLE":
                // An enchantment table yields 2 diamonds each, so 3 tables give 6 diamonds.
                result.setType(Material.DIAMOND);
                result.setAmount(2 * amount);
                return result;
            case "DIAMOND_BARDING":
                result.setType(Material.DIAMOND);
                result.setAmount(6 * amount);
                return result;
            case "GOLD_BARDING":
                result.setType(Material.GOLD_INGOT);
                result.setAmount(6 * amount);
                return result;
            case "IRON_BARDING":
                result.setType(Material.IRON_INGOT);
                result.setAmount(6 * amount);
                return result;
            // Any type with no case returns null rather than the input stack, so a caller that
            // does not check for null receives no item for it.
            default:
                return null;
        }
    }
}
