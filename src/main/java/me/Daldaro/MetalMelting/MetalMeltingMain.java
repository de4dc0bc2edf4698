package me.Daldaro.MetalMelting;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named by plugin.yml: on enable it hands the server its listener.
 */
public class MetalMeltingMain extends JavaPlugin {
    @Override
    public void onEnable() {
        // Without this registration no click or close reaches the listener.
        getServer().getPluginManager().registerEvents(new MetalMeltingEvents(this), this);
    }
}
