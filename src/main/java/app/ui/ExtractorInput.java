package app.ui;

/**
 * A stream being read: a read position, and a peek position at or after it for looking ahead.
 */
interface ExtractorInput {
    long getPosition();

    long getPeekPosition();

    long getLength();

    void resetPeekPosition();
}
