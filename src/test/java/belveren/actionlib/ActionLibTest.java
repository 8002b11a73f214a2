/*
 * Checks that enabling ActionLib, which the shared base class does once, leaves each listed
 * requirement and action name creatable through its registry.
 */
package belveren.actionlib;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class ActionLibTest extends ActionLibTestBase {

    @Test
    void enablingRegistersEveryRequirementAndActionType() {
        // Passing the name as the failure message shows which type is missing when create returns
        // null.
        for (String name : List.of("chance", "difficulty", "moon_phase")) {
            assertNotNull(actionLib.getRequirementRegistry().create(name, actionLib), name);
        }
        // Kept in alphabetical order; an action type registered but left out of this list goes
        // unchecked here.
        List<String> actions = List.of("drop_item", "give_item", "indicate_damage", "kick_player", "launch_entity",
                "open_inventory", "play_sound", "player_animation", "player_chat", "player_status", "potion_effect",
                "scale_player", "send_message", "send_title", "set_block", "set_difficulty", "set_exp", "set_fire",
                "set_food_level", "set_gamemode", "set_glowing", "set_health", "set_level", "set_player_armor",
                "set_saturation", "show_entity_view", "show_particle", "show_screen", "shuffle", "smite", "spawn_tree",
                "teleport_player", "trip");
        for (String name : actions) {
            assertNotNull(actionLib.getActionRegistry().create(name, actionLib), name);
        }
    }
}
