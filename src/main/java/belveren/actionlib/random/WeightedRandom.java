/*
 * Picks a random item in two stages. First it chooses one of several lists with chance
 * proportional to the list's weight, then it chooses an item inside that list in proportion to the
 * item's weight. Items and weights are added a list at a time through addList. The lists cannot be
 * removed, and toMap gives a nested map view of the contents.
 */
package belveren.actionlib.random;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WeightedRandom<T> {

    /**
     * Pairs one item with its positive weight.
     */
    private static class WeightedItem<U> {
        U item;
        double weight;

        WeightedItem(U item, double weight) {
            this.item = item;
            this.weight = weight;
        }
    }

    private static class WeightedList<U> {
        List<WeightedItem<U>> items;
        /**
         * Running sum of the item weights, kept in step by addItem so that selection never has to
         * re-add them.
         */
        double totalWeight;

        WeightedList() {
            this.items = new ArrayList<>();
            this.totalWeight = 0.0;
        }

        void addItem(U item, double weight) {
            // Zero or negative weights are rejected, so every stored item has a real chance of
            // being chosen.
            if (weight <= 0) {
                throw new IllegalArgumentException("Weight must be positive.");
            }
            items.add(new WeightedItem<>(item, weight));
            totalWeight += weight;
        }

        U getRandomItem(Random random) {
            // Scales a uniform value in [0, 1) to the total, then walks the running sums. With
            // weights 1 and 3, the total is 4; a draw of 0.5 gives 2.0, which passes the first sum
            // of 1 and falls under the second sum of 4, so the second item is returned.
            double randomValue = random.nextDouble() * totalWeight;
            double cumulativeWeight = 0.0;

            for (WeightedItem<U> weightedItem : items) {
                cumulativeWeight += weightedItem.weight;
                if (randomValue <= cumulativeWeight) {
                    return weightedItem.item;
                }
            }

            // This should never happen if there is at least one item.
            return null;
        }

        Map<String, Object> toMap() {
            List<Map<String, Object>> serializedItems = new ArrayList<>();
            for (WeightedItem<U> item : items) {
                Map<String, Object> serializedItem = new HashMap<>();
                // Items are stored by their toString text, so the map cannot be turned back into
                // the original objects.
                serializedItem.put("item", item.item.toString());
                serializedItem.put("weight", item.weight);
                serializedItems.add(serializedItem);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("items", serializedItems);
            map.put("totalWeight", totalWeight);
            return map;
        }
    }

    /**
     * lists and listWeights are parallel: the index i in one matches the index i in the other.
     * totalListWeight is their sum.
     */
    private List<WeightedList<T>> lists;
    private List<Double> listWeights;
    private double totalListWeight;

    public WeightedRandom() {
        this.lists = new ArrayList<>();
        this.listWeights = new ArrayList<>();
        this.totalListWeight = 0.0;
    }

    public void addList(List<T> items, List<Double> weights, double listWeight) {
        if (items.size() != weights.size()) {
            throw new IllegalArgumentException("Items and weights must have the same size.");
        }

        if (listWeight <= 0) {
            throw new IllegalArgumentException("List weight must be positive.");
        }

        WeightedList<T> weightedList = new WeightedList<>();
        // If an item weight is invalid, the exception comes before anything is appended, so a
        // rejected list leaves all totals unchanged.
        for (int i = 0; i < items.size(); i++) {
            weightedList.addItem(items.get(i), weights.get(i));
        }
        lists.add(weightedList);
        listWeights.add(listWeight);
        totalListWeight += listWeight;
    }

    public T getRandomItem() {
        // A new Random is created on each call, and the same generator is passed to the inner pick
        // so both stages use one source.
        Random random = new Random();
        double randomValue = random.nextDouble() * totalListWeight;
        double cumulativeWeight = 0.0;
        WeightedList<T> selectedList = null;

        for (int i = 0; i < lists.size(); i++) {
            cumulativeWeight += listWeights.get(i);
            if (randomValue <= cumulativeWeight) {
                selectedList = lists.get(i);
                break;
            }
        }

        // This happens when no list has been added, since the total of 0 leaves the loop empty.
        if (selectedList == null) {
            throw new IllegalStateException("Failed to select a list. This should not happen.");
        }

        return selectedList.getRandomItem(random);
    }

    public Map<String, Object> toMap() {
        List<Map<String, Object>> serializedLists = new ArrayList<>();
        for (WeightedList<T> list : lists) {
            serializedLists.add(list.toMap());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("lists", serializedLists);
        // Puts the live weight list into the map, not a snapshot of it.
        map.put("listWeights", listWeights);
        map.put("totalListWeight", totalListWeight);
        return map;
    }

    public List<WeightedList<T>> getLists() {
        return lists;
    }

    public List<Double> getWeights() {
        return listWeights;
    }

}
