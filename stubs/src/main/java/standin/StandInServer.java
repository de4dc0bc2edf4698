// Stand-in for a Minecraft server: loads the plug-in named by the plugin.yml on the class path,
// lets a player right-click a cauldron on lava, fills what opened with the items given as
// arguments (TYPE:AMOUNT, one a slot), closes it and prints the player's inventory.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        start(server);
        World world = new World();
        world.getBlockAt(0, 64, 0).setType(Material.LAVA);
        Block cauldron = world.getBlockAt(0, 65, 0);
        cauldron.setType(Material.CAULDRON);
        Player player = new Player();
        player.teleport(new Location(world, 0.5, 66, 0.5));
        player.addPermission("metalmelt.canUse");
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, cauldron));
        Inventory open = player.getOpenInventory();
        if (open == null) {
            System.out.println("Nothing opened");
            return;
        }
        System.out.println("Opened \"" + open.getName() + "\", " + open.getSize() + " slots");
        for (int i = 0; i < args.length; i++) {
            String[] item = args[i].split(":");
            open.setItem(i, new ItemStack(Material.valueOf(item[0]), Integer.parseInt(item[1])));
        }
        player.closeInventory();
        System.out.println("Player's inventory:");
        for (ItemStack stack : player.getInventory().getContents()) {
            if (stack != null)
                System.out.println(stack.getType() + ":" + stack.getAmount());
        }
    }

    // Makes the server the current one, creates the class that plugin.yml's main: names, hands it
    // the server and enables it.
    public static JavaPlugin start(Server server) throws Exception {
        Bukkit.setServer(server);
        String main = null;
        try (BufferedReader yml = new BufferedReader(new InputStreamReader(
                StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"), "UTF-8"))) {
            for (String line = yml.readLine(); line != null; line = yml.readLine()) {
                // Only a line starting main: counts; a real server parses full YAML.
                if (line.startsWith("main:"))
                    main = line.substring(5).trim();
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.init(server);
        plugin.onEnable();
        return plugin;
    }
}
