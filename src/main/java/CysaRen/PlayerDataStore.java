/*
 * Contract for a store holding a settable speed, a weight, and a collection of AttributeModifier
 * entries that can be added, found by UUID, removed, updated or cleared.
 */
package CysaRen;

import java.util.Collection;
import java.util.UUID;

public interface PlayerDataStore {
    double getSpeed();

    void setSpeed(double speed);

    Expression getInventory();

    Collection getItemsByType(int itemId);

    double getWeight();

    Collection getEntries();

    boolean addEntry(AttributeModifier entry);

    AttributeModifier findEntry(UUID uuid);

    void removeEntry(AttributeModifier entry);

    void updateEntry(AttributeModifier entry);

    void clearEntries();
}
