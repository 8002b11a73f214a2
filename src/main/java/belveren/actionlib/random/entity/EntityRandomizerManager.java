/*
 * Randomizes a mob's appearance. Any Ageable mob first gets a coin flip between adult and baby.
 * Then the randomizer registered for the mob's entity type, if there is one, runs on the same mob.
 * The constructor registers randomizers for five types, and registerRandomizer can add more or
 * replace them.
 */
package belveren.actionlib.random.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;

public final class EntityRandomizerManager {

    private final Map<EntityType, EntityRandomizer> randomizers;

    public EntityRandomizerManager() {
        randomizers = new EnumMap<>(EntityType.class);
        registerRandomizer(EntityType.AXOLOTL, new AxolotlRandomizer());
        registerRandomizer(EntityType.CAT, new CatRandomizer());
        registerRandomizer(EntityType.FOX, new FoxRandomizer());
        registerRandomizer(EntityType.MOOSHROOM, new MushroomCowRandomizer());
        registerRandomizer(EntityType.SHEEP, new SheepRandomizer());
    }

    public void registerRandomizer(EntityType type, EntityRandomizer randomizer) {
        // Registering a type a second time replaces the earlier randomizer, since the map keeps
        // one entry per type.
        randomizers.put(type, randomizer);
    }

    public void randomizeEntity(Mob mob) {
        if(mob instanceof Ageable) {
            Ageable entity = (Ageable) mob;
            Random random = new Random();
            // nextInt(2) returns 0 or 1, so adult and baby are equally likely.
            if(random.nextInt(2) == 1) {
                entity.setAdult();
            } else {
                entity.setBaby();
            }
        }

        // Runs after the age flip, so a type randomizer can still override the age. Types with no
        // randomizer get only the age change.
        EntityRandomizer randomizer = randomizers.get(mob.getType());
        if(randomizer != null) randomizer.randomize(mob);
    }
}
