package aztec;

import com.google.zxing.common.BitArray;

/**
 * A token of an Aztec encoding: each token links to the one before it.
 */
public abstract class Token {
    public final Token previous;

    public Token(Token previous) {
        this.previous = previous;
    }

    public abstract void writeTo(BitArray bitArray, byte[] text);
}
