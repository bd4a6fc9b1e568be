package app.ui;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class TimedRingBuffer<V> {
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
        Checks.checkState(this.size > 0);
        V[] vArr = this.values;
        int i = this.head;
        V v = vArr[i];
        vArr[i] = null;
        this.head = (i + 1) % vArr.length;
        this.size--;
        return v;
    }

    @Nullable
    public final synchronized V poll() {
        return this.size == 0 ? null : removeFirst();
    }

    @Nullable
    public final synchronized V pollExpired(long timestamp) {
        V v;
        v = null;
        while (this.size > 0 && timestamp - this.times[this.head] >= 0) {
            v = removeFirst();
        }
        return v;
    }

    public final synchronized void add(long timestamp, V value) {
        int i = this.size;
        if (i > 0) {
            long j = this.times[(this.head + i - 1) % this.values.length];
            // A timestamp not after the newest one resets the buffer.
            if (timestamp <= j) {
                clear();
            }
        }
        int length = this.values.length;
        if (this.size >= length) {
            int i2 = length + length;
            long[] jArr = new long[i2];
            Object[] objArr = new Object[i2];
            int i3 = this.head;
            int i4 = length - i3;
            System.arraycopy(this.times, i3, jArr, 0, i4);
            System.arraycopy(this.values, this.head, objArr, 0, i4);
            int i5 = this.head;
            if (i5 > 0) {
                System.arraycopy(this.times, 0, jArr, i4, i5);
                System.arraycopy(this.values, 0, objArr, i4, this.head);
            }
            this.times = jArr;
            this.values = (V[]) objArr;
            this.head = 0;
        }
        int i6 = this.head;
        int i7 = this.size;
        V[] vArr = this.values;
        int length2 = (i6 + i7) % vArr.length;
        this.times[length2] = timestamp;
        vArr[length2] = value;
        this.size = i7 + 1;
    }

    public final synchronized void clear() {
        this.head = 0;
        this.size = 0;
        Arrays.fill(this.values, null);
    }

    public final synchronized int size() {
        return this.size;
    }
}
