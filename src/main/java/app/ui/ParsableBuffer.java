package app.ui;

/**
 * A byte array read from a position up to a limit; multi-byte values are big-endian.
 */
final class ParsableBuffer {
    private final byte[] data;
    private int position;
    private int limit;

    ParsableBuffer(int size) {
        data = new byte[size];
        limit = size;
    }

    byte[] getData() {
        return data;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        Checks.checkState(position >= 0 && position <= limit, "position out of range");
        this.position = position;
    }

    void setLimit(int limit) {
        Checks.checkState(limit >= 0 && limit <= data.length, "limit out of range");
        this.limit = limit;
    }

    int bytesLeft() {
        return limit - position;
    }

    void skipBytes(int count) {
        setPosition(position + count);
    }

    int readUnsignedByte() {
        Checks.checkState(position < limit, "no bytes left");
        return data[position++] & 0xFF;
    }

    int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads an unsigned int that must fit a signed int. */
    int readUnsignedIntToInt() {
        int value = readInt();
        Checks.checkState(value >= 0, "Top bit not zero: " + value);
        return value;
    }

    /** Reads an unsigned long that must fit a signed long. */
    long readUnsignedLongToLong() {
        long value = (readUnsignedInt() << 32) | readUnsignedInt();
        Checks.checkState(value >= 0, "Top bit not zero: " + value);
        return value;
    }
}
