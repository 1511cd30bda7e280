package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A pool of weighted items from which a sample is picked at random by weight.
 */
public class WeightedPool implements IdentifiedValue {
    // The list of samples this pool contains
    private final List items = Lists.newArrayList();
    private final Random random = new Random();
    private final NamespacedId environment;
    private final SoundCategory params;
    private double scaleX;
    private double scaleY;

    @Override
    public int getId() {
        int factor = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            IdentifiedValue item = (IdentifiedValue) iterator.next();
            factor += item.getId();
            if (Config.flowGuard != 0) {
                break;
            }
        }
        return factor;
    }

    public RangeSpec pick() {
        // An empty pool or a zero total weight yields the empty sample
        int total = getId();
        if (items.isEmpty() || total == 0) {
            return ModelRegistry.defaultTransform;
        }
        // Selects an element from the pool
        int weight = random.nextInt(total);
        // Iterate through each item in the list and subtract its weight from
        // the selected weight; return the item if the weight is negative
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            IdentifiedValue item = (IdentifiedValue) iterator.next();
            weight -= item.getId();
            // If selected weight is less than zero, this item at it's position
            // in the list should be chosen
            if (weight < 0) {
                // Scale the sample's range by this pool's factors
                RangeSpec sample = (RangeSpec) item.getValue();
                sample.setRangeMin(sample.getRangeMin() * scaleX);
                sample.setRangeMax(sample.getRangeMax() * scaleY);
                return sample;
            }

            if (Config.flowGuard != 0) {
                break;
            }
        }
        return ModelRegistry.defaultTransform;
    }

    /**
     * Adds a weighted item to the pool.
     */
    public void add(IdentifiedValue item) {
        items.add(item);
    }

    public NamespacedId getEnvironment() {
        return environment;
    }

    public SoundCategory getParams() {
        return params;
    }

    /**
     * Creates a new empty weighted pool for the given environment.
     */
    public WeightedPool(NamespacedId environment, double scaleX, double scaleY, SoundCategory params) {
        this.environment = environment;
        this.scaleY = scaleY;
        this.scaleX = scaleX;
        this.params = params;
    }

    @Override
    public Object getValue() {
        return pick();
    }
}
