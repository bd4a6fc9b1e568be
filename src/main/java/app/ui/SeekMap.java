package app.ui;

/** Maps a time in a media stream to the byte positions a reader may seek to. */
public interface SeekMap {
    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();

    boolean isSeekable();
}
