/*
 * Picks one value at random from all axolotl variants and sets it on the mob passed in.
 */
package belveren.actionlib.random.entity;

import java.util.Arrays;

import belveren.actionlib.util.CollectionUtils;

import org.bukkit.entity.Axolotl;
import org.bukkit.entity.Mob;

/**
 * Gives an axolotl a random variant.
 */
public final class AxolotlRandomizer implements EntityRandomizer {

    /**
     * The mob must be an axolotl; any other mob makes the cast throw ClassCastException.
     */
    @Override
    public void randomize(Mob mob) {
        ((Axolotl) mob).setVariant(CollectionUtils.getRandomCollectionElement(Arrays.asList(Axolotl.Variant.values())));
    }
}
