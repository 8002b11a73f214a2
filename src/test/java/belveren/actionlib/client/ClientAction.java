/*
 * A test action tagged with the name "client_action": running it sends the target player a fixed
 * chat message and ignores its arguments.
 */
package belveren.actionlib.client;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "client_action")
public class ClientAction extends AbstractAction {

    public ClientAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    protected void runAction(Player target, String[] args) {
        target.sendMessage("client action");
    }
}
