/*
 * Token that writes a fixed value in bitCount bits to the output, ignoring the text.
 */
package aztec;

import com.google.zxing.common.BitArray;

/**
 * Simple token (a value and its bit width)
 */
public final class SimpleToken extends Token {
    public final short value;
    public final short bitCount;

    public SimpleToken(Token previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void writeTo(BitArray bitArray, byte[] text) {
        bitArray.appendBits(value, bitCount);
    }

    /**
     * Shows the low bitCount bits of value as zero-padded binary. The added high bit keeps leading
     * zeros and substring(1) drops it, so value 5 with bitCount 5 prints <00101>.
     */
    @Override
    public final String toString() {
        int value = this.value & ((1 << bitCount) - 1);
        value |= 1 << bitCount;
        return '<' + Integer.toBinaryString(value | (1 << bitCount)).substring(1) + '>';
    }

}
