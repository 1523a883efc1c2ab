/*
 * Picks integers at random, each with probability equal to its weight divided by the sum of all
 * weights.
 */
package zbr.pedro.panotournament.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks integers at random, each weighted by its registered distribution
 */
public class DistributedRandomNumberGenerator {

    private Map<Integer, Double> distribution;
    private double distSum;

    public DistributedRandomNumberGenerator() {
        distribution = new HashMap<Integer, Double>();
    }

    /**
     * Replacing a value's weight subtracts the old one first, e.g. add(3, 0.5) then add(3, 0.2)
     * leaves distSum at 0.2.
     */
    public void addNumber(int value, double distribution) {
        if (this.distribution.get(value) != null) {
            distSum -= this.distribution.get(value);
        }

        this.distribution.put(value, distribution);
        distSum += distribution;
    }

    public int getDistributedRandomNumber() {
        double rand = Math.random();
        double ratio = 1.0 / distSum;
        double tempDist = 0;

        for (Integer i : distribution.keySet()) {
            tempDist += distribution.get(i);
            // rand / ratio equals rand * distSum; keys are walked in HashMap order adding weights.
            // With 1→0.2, 2→0.8 visited in that order and rand 0.5, 0.5 > 0.2 then 0.5 ≤ 1.0, so 2
            // is returned. An empty map returns 0.
            if (rand / ratio <= tempDist) {
                return i;
            }
        }

        return 0;
    }
}
