package listeners;

/**
 * Callback interface receiving an int and a long value.
 */
public interface IntLongListener {
    /**
     * Called with an int and a long value.
     *
     * @param intValue  The int value.
     * @param longValue The long value.
     */
    void onValueChanged(int intValue, long longValue);
}
