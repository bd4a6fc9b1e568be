package app.ui;

/**
 * Frame headers: the 2-byte sync code, the frame's first sample number coded as in UTF-8 (one to
 * seven bytes), then a CRC-8 (polynomial 0x07) over the bytes before it.
 */
final class FrameHeaders {
    private FrameHeaders() {
    }

    /**
     * Reads a header at the buffer's position; true, with the sample number in holder, when it
     * has the sync code, a well-formed number not beyond the stream's samples and a matching CRC.
     */
    static boolean checkAndReadHeader(ParsableBuffer data, StreamMetadata metadata, int syncCode, SampleNumberHolder holder) {
        int start = data.getPosition();
        if (data.bytesLeft() < 4 || data.readUnsignedShort() != syncCode) {
            return false;
        }
        long number = readCodedNumber(data);
        if (number < 0 || number > metadata.totalSamples || data.bytesLeft() < 1) {
            return false;
        }
        int crc = crc8(data.getData(), start, data.getPosition());
        if (data.readUnsignedByte() != crc) {
            return false;
        }
        holder.sampleNumber = number;
        return true;
    }

    // -1 when the coding is malformed or runs past the buffer.
    private static long readCodedNumber(ParsableBuffer data) {
        int first = data.readUnsignedByte();
        int length = Integer.numberOfLeadingZeros(~first << 24);
        if (length == 0) {
            return first;
        }
        if (length == 1 || length > 7 || data.bytesLeft() < length - 1) {
            return -1;
        }
        long value = first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = data.readUnsignedByte();
            if ((next & 0xC0) != 0x80) {
                return -1;
            }
            value = (value << 6) | (next & 0x3F);
        }
        return value;
    }

    static int crc8(byte[] bytes, int start, int end) {
        int crc = 0;
        for (int i = start; i < end; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }
}
