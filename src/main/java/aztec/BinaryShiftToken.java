/*
 * Token that writes a run of raw bytes from the text as an Aztec binary shift: a 5-bit shift code
 * of 31, a length field, then each byte as 8 bits. Start and count are held as shorts. toString
 * shows the inclusive byte range, such as <5::7> for start 5 and count 3.
 */
package aztec;

import com.google.zxing.common.BitArray;

/**
 * Special AztecCode token used for binary shift
 */
public final class BinaryShiftToken extends Token {
    public final short binaryShiftStart;
    public final short binaryShiftByteCount;

    public BinaryShiftToken(Token previous, int binaryShiftStart, int binaryShiftByteCount) {
        super(previous);
        this.binaryShiftStart = (short) binaryShiftStart;
        this.binaryShiftByteCount = (short) binaryShiftByteCount;
    }

    @Override
    public final void writeTo(BitArray bitArray, byte[] text) {
        int b = 0;
        while (b < binaryShiftByteCount) {
            // A header goes before the first byte, and again before byte 31 when the count is at most 62
            if (b == 0 || b==31 && binaryShiftByteCount <= 62) {
                bitArray.appendBits(31, 5);

                // Counts above 62 get one header holding the count minus 31 in 16 bits, so 100
                // bytes writes 69. Counts up to 62 use 5-bit lengths: 20 bytes writes 20, and 40
                // bytes writes 31, then 9 before byte 31.
                if (binaryShiftByteCount > 62) {
                    bitArray.appendBits(binaryShiftByteCount - 31, 16);
                } else if (b == 0) {
                    bitArray.appendBits(Math.min(binaryShiftByteCount, 31), 5);
                } else {
                    bitArray.appendBits(binaryShiftByteCount - 31, 5);
                }
            }
            bitArray.appendBits(text[binaryShiftStart + b], 8);
            b++;
        }
    }

    @Override
    public final String toString() {
        return "<" + binaryShiftStart + "::" + (binaryShiftStart + binaryShiftByteCount - 1) + ">";
    }

}
