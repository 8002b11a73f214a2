/*
 * Checks WeightedRandom, which picks a list by its list weight and then an item in that list by
 * its item weight. One test estimates pick frequencies over 40000 draws. Another checks which
 * inputs throw and that rejected addList calls store nothing. The last compares the nested map
 * that toMap gives.
 */
package belveren.actionlib.random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WeightedRandomTest {

    @Test
    void picksAListByListWeightThenAnItemByItemWeight() {
        WeightedRandom<String> random = new WeightedRandom<>();
        random.addList(List.of("a"), List.of(1.0), 1);
        random.addList(List.of("b", "c"), List.of(1.0, 3.0), 3);
        Map<String, Integer> counts = new HashMap<>();
        int draws = 40000;
        for (int i = 0; i < draws; i++) {
            counts.merge(random.getRandomItem(), 1, Integer::sum);
        }
        // For a, list weight 1 of a total of 4 gives 0.25; b gets 3/4 times item weight 1 of 4,
        // which is 0.1875; c gets 3/4 times 3/4, which is 0.5625; each is allowed a tolerance of
        // 0.02.
        assertEquals(0.25, counts.get("a") / (double) draws, 0.02);
        assertEquals(0.1875, counts.get("b") / (double) draws, 0.02);
        assertEquals(0.5625, counts.get("c") / (double) draws, 0.02);
    }

    @Test
    void badWeightsAndAPickWithNoListsThrow() {
        WeightedRandom<String> random = new WeightedRandom<>();
        assertThrows(IllegalStateException.class, random::getRandomItem);
        // A zero item weight, a negative list weight, and item and weight lists of unequal length
        // each give IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> random.addList(List.of("a"), List.of(0.0), 1));
        assertThrows(IllegalArgumentException.class, () -> random.addList(List.of("a"), List.of(1.0), -1));
        assertThrows(IllegalArgumentException.class, () -> random.addList(List.of("a", "b"), List.of(1.0), 1));
        assertEquals(List.of(), random.toMap().get("lists"));
    }

    @Test
    void toMapGivesTheListsTheirItemsTextAndWeightsAndTheTotals() {
        WeightedRandom<Integer> random = new WeightedRandom<>();
        random.addList(List.of(1, 2), List.of(1.0, 3.0), 2);
        Map<String, Object> list = Map.of("items", List.of(Map.of("item", "1", "weight", 1.0), Map.of("item", "2", "weight", 3.0)),
                "totalWeight", 4.0);
        assertEquals(Map.of("lists", List.of(list), "listWeights", List.of(2.0), "totalListWeight", 2.0), random.toMap());
    }
}
