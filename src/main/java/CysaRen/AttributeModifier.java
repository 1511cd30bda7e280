package CysaRen;

import java.util.UUID;

/**
 * A change to an attribute's value under an id and a name: operation 0 adds the amount to the base, 1 adds
 * the base times the amount, 2 multiplies the sum by one plus the amount.
 */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;
    private boolean saved = true;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId() {
        return this.id;
    }

    public UUID getUuid() {
        return this.id;
    }

    public String getKey() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public int getOperation() {
        return this.operation;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public AttributeModifier setSaved(boolean saved) {
        this.saved = saved;
        return this;
    }
}
