package codec;

/**
 * A block of bytes with a write offset.
 */
public final class ByteBlock {
    public final byte[] data;
    public int offset;

    public ByteBlock(int size) {
        data = new byte[size];
        offset = 0;
    }
}
