/*
 * Seek map for media that cannot seek: it reports a fixed duration and returns the same seek pair
 * for every requested time.
 */
package app.ui;

public class ConstantSeekMap implements SeekMap {
    private final long durationUs;
    private final SeekPoints seekPoints;

    public ConstantSeekMap(long durationUs, long seekerFirstFrameOffset) {
        this.durationUs = durationUs;
        // An offset of 0 reuses SeekPoint.START; any other offset maps time 0 to that byte offset.
        SeekPoint seekPoint = seekerFirstFrameOffset == 0 ? SeekPoint.START : new SeekPoint(0L, seekerFirstFrameOffset);
        this.seekPoints = new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        return this.seekPoints;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }
}
