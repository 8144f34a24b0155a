package social.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for item actions and dismissal.
 */
public interface ItemActionCallback {
    void onPositionChanged(Integer position);
    void onItemAction(Integer position, @NotNull String action);
    void onDismiss();
}
