/*
 * Picks one value at random from all mooshroom variants and sets it on the mob passed in.
 */
package belveren.actionlib.random.entity;

import java.util.Arrays;

import belveren.actionlib.util.CollectionUtils;

import org.bukkit.entity.Mob;
import org.bukkit.entity.MushroomCow;

/**
 * Gives a mooshroom a random variant.
 */
public final class MushroomCowRandomizer implements EntityRandomizer {

    /**
     * The mob must be a mooshroom; any other mob makes the cast throw ClassCastException.
     */
    @Override
    public void randomize(Mob mob) {
        ((MushroomCow) mob).setVariant(CollectionUtils.getRandomCollectionElement(Arrays.asList(MushroomCow.Variant.values())));
    }
}
