/*
 * Picks one value at random from every dye colour and sets it as the wool colour of the mob passed
 * in.
 */
package belveren.actionlib.random.entity;

import java.util.Arrays;

import belveren.actionlib.util.CollectionUtils;

import org.bukkit.DyeColor;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Sheep;

/**
 * Gives a sheep a random wool colour.
 */
public final class SheepRandomizer implements EntityRandomizer {

    /**
     * The mob must be a sheep; any other mob makes the cast throw.
     */
    @Override
    public void randomize(Mob mob) {
        ((Sheep) mob).setColor(CollectionUtils.getRandomCollectionElement(Arrays.asList(DyeColor.values())));
    }
}
