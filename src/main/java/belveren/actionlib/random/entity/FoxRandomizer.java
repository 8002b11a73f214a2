/*
 * Picks one value at random from all fox types and sets it on the mob passed in.
 */
package belveren.actionlib.random.entity;

import java.util.Arrays;

import belveren.actionlib.util.CollectionUtils;

import org.bukkit.entity.Fox;
import org.bukkit.entity.Mob;

/**
 * Gives a fox a random type.
 */
public final class FoxRandomizer implements EntityRandomizer {

    /**
     * The mob must be a fox; any other mob makes the cast throw.
     */
    @Override
    public void randomize(Mob mob) {
        ((Fox) mob).setFoxType(CollectionUtils.getRandomCollectionElement(Arrays.asList(Fox.Type.values())));
    }
}
