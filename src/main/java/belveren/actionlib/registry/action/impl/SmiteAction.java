/*
 * Registered as smite, it needs no JSON fields. Each run plays the thunder sound and strikes
 * lightning at the target, then plays the impact sound one tick later.
 */
package belveren.actionlib.registry.action.impl;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "smite")
public class SmiteAction extends AbstractAction {

    public SmiteAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        World world = target.getWorld();

        world.playSound(target.getLocation(), Sound.ENTITY_LIGHTNING_BOLT_THUNDER, 1.0f, 1.0f);
        world.strikeLightning(target.getLocation());

        Bukkit.getScheduler().scheduleSyncDelayedTask(this.getPlugin(), () -> {
            // The location is read again when the task runs, so the impact sounds where the target
            // stands one tick after the strike.
            world.playSound(target.getLocation(), Sound.ENTITY_LIGHTNING_BOLT_IMPACT, 1.0f, 1.0f);
        }, 1L);
    }

}
