/*
 * Keeps the most recent elements in a fixed-size array and overwrites the oldest once it is full.
 * One read-write lock guards the write index and the count: add takes the write lock, while
 * capacity and snapshot take the read lock. snapshot returns the stored elements from oldest to
 * newest.
 */
package CysaRen;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircularBuffer
{
    private final Object[] buffer;
    private final Class elementType;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int count;
    private int writeIndex;

    public CircularBuffer(Class elementType, int size)
    {
        this.elementType = elementType;
        // Array.newInstance creates the backing array with the given element type, so snapshot can
        // return an array of that same type. Size must be positive, because add stores into slot
        // writeIndex before anything else runs.
        this.buffer = (Object[])((Object[])Array.newInstance(elementType, size));
    }

    public Object add(Object element)
    {
        try
        {
            this.lock.writeLock().lock();
            this.buffer[this.writeIndex] = element;
            // Once the buffer has filled, writeIndex points at the oldest element, which is the
            // slot the next add overwrites.
            this.writeIndex = (this.writeIndex + 1) % this.capacity();

            // count stops at capacity, so snapshot never reads more slots than the array holds.
            if (this.count < this.capacity())
            {
                ++this.count;
            }
        }
        catch (GameException e)
        {
            throw e;
        }
        finally
        {
            this.lock.writeLock().unlock();
        }

        return element;
    }

    public int capacity()
    {
        this.lock.readLock().lock();
        int length = this.buffer.length;
        this.lock.readLock().unlock();
        return length;
    }

    public Object[] snapshot()
    {
        int flag = Config.flag;
        this.lock.readLock().lock();
        Object[] result = (Object[])((Object[])Array.newInstance(this.elementType, this.count));

        for (int index = 0; index < this.count; ++index)
        {
            // This starts at the oldest element and walks forward. With capacity 4, count 3 and
            // writeIndex 1, index 0 gives -2, which is corrected to 2; then come slots 3 and 0.
            int slot = (this.writeIndex - this.count + index) % this.capacity();

            if (slot < 0)
            {
                slot += this.capacity();
            }

            result[index] = this.buffer[slot];

            if (flag != 0)
            {
                break;
            }
        }

        this.lock.readLock().unlock();
        return result;
    }
}
