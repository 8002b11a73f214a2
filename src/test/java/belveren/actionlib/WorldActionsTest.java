/*
 * Checks the world-facing actions, teleport, set_block, spawn_tree, smite, launch_entity,
 * set_difficulty, show_particle, player_animation, player_status and show_entity_view, along with
 * MinecraftVersion parsing and two helpers from Utils and CollectionUtils. Positions are compared
 * as the location's text "x y z", and effects on the world through the lines the world records.
 * Each test starts from the fresh world and player at 0.5 64 0.5 set up by the base class.
 */
package belveren.actionlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belveren.actionlib.registry.MinecraftVersion;
import belveren.actionlib.util.CollectionUtils;
import belveren.actionlib.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class WorldActionsTest extends ActionLibTestBase {

    /**
     * Wraps a location object in a teleport_player action and runs it on the player.
     */
    private void teleport(String location) {
        act("{type: 'teleport_player', location: " + location + "}");
    }

    /**
     * Checks the world by identity and the position by text; doubles print with a decimal, so an x
     * of 10 matches "10.0".
     */
    private void assertAt(World world, double x, double y, double z) {
        assertSame(world, player.getWorld());
        assertEquals(x + " " + y + " " + z, player.getLocation().toString());
    }

    /**
     * Counts as launched only when pitch is -90 and velocity is (0, 50, 0) to within 1e-9.
     */
    private static boolean launched(Entity entity) {
        return entity.getLocation().getPitch() == -90 && Math.abs(entity.getVelocity().getY() - 50) < 1e-9
                && Math.abs(entity.getVelocity().getX()) < 1e-9 && Math.abs(entity.getVelocity().getZ()) < 1e-9;
    }

    @Test
    void teleportInTheTargetWorldByEachCoordType() {
        // EXACT goes to 10 70 -5; adding (1, 2, 3) gives 11 72 -2 and subtracting it returns to 10
        // 70 -5; names work in any case.
        teleport("{loc_type: 'TARGET_WORLD', coord_type: 'EXACT', x: 10, y: 70, z: -5}");
        assertAt(world, 10, 70, -5);
        teleport("{loc_type: 'target_world', coord_type: 'add_target_relative', x: 1, y: 2, z: 3}");
        assertAt(world, 11, 72, -2);
        teleport("{loc_type: 'TARGET_WORLD', coord_type: 'SUBTRACT_TARGET_RELATIVE', x: 1, y: 2, z: 3}");
        assertAt(world, 10, 70, -5);
        // With glass at y 80 in column 3, 4 and y 0 given, the player lands at 81, one above the
        // glass.
        world.getBlockAt(3, 80, 4).setType(Material.GLASS);
        teleport("{loc_type: 'TARGET_WORLD', coord_type: 'HIGHEST_BLOCK', x: 3, y: 0, z: 4}");
        assertAt(world, 3, 81, 4);
    }

    @Test
    void teleportToConfiguredWorldsSpawnsAndRespawn() {
        World nether = Bukkit.addWorld("nether");
        // CONFIGURED_WORLD moves the player into the named world; with HIGHEST_BLOCK the same
        // column of the new nether gives y 64.
        teleport("{loc_type: 'CONFIGURED_WORLD', world: 'nether', x: 5, y: 100, z: 5}");
        assertAt(nether, 5, 100, 5);
        teleport("{loc_type: 'CONFIGURED_WORLD', world: 'nether', x: 5, y: 100, z: 5, coord_type: 'HIGHEST_BLOCK'}");
        assertAt(nether, 5, 64, 5);
        // TARGET_WORLD_SPAWN uses the world the player is in now, the nether, whose spawn is 0.5
        // 64 0.5.
        teleport("{loc_type: 'TARGET_WORLD_SPAWN'}");
        assertAt(nether, 0.5, 64, 0.5);
        teleport("{loc_type: 'CONFIGURED_WORLD_SPAWN', world: 'world'}");
        assertAt(world, 0.5, 64, 0.5);
        // With no respawn location set, TARGET_RESPAWN goes to the spawn of "world".
        teleport("{loc_type: 'TARGET_RESPAWN'}");
        assertAt(world, 0.5, 64, 0.5);
        player.setRespawnLocation(new Location(nether, 7, 65, 7));
        teleport("{loc_type: 'TARGET_RESPAWN'}");
        assertAt(nether, 7, 65, 7);
        // A world name that was never added makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> teleport("{loc_type: 'CONFIGURED_WORLD', world: 'end', x: 0, y: 0, z: 0}"));
    }

    @Test
    void teleportRelativeAndRandomGoThroughThePlayersHandle() {
        // TARGET_RELATIVE adds to the start at 0.5 64 0.5: (2, 1, -3) gives 2.5 65 -2.5.
        teleport("{loc_type: 'TARGET_RELATIVE', x: 2, y: 1, z: -3}");
        assertAt(world, 2.5, 65, -2.5);
        // A random location must land within 8 blocks of 2.5, -2.5 on x and z and at y 64.
        teleport("{loc_type: 'RANDOM_LOCATION', retries: 64, show_teleport_particles: true}");
        Location location = player.getLocation();
        assertTrue(Math.abs(location.getX() - 2.5) <= 8 && Math.abs(location.getZ() + 2.5) <= 8, location.toString());
        assertEquals(64, location.getY());
        // Teleport particles make the world record entity event 46 for the player once.
        assertEquals(List.of("entity event 46 for Steve"), world.getLines());
    }

    @Test
    void setBlockSetsTheMaterialAtTheCoordinates() {
        String block = "{type: 'set_block', location: {loc_type: 'TARGET_WORLD', coord_type: '%s', x: %s}, material: '%s'}";
        // From 0.5 64 0.5, adding (0, -1, 0) gives block 0 63 0, and subtracting (1, -2, 0) gives
        // -0.5 66 0.5, floored to block -1 66 0.
        act(block.formatted("EXACT", "20, y: 70, z: 20", "gold_block"), block.formatted("ADD_TARGET_RELATIVE", "0, y: -1, z: 0", "GLASS"),
                block.formatted("SUBTRACT_TARGET_RELATIVE", "1, y: -2, z: 0", "DIRT"));
        assertEquals(Material.GOLD_BLOCK, world.getBlockAt(20, 70, 20).getType());
        assertEquals(Material.GLASS, world.getBlockAt(0, 63, 0).getType());
        assertEquals(Material.DIRT, world.getBlockAt(-1, 66, 0).getType());
        // The block at the player's own position is left as air.
        assertEquals(Material.AIR, world.getBlockAt(0, 64, 0).getType());
        // An unknown material makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act(block.formatted("EXACT", "0, y: 0, z: 0", "unobtainium")));
    }

    @Test
    void spawnTreeGrowsAtTheBlockLookedAtWithinRange() {
        // Pitch 90 looks straight down, so the tree grows at the block under the player, y 63.
        player.teleport(new Location(world, 0.5, 64, 0.5, 0, 90));
        act("{type: 'spawn_tree', tree_type: 'birch', range: 5}");
        // Looking straight up, the random tree is expected at 0 70 0, with any upper-case tree
        // type name.
        player.teleport(new Location(world, 0.5, 64, 0.5, 0, -90));
        act("{type: 'spawn_tree', tree_type: 'RANDOM', range: 5}");
        assertEquals("tree BIRCH at 0.0 63.0 0.0", world.getLines().get(0));
        assertTrue(world.getLines().get(1).matches("tree [A-Z_]+ at 0.0 70.0 0.0"), world.getLines().get(1));
        // An unknown tree type makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'spawn_tree', tree_type: 'palm'}"));
    }

    @Test
    void smiteThundersAndStrikesNowAndSoundsTheImpactOneTickLater() {
        act("{type: 'smite'}");
        String at = player.getLocation().toString();
        // The thunder sound and the lightning are recorded at once, both at the player's location.
        assertEquals(List.of("sound ENTITY_LIGHTNING_BOLT_THUNDER at " + at + " 1.0 1.0", "lightning at " + at), world.getLines());
        // The impact sound appears only after one scheduler tick, so it runs with a delay of one
        // tick.
        Bukkit.getScheduler().tick();
        assertEquals(List.of("sound ENTITY_LIGHTNING_BOLT_THUNDER at " + at + " 1.0 1.0", "lightning at " + at,
                "sound ENTITY_LIGHTNING_BOLT_IMPACT at " + at + " 1.0 1.0"), world.getLines());
    }

    @Test
    void launchEntityLaunchesThePlayerAKindInAnyCaseOrAllLiving() {
        // A zombie, a cow and a dropped apple give the named mob, another living mob and an entity
        // that is not living.
        Entity zombie = world.spawnEntity(new Location(world, 5, 64, 5), EntityType.ZOMBIE);
        Entity cow = world.spawnEntity(new Location(world, 6, 64, 6), EntityType.COW);
        Entity item = world.dropItemNaturally(new Location(world, 7, 64, 7), new ItemStack(Material.APPLE));
        // A lower-case mob name launches only the zombies, not the cow or the player.
        act("{type: 'launch_entity', entity: 'zombie'}");
        assertTrue(launched(zombie));
        assertFalse(launched(cow) || launched(player));
        act("{type: 'launch_entity', entity: 'PLAYER'}");
        assertTrue(launched(player));
        assertFalse(launched(cow));
        // "all" launches every living entity but not the dropped item.
        act("{type: 'launch_entity', entity: 'all'}");
        assertTrue(launched(cow));
        assertFalse(launched(item));
        // An unknown entity name makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'launch_entity', entity: 'dragon'}"));
    }

    @Test
    void setDifficultySetsThatOrARandomOne() {
        act("{type: 'set_difficulty', difficulty: 'peaceful'}");
        assertEquals(Difficulty.PEACEFUL, world.getDifficulty());
        Set<Difficulty> seen = new HashSet<>();
        // "RANDOM" must give more than one difficulty over forty runs.
        for (int i = 0; i < 40; i++) {
            act("{type: 'set_difficulty', difficulty: 'RANDOM'}");
            seen.add(world.getDifficulty());
        }
        assertTrue(seen.size() > 1);
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'set_difficulty', difficulty: 'insane'}"));
    }

    @Test
    void showParticleAtAnOffsetOrAroundSelf() {
        // OFFSET shows the particle to the player at their location, with amount 5, offsets 1 2 3
        // and extra 0.5 in the recorded line.
        act("{type: 'show_particle', data: {particle: 'flame', location: 'OFFSET', offsetx: 1, offsety: 2, offsetz: 3, amount: 5, extra: 0.5}}");
        assertEquals(List.of("particle FLAME at " + player.getLocation() + " 5 1.0 2.0 3.0 0.5"), player.getLines());
        // around_self spawns amount particles one by one through the world, so 4 lines are
        // recorded.
        act("{type: 'show_particle', data: {particle: 'HEART', location: 'around_self', amount: 4}}");
        assertEquals(4, world.getLines().size());
        for (String line : world.getLines()) {
            String[] parts = line.split(" ");
            assertEquals("HEART", parts[1]);
            // Each particle lies near the player: x and z within 0.6 of 0.5, y within 0.9 of 64.9.
            assertEquals(0.5, Double.parseDouble(parts[3]), 0.6);
            assertEquals(64.9, Double.parseDouble(parts[4]), 0.9);
            assertEquals(0.5, Double.parseDouble(parts[5]), 0.6);
        }
    }

    @Test
    void playerAnimationSwingsOrSendsTheAnimationPacket() {
        for (String type : List.of("SWING_MAIN_ARM", "swing_offhand", "CRITICAL_EFFECT", "MAGIC_CRITICAL_EFFECT")) {
            act("{type: 'player_animation', animation_type: '" + type + "'}");
        }
        // The swings are recorded as direct swings; the two critical effects go out as animation
        // packets with actions 4 and 5.
        assertEquals(List.of("swing main hand", "swing off hand", "packet PacketPlayOutAnimation[entity=Steve, action=4]",
                "packet PacketPlayOutAnimation[entity=Steve, action=5]"), player.getLines());
    }

    @Test
    void playerStatusIsBroadcastByThePlayersWorld() {
        act("{type: 'player_status', status: 'totem_of_undying'}");
        // The status goes out as entity event 35 through the player's world, not only to the
        // player.
        assertEquals(List.of("entity event 35 for Steve"), world.getLines());
    }

    @Test
    void showEntityViewShowsTheViewKillsRespawnsAndRestores() {
        // Sets a distinct position, stats, game mode, flight state and items, so each can be
        // checked after the restore.
        player.teleport(new Location(world, 3.5, 64, 3.5));
        player.setLevel(7);
        player.setExp(0.5f);
        player.setFoodLevel(12);
        player.setGameMode(GameMode.ADVENTURE);
        player.setAllowFlight(true);
        player.setFlying(true);
        ItemStack apples = new ItemStack(Material.APPLE, 3);
        player.getInventory().setItem(2, apples);
        player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));

        act("{type: 'show_entity_view', entity_view: 'creeper'}");
        // At once the camera packet and a respawn are recorded, no creeper is left in the world,
        // the player is at spawn 0.5 64 0.5 and slot 2 is empty.
        assertEquals(List.of("packet PacketPlayOutCamera[entity=CREEPER]", "respawn"), player.getLines());
        assertEquals(List.of(player), world.getEntities());
        assertAt(world, 0.5, 64, 0.5);
        assertNull(player.getInventory().getItem(2));

        // After one tick everything comes back: position, the same apples object, the helmet,
        // level, exp, food, game mode and flight.
        Bukkit.getScheduler().tick();
        assertAt(world, 3.5, 64, 3.5);
        assertSame(apples, player.getInventory().getItem(2));
        assertEquals(Material.IRON_HELMET, player.getInventory().getArmorContents()[3].getType());
        assertEquals(List.of(7, 0.5f, 12, GameMode.ADVENTURE, true, true), List.of(player.getLevel(), player.getExp(),
                player.getFoodLevel(), player.getGameMode(), player.getAllowFlight(), player.isFlying()));
    }

    @Test
    void minecraftVersionIsReadFromTheServerTextAndCompared() {
        assertSame(MinecraftVersion.v1_21_4, MinecraftVersion.SERVER_VERSION);
        // fromString reads the version after "MC: " in the server text; an unlisted version such
        // as 1.19.2 gives null.
        assertSame(MinecraftVersion.v1_21_4, MinecraftVersion.fromString("git-Spigot-1234 (MC: 1.21.4)"));
        assertSame(MinecraftVersion.v1_21, MinecraftVersion.fromString("(MC: 1.21)"));
        assertNull(MinecraftVersion.fromString("(MC: 1.19.2)"));
        // isAtLeast compares in release order, so 1.21 is at least 1.20.6 while 1.8.8 is not at
        // least 1.9.4.
        assertTrue(MinecraftVersion.v1_21.isAtLeast(MinecraftVersion.v1_20_6));
        assertTrue(MinecraftVersion.v1_20_6.isAtLeast(MinecraftVersion.v1_20_1));
        assertFalse(MinecraftVersion.v1_20_1.isAtLeast(MinecraftVersion.v1_20_6));
        assertFalse(MinecraftVersion.v1_8_8.isAtLeast(MinecraftVersion.v1_9_4));
        // A version with no patch number prints as "1.21", not "1.21.0".
        assertEquals("1.21", MinecraftVersion.v1_21.getVersionString());
        assertEquals("1.21.4", MinecraftVersion.v1_21_4.getVersionString());
    }

    @Test
    void locationInCircleAndRandomSetElement() {
        // The point lies exactly 5 from the centre on x and z and keeps y at 70.
        Location point = Utils.getLocationInCircle(new Location(world, 10, 70, 10), 5);
        assertEquals(5, Math.hypot(point.getX() - 10, point.getZ() - 10), 1e-9);
        assertEquals(70, point.getY());
        Set<String> set = Set.of("a", "b", "c");
        Set<String> seen = new HashSet<>();
        // Sixty draws from three elements are enough for every element to show up.
        for (int i = 0; i < 60; i++) {
            seen.add(CollectionUtils.getRandomSetElement(set));
        }
        assertEquals(set, seen);
    }
}
