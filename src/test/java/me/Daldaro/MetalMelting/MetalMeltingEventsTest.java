/*
 * Checks the cauldron listener end to end through the server's plugin manager. setUp loads the
 * plug-in with StandInServer.start, puts lava under a cauldron at (0,65,0) and grants the player
 * metalmelt.canUse. Each test then fires clicks with click, and closes inventories through the
 * player with close, whose close event also goes through that manager. Both helpers hand back
 * plain values, the event or TYPE:AMOUNT strings, so assertions compare those. JUnit builds fresh
 * fields for every test, but start also sets the static server that Player.closeInventory reads,
 * so setUp must run before any close.
 */
package me.Daldaro.MetalMelting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/**
 * The listener as the server joins it: the plug-in is enabled through its plugin.yml and each
 * event goes through the server's plugin manager.
 */
public class MetalMeltingEventsTest {
    private Server server = new Server();
    private World world = new World();
    /**
     * Fetched before setUp runs; World keeps one Block per position, so setting the type in setUp
     * changes this same object.
     */
    private Block cauldron = world.getBlockAt(0, 65, 0);
    private Player player = new Player();

    @Before
    public void setUp() throws Exception {
        StandInServer.start(server);
        world.getBlockAt(0, 64, 0).setType(Material.LAVA);
        cauldron.setType(Material.CAULDRON);
        // A Player without this permission opens nothing on right-click, as otherClicksOpenNothing
        // shows with a fresh one.
        player.addPermission("metalmelt.canUse");
    }

    /**
     * Dispatch is synchronous, so the returned event already carries any cancellation the listener
     * set.
     */
    private PlayerInteractEvent click(Player who, Action action, Block block) {
        PlayerInteractEvent e = new PlayerInteractEvent(who, action, block);
        server.getPluginManager().callEvent(e);
        return e;
    }

    // Puts the items in what the player has open, closes it and lists what the player then holds.
    private List<String> close(ItemStack... items) {
        // Slots are filled from 0 in argument order; more items than the open inventory has slots
        // throw ArrayIndexOutOfBoundsException, and with nothing open this throws
        // NullPointerException.
        for (int i = 0; i < items.length; i++)
            player.getOpenInventory().setItem(i, items[i]);
        // Fires InventoryCloseEvent while the inventory is still open, so whatever the listener
        // gives back is in the player's inventory before the loop below reads it.
        player.closeInventory();
        List<String> held = new ArrayList<>();
        for (ItemStack s : player.getInventory().getContents()) {
            if (s != null)
                held.add(s.getType() + ":" + s.getAmount());
        }
        return held;
    }

    @Test
    public void rightClickOnCauldronAboveLavaOpensSmelter() {
        // A handled click is expected to be cancelled and to open a 9-slot inventory with this
        // title, which the later tests rely on.
        assertTrue(click(player, Action.RIGHT_CLICK_BLOCK, cauldron).isCancelled());
        Inventory open = player.getOpenInventory();
        assertEquals("Smelter Deconstructor", open.getName());
        assertEquals(9, open.getSize());
        // Still lava works as well as flowing.
        player.openInventory(null);
        world.getBlockAt(0, 64, 0).setType(Material.STATIONARY_LAVA);
        click(player, Action.RIGHT_CLICK_BLOCK, cauldron);
        assertEquals("Smelter Deconstructor", player.getOpenInventory().getName());
    }

    @Test
    public void otherClicksOpenNothing() {
        Block stone = world.getBlockAt(5, 65, 5);
        stone.setType(Material.STONE);
        // This cauldron stands on stone, not lava, so only the block below differs from the
        // working case.
        world.getBlockAt(5, 66, 5).setType(Material.CAULDRON);
        Player stranger = new Player();
        assertFalse(click(player, Action.LEFT_CLICK_BLOCK, cauldron).isCancelled());
        assertFalse(click(player, Action.RIGHT_CLICK_BLOCK, stone).isCancelled());
        assertFalse(click(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(5, 66, 5)).isCancelled());
        assertFalse(click(stranger, Action.RIGHT_CLICK_BLOCK, cauldron).isCancelled());
        // Each of the four clicks must leave both players with nothing open.
        assertNull(player.getOpenInventory());
        assertNull(stranger.getOpenInventory());
    }

    @Test
    public void closingSmelterMeltsWhatItCan() {
        click(player, Action.RIGHT_CLICK_BLOCK, cauldron);
        ItemStack worn = new ItemStack(Material.IRON_SWORD, 1);
        worn.setDurability((short) 5);
        // Two iron helmets become 10 ingots, stone is not smeltable and comes back, and the sword
        // with durability 5 comes back unmelted; the ingots are expected after the returned
        // stacks.
        assertEquals(Arrays.asList("STONE:3", "IRON_SWORD:1", "IRON_INGOT:10"),
                close(new ItemStack(Material.IRON_HELMET, 2), new ItemStack(Material.STONE, 3), worn));
    }

    @Test
    public void whatDoesNotFitIsDroppedAtThePlayer() {
        Location at = new Location(world, 0.5, 66, 0.5);
        player.teleport(at);
        // 36 diamonds fill every slot of the 36-slot player inventory, so every stack the listener
        // hands back finds no room.
        for (int i = 0; i < 36; i++)
            player.getInventory().setItem(i, new ItemStack(Material.DIAMOND, 1));
        click(player, Action.RIGHT_CLICK_BLOCK, cauldron);
        close(new ItemStack(Material.IRON_HELMET, 2), new ItemStack(Material.STONE, 3));
        List<String> dropped = new ArrayList<>();
        for (Item item : world.getEntities()) {
            // Location defines no equals, so this checks that each drop uses the very object the
            // player was teleported to.
            assertEquals(at, item.getLocation());
            dropped.add(item.getItemStack().getType() + ":" + item.getItemStack().getAmount());
        }
        // Same stacks and order as closingSmelterMeltsWhatItCan gives the player, but on the
        // ground instead.
        assertEquals(Arrays.asList("STONE:3", "IRON_INGOT:10"), dropped);
    }

    @Test
    public void emptySmelterAndOtherInventoriesGiveNothing() {
        click(player, Action.RIGHT_CLICK_BLOCK, cauldron);
        assertEquals(Collections.emptyList(), close());
        // A chest with no holder gives the player nothing when closed with a helmet in it.
        player.openInventory(new Inventory(null, "Chest", 9));
        assertEquals(Collections.emptyList(), close(new ItemStack(Material.IRON_HELMET, 2)));
        // A container renamed to the smelter's title keeps its items.
        Inventory chest = Bukkit.createInventory(new InventoryHolder() {}, 9,
                "Smelter Deconstructor");
        player.openInventory(chest);
        assertEquals(Collections.emptyList(), close(new ItemStack(Material.IRON_HELMET, 2)));
        // The helmet stays in slot 0, so a matching title alone does not make the listener melt or
        // move items.
        assertEquals(Material.IRON_HELMET, chest.getContents()[0].getType());
    }
}
