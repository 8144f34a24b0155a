package app.extension;

/**
 * Mutable holder for a long value.
 */
public final class LongRef {

    public long value;
}
