/*
 * Tests EntityRandomizerManager on the stub world by spawning a mob, randomizing it again and
 * again and collecting what changed. The helper randomize returns two sets: the adult flags seen,
 * and the values of one trait picked out by a function. With these, a test can demand that both
 * the age and the trait vary, or that a registered randomizer fixes the trait. The last test
 * passes a dynamic proxy of Ageable that records the name of each method called on it, and checks
 * that both setAdult and setBaby were called.
 */
package belveren.actionlib.random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import belveren.actionlib.ActionLibTestBase;
import belveren.actionlib.random.entity.EntityRandomizerManager;

import org.bukkit.DyeColor;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Axolotl;
import org.bukkit.entity.Cat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fox;
import org.bukkit.entity.Mob;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Sheep;
import org.junit.jupiter.api.Test;

class EntityRandomizerManagerTest extends ActionLibTestBase {

    private final EntityRandomizerManager manager = new EntityRandomizerManager();

    /**
     * Randomizes a new mob of the kind 100 times; gives the ages and the traits seen.
     */
    private Set<Set<Object>> randomize(EntityType type, Function<Mob, Object> trait) {
        Mob mob = (Mob) world.spawnEntity(world.getSpawnLocation(), type);
        Set<Object> ages = new HashSet<>();
        Set<Object> traits = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            // The same mob is randomized each time, so each set records what successive
            // randomizations left on it.
            manager.randomizeEntity(mob);
            ages.add(((Ageable) mob).isAdult());
            traits.add(trait.apply(mob));
        }
        // Set.of rejects duplicate elements, so the age set and the trait set must differ; with
        // Boolean ages and the non-Boolean traits used in these tests, they always do.
        return Set.of(ages, traits);
    }

    @Test
    void eachRegisteredKindGetsARandomAgeAndTrait() {
        Map<EntityType, Function<Mob, Object>> traits = Map.of(
                EntityType.AXOLOTL, mob -> ((Axolotl) mob).getVariant(),
                EntityType.CAT, mob -> ((Cat) mob).getCatType(),
                EntityType.FOX, mob -> ((Fox) mob).getFoxType(),
                EntityType.MOOSHROOM, mob -> ((MushroomCow) mob).getVariant(),
                EntityType.SHEEP, mob -> ((Sheep) mob).getColor());
        traits.forEach((type, trait) -> {
            for (Set<Object> seen : randomize(type, trait)) {
                // Both the age set and the trait set must hold at least two values after 100
                // randomizations; the message names the kind and the values seen.
                assertTrue(seen.size() > 1, type + " " + seen);
            }
        });
    }

    @Test
    void anUnregisteredKindGetsOnlyItsAgeAndRegisteringReplaces() {
        // A cow's age must still take both values, giving the set {true, false}, although its only
        // trait here is its type.
        assertTrue(randomize(EntityType.COW, mob -> mob.getType()).contains(Set.of(true, false)));

        manager.registerRandomizer(EntityType.SHEEP, mob -> ((Sheep) mob).setColor(DyeColor.BLACK));
        Set<Set<Object>> seen = randomize(EntityType.SHEEP, mob -> ((Sheep) mob).getColor());
        // After registration the sheep's colour is BLACK after every randomization, so the trait
        // set is exactly {BLACK}, which shows the registered randomizer decides the colour.
        assertTrue(seen.contains(Set.of(DyeColor.BLACK)));
        assertEquals(2, seen.size());
    }

    @Test
    void anAgeableMobOfAnotherImplementationGetsARandomAgeToo() {
        List<String> calls = new ArrayList<>();
        // The proxy answers getType with ZOMBIE and every other call with null, so it is none of
        // the stub world's mob classes.
        Mob zombie = (Mob) Proxy.newProxyInstance(Ageable.class.getClassLoader(), new Class<?>[] {Ageable.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("getType") ? EntityType.ZOMBIE : null;
                });
        // Forty calls give the random age many chances to take both values.
        for (int i = 0; i < 40; i++) {
            manager.randomizeEntity(zombie);
        }
        assertTrue(calls.containsAll(List.of("setAdult", "setBaby")), calls.toString());
    }
}
