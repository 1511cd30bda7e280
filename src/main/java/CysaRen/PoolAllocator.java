/*
 * Hands out BoundingBox objects from a reusable list so they are not allocated again each cycle.
 * acquire takes the next box or adds a new one, trim ends a cycle and now and then shrinks the
 * list, and reset discards every box.
 */
package CysaRen;

import java.util.ArrayList;
import java.util.List;

public class PoolAllocator {
    private final List items = new ArrayList();
    private final int reportInterval;
    private final int maxSize;
    private int nextIndex = 0;
    private int maxUsed = 0;
    private int resetCounter = 0;

    public PoolAllocator(int maxSize, int reportInterval) {
        this.maxSize = maxSize;
        this.reportInterval = reportInterval;
    }

    public void trim() {
        if (this.nextIndex > this.maxUsed) {
            this.maxUsed = this.nextIndex;
        }

        // The post-increment makes the shrink run on every (maxSize + 1)-th call. For example,
        // with size 50, maxUsed 10 and reportInterval 16, limit is max(10, 34) = 34, so 16 boxes
        // are removed.
        if (this.resetCounter++ == this.maxSize) {
            int limit = Math.max(this.maxUsed, this.items.size() - this.reportInterval);

            while(this.items.size() > limit) {
                // Removing at index limit each time drops boxes from the end until the size equals
                // limit.
                this.items.remove(limit);
            }

            this.maxUsed = 0;
            this.resetCounter = 0;
        }

        // After this, acquire hands the same boxes out again, so boxes returned during the last
        // cycle get overwritten.
        this.nextIndex = 0;
    }

    public void reset() {
        this.nextIndex = 0;
        this.items.clear();
    }

    public BoundingBox acquire(double x1, double y1, double z1, double x2, double y2, double z2) {
        BoundingBox box;
        if (this.nextIndex >= this.items.size()) {
            box = new BoundingBox(x1, y1, z1, x2, y2, z2);
            this.items.add(box);
        } else {
            // A reused box only has its bounds overwritten, so callers share it with whoever
            // acquired it last cycle.
            box = (BoundingBox)this.items.get(this.nextIndex);
            box.setBounds(x1, y1, z1, x2, y2, z2);
        }

        ++this.nextIndex;
        return box;
    }

    public int size() {
        return this.items.size();
    }

    public int getInUse() {
        return this.nextIndex;
    }
}
