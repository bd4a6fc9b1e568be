package app.ui;

/** Reads on an {@link ExtractorInput}. */
final class InputReads {
    private InputReads() {
    }

    /**
     * Peeks up to length bytes into target from offset, fewer at the end of the input; returns
     * the index in target after the last byte peeked.
     */
    static int peekUpTo(ExtractorInput input, byte[] target, int offset, int length) {
        return offset + ((DefaultExtractorInput) input).peek(target, offset, length);
    }
}
