/*
 * Synchronized FIFO queue of values tagged with timestamps, stored in parallel circular arrays
 * that double in size when full. Timestamps must increase: adding one that is not later than the
 * newest entry empties the buffer first. pollExpired removes every entry at or before a given time
 * and returns the last one removed, which is the newest due value.
 */
package app.ui;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class TimedRingBuffer<V> {
    /**
     * head indexes the oldest entry; the live entries fill size slots from head, wrapping modulo
     * the array length.
     */
    private int head;
    private int size;
    private long[] times;
    private V[] values;

    public TimedRingBuffer() {
        this(10);
    }

    public TimedRingBuffer(int capacity) {
        this.times = new long[capacity];
        this.values = (V[]) new Object[capacity];
    }

    @Nullable
    private final V removeFirst() {
        // Callers hold the lock and must not call this on an empty buffer.
        Checks.checkState(this.size > 0);
        V[] values = this.values;
        int index = this.head;
        V first = values[index];
        // Clearing the slot drops the buffer's reference to the value.
        values[index] = null;
        this.head = (index + 1) % values.length;
        this.size--;
        return first;
    }

    @Nullable
    public final synchronized V poll() {
        return this.size == 0 ? null : removeFirst();
    }

    @Nullable
    public final synchronized V pollExpired(long timestamp) {
        V v;
        v = null;
        // Comparing by subtraction treats equal times as expired. With times 5, 10 and 15 and
        // timestamp 12, the loop removes 5 and 10 and returns the value stored at 10.
        while (this.size > 0 && timestamp - this.times[this.head] >= 0) {
            v = removeFirst();
        }
        return v;
    }

    public final synchronized void add(long timestamp, V value) {
        int count = this.size;
        if (count > 0) {
            // The newest entry sits at (head + size - 1) mod length. For example, head 8, size 3
            // and length 10 give index 0.
            long newestTime = this.times[(this.head + count - 1) % this.values.length];
            // A timestamp not after the newest one resets the buffer.
            if (timestamp <= newestTime) {
                clear();
            }
        }
        int length = this.values.length;
        if (this.size >= length) {
            // Unwraps the ring into the doubled arrays: slots from head to the end first, then
            // slots 0 to head-1. This keeps the order, so head resets to 0.
            int newLength = length + length;
            long[] newTimes = new long[newLength];
            Object[] newValues = new Object[newLength];
            int oldHead = this.head;
            int firstPart = length - oldHead;
            System.arraycopy(this.times, oldHead, newTimes, 0, firstPart);
            System.arraycopy(this.values, this.head, newValues, 0, firstPart);
            int wrapped = this.head;
            if (wrapped > 0) {
                System.arraycopy(this.times, 0, newTimes, firstPart, wrapped);
                System.arraycopy(this.values, 0, newValues, firstPart, this.head);
            }
            this.times = newTimes;
            this.values = (V[]) newValues;
            this.head = 0;
        }
        int head = this.head;
        int size = this.size;
        V[] values = this.values;
        int index = (head + size) % values.length;
        this.times[index] = timestamp;
        values[index] = value;
        this.size = size + 1;
    }

    public final synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Times are left as they are, since size limits which slots are read.
        Arrays.fill(this.values, null);
    }

    public final synchronized int size() {
        return this.size;
    }
}
