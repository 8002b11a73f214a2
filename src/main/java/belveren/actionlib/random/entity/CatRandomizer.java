/*
 * Picks one value at random from all cat types and sets it on the mob passed in.
 */
package belveren.actionlib.random.entity;

import java.util.Arrays;

import belveren.actionlib.util.CollectionUtils;

import org.bukkit.entity.Cat;
import org.bukkit.entity.Mob;

/**
 * Gives a cat a random type.
 */
public final class CatRandomizer implements EntityRandomizer {

    /**
     * The mob must be a cat; any other mob makes the cast throw.
     */
    @Override
    public void randomize(Mob mob) {
        ((Cat) mob).setCatType(CollectionUtils.getRandomCollectionElement(Arrays.asList(Cat.Type.values())));
    }
}
