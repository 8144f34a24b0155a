package codec;

/**
 * A fixed number of byte blocks, each sized for the given number of columns.
 */
public final class BlockBuffer {
    public final ByteBlock[] blocks;
    public final int blockSize, blockCount;
    public int index;

    public BlockBuffer(int count, int columns) {
        blocks = new ByteBlock[count];
        int _i = 0;
        for (int ic = blocks.length; _i < ic; _i++) {
            blocks[_i] = new ByteBlock((columns + 4) * 17 + 1);
        }
        blockSize = columns * 17;
        blockCount = count;
        index = -1;
    }

    public final ByteBlock currentBlock() {
        return blocks[index];
    }

    // Scales every block; the last block ends up in the first row.
    public final byte[][] toMatrix(int scaleX, int scaleY) {
        byte[][] bss = new byte[blockCount * scaleY][blockSize * scaleX];
        for (int row = 0, total = blockCount * scaleY; row < total; row++) {
            bss[total - row - 1] = extrude(blocks[row / scaleY].data, row, scaleX);
        }
        return bss;
    }

    private byte[] extrude(byte[] data, int row, int scale) {
        byte[] bytes = new byte[data.length * scale];
        for (int i2 = 0, length = bytes.length; i2 < length; i2++) {
            bytes[i2] = data[i2 / scale];
        }
        return bytes;
    }

}
