/*
 * Tests three media readers on hand-built data: ConstantSeekMap, SampleTableCursor over two
 * tables, and TimestampSeeker over a stream of three frames. table leaves the first 12 bytes zero
 * and writes its ints big-endian after them, which is ByteBuffer's default order.
 */
package app.ui

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class MediaReadersTest {
    private fun table(vararg ints: Int) = ParsableBuffer(12 + 4 * ints.size).also { buffer ->
        ByteBuffer.wrap(buffer.data).position(12).let { bytes -> ints.forEach { bytes.putInt(it) } }
    }

    @Test
    fun constantSeekMapAlwaysPointsAtTheFirstFrame() {
        // With 0 as the second argument, the first point returned is SeekPoint.START itself.
        assertSame(SeekPoint.START, ConstantSeekMap(1000, 0).getSeekPoints(500).first)
        val points = ConstantSeekMap(1000, 44).getSeekPoints(500)
        assertSame(points.first, points.second)
        assertEquals(listOf(0L, 44L), listOf(points.first.timeUs, points.first.position))
        // The map still answers with seek points even though it reports itself as not seekable.
        assertFalse(ConstantSeekMap(1000, 44).isSeekable)
    }

    @Test
    fun sampleTableCursorWalksOffsetsAndChunkEntries() {
        // Two chunk entries: from chunk 1 three samples each, from chunk 3 five.
        val cursor = SampleTableCursor(table(2, 1, 3, 1, 3, 5, 1), table(3, 100, 200, 300), false)
        // generateSequence stops at the first null, so the list holds one pair for each successful
        // advance.
        val seen = generateSequence { if (cursor.advance()) cursor.sampleOffset to cursor.chunkStart else null }.toList()
        // Chunks 1 and 2 take three samples from the first entry and chunk 3 takes five from the
        // second, paired with the offsets 100, 200 and 300.
        assertEquals(listOf(100L to 3, 200L to 3, 300L to 5), seen)
        // A first entry that starts at chunk 2 is rejected as soon as the cursor is built.
        val badStart = runCatching { SampleTableCursor(table(1, 2, 3, 1), table(0), false) }.exceptionOrNull()
        assertEquals("first_chunk must be 1", badStart?.message)
    }

    @Test
    fun timestampSeekerFindsUnderAndOverestimates() {
        // Three 10-byte frames starting at samples 10, 20 and 30.
        val stream = ByteArray(30)
        for (frame in 0..2) {
            val header = byteArrayOf(0xFF.toByte(), 0xF8.toByte(), (10 * frame + 10).toByte())
            header.copyInto(stream, frame * 10)
            // The fourth byte of each frame is FrameHeaders.crc8 over its three header bytes, so
            // each frame carries a matching check byte.
            stream[frame * 10 + 3] = FrameHeaders.crc8(header, 0, 3).toByte()
        }
        fun search(target: Long) =
            TimestampSeeker(StreamMetadata(10, 100), 0xFFF8, null).openReader(DefaultExtractorInput(stream), target)
                .let { listOf(it.type, it.timestamp, it.position) }
        // 15 lies between the first two frames and gives TARGET_FOUND with timestamp -1 and
        // position 0. A target of 5, before the first frame, is OVERESTIMATED at that frame's
        // sample 10 and offset 0. A target of 25 is UNDERESTIMATED at the second frame's sample 20
        // and offset 10.
        assertEquals(listOf(SearchResult.TARGET_FOUND, -1L, 0L), search(15))
        assertEquals(listOf(SearchResult.OVERESTIMATED, 10L, 0L), search(5))
        assertEquals(listOf(SearchResult.UNDERESTIMATED, 20L, 10L), search(25))
    }
}
