/*
 * Walks two buffers in step and moves one sample at a time. Each advance reads the next offset
 * into sampleOffset. When the index reaches a boundary taken from chunkTable, it also updates
 * chunkStart.
 */
package app.ui;

final class SampleTableCursor {

    public int sampleIndex;
    public final int sampleCount;
    public long sampleOffset;
    public int chunkStart;

    private final ParsableBuffer chunkTable;
    private final ParsableBuffer sampleTable;
    private final boolean useLongOffsets;

    private int nextChunkBoundary;
    private int chunksLeft;

    public SampleTableCursor(ParsableBuffer chunkTable, ParsableBuffer sampleTable, boolean useLongOffsets) {
        this.chunkTable = chunkTable;
        this.sampleTable = sampleTable;
        this.useLongOffsets = useLongOffsets;
        // Both tables keep their entry count at byte 12, and reading it leaves each buffer at its
        // first entry.
        sampleTable.setPosition(12);
        sampleCount = sampleTable.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        chunksLeft = chunkTable.readUnsignedIntToInt();
        // Reads the first int of entry 0 now, so advance can read the remaining fields of each
        // three-int entry plus the first int of the next one. nextChunkBoundary starts at 0, so
        // the first advance loads entry 0.
        StateChecks.checkState(chunkTable.readInt() == 1, "first_chunk must be 1");
        // iterator reset
        sampleIndex = -1;
    }

    public final boolean advance() {
        if (++sampleIndex == sampleCount) {
            return false;
        }
        sampleOffset = useLongOffsets ? sampleTable.readUnsignedLongToLong() : sampleTable.readUnsignedInt();
        // Example: entries (1,a,x),(3,b,y). At index 0 it sets chunkStart=a, skips x and reads 3,
        // so the boundary becomes 2. At index 2 it sets chunkStart=b, and with chunksLeft now 0
        // the boundary is -1, which no later index matches.
        if (sampleIndex == nextChunkBoundary) {
            // reached next chunk, update chunk info
            chunkStart = chunkTable.readUnsignedIntToInt();
            chunkTable.skipBytes(4);
            nextChunkBoundary = --chunksLeft > 0 ? chunkTable.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }

}
