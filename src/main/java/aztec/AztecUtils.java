/*
 * Helpers for building Aztec symbols on ZXing types. They draw the square bullseye rings and
 * orientation marks into a BitMatrix, bit-stuff a message into codewords, and append Reed-Solomon
 * check words. stuffBits always emits a whole number of words, which addErrorCorrection relies on
 * because it drops any trailing partial word.
 */
package aztec;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

/**
 * Utility functions related to Aztec
 */
public final class AztecUtils {
    public static final int[] EMPTY = new int[0];

    /**
     * Draws square rings of side 2i+1 for each even i below matrixRadius, so radius 5 gives rings
     * at 0 (the center module), 2 and 4. It then sets six modules at three corners of the outer
     * square as orientation marks.
     */
    public static void markSymmetric(BitMatrix matrix, int matrixCenter, int matrixRadius) {
        for (int i = 0; i < matrixRadius; i += 2) {
            int limit = matrixCenter + i;
            int back = matrixCenter - i;
            for (int j = back; j <= limit; j++) {
                matrix.set(j, back);
                matrix.set(j, limit);
                matrix.set(back, j);
                matrix.set(limit, j);
            }
        }
        int first = matrixCenter - matrixRadius;
        matrix.set(first, first);
        matrix.set(first + 1, first);
        matrix.set(first, first + 1);
        int last = matrixCenter + matrixRadius;
        matrix.set(last, first);
        matrix.set(last, first + 1);
        matrix.set(last, last - 1);
    }

    /**
     * Packs stuffedBits into words, most significant bit first, then fills the remaining words
     * with check words over the field for wordSize. The result is restBits zeros followed by all
     * the words. Example: totalSizeBits 100, wordSize 6 and 60 stuffed bits give 16 words (10 data
     * and 6 check) and 4 leading zeros, 100 bits in all. The stuffed words must number fewer than
     * the total words, and any other word size throws.
     */
    public static BitArray addErrorCorrection(BitArray stuffedBits, int totalSizeBits, int wordSize) {
        GenericGF galoisField;
        switch (wordSize) {
            case 4:
                galoisField = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                galoisField = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                galoisField = GenericGF.DATA_MATRIX_FIELD_256;
                break;
            case 10:
                galoisField = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                galoisField = GenericGF.AZTEC_DATA_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        ReedSolomonEncoder rsEncoder = new ReedSolomonEncoder(galoisField);
        int numTotalBits = totalSizeBits / wordSize;
        int[] messageWords = new int[numTotalBits];

        int count = stuffedBits.getSize() / wordSize;
        for (int i = 0; i < count; i++) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                word |= stuffedBits.get(i * wordSize + j) ? (1 << (wordSize - j - 1)) : 0;
            }
            messageWords[i] = word;
        }
        // encode writes the check words in place into messageWords, after the count data words.
        rsEncoder.encode(messageWords, numTotalBits - count);

        int restBits = totalSizeBits % wordSize;

        BitArray messageBitArray = new BitArray();
        // The bits left over from whole words go first, so the last word ends exactly at
        // totalSizeBits.
        messageBitArray.appendBits(0, restBits);//zero pad

        for (int i = 0; i < numTotalBits; i++) {
            messageBitArray.appendBits(messageWords[i], wordSize);
        }

        return messageBitArray;
    }

    /**
     * Splits bits into wordSize-bit words, reading any position past the end as one. Any word
     * whose upper wordSize-1 bits are all equal is rewritten, so no output word is all zeros or
     * all ones.
     */
    public static BitArray stuffBits(int wordSize, BitArray bits) {
        BitArray out = new BitArray();

        int n = bits.getSize();
        // mask covers every bit except the lowest; for wordSize 6 it is 62, binary 111110.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (i + j >= n || bits.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            // When the upper bits are all ones, the word is emitted with a zero last bit, and i
            // steps back one so the replaced input bit starts the next word. With wordSize 6,
            // input 111111 emits 111110.
            if ((word & mask) == mask) {
                out.appendBits(word & mask, wordSize);
                i--;
            } else if ((word & mask) == 0) {
                out.appendBits(word | 1, wordSize);
                i--;
            } else {
                out.appendBits(word, wordSize);
            }
        }

        return out;
    }

}
