package app.ui;

import java.io.EOFException;

/** An {@link ExtractorInput} over bytes held in memory. */
final class DefaultExtractorInput implements ExtractorInput {
    private final byte[] data;
    private int peekPosition;

    DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    /**
     * Copies the next length bytes from the peek position and moves past them. At the end of the
     * input it returns false if allowEndOfInput, else throws EOFException.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!checkAvailable(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    /** Moves the peek position by length bytes; the end of the input is handled as in peekFully. */
    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws EOFException {
        if (!checkAvailable(length, allowEndOfInput)) {
            return false;
        }
        peekPosition += length;
        return true;
    }

    int peek(byte[] target, int offset, int length) {
        int count = Math.min(length, data.length - peekPosition);
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    private boolean checkAvailable(int length, boolean allowEndOfInput) throws EOFException {
        if (peekPosition + length <= data.length) {
            return true;
        }
        if (allowEndOfInput) {
            return false;
        }
        throw new EOFException();
    }
}
