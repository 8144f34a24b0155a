package social.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a selected value.
 */
public interface ValueSelectCallback {
    void onValueSelected(int position, @NotNull String value);
}
