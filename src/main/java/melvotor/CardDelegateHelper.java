/*
 * Keeps a CardView's background drawable and its content padding in step. setRadius copies the
 * given value and the card's compat-padding and corner-overlap flags into the drawable's fields e,
 * f and g, then always calls updatePadding, which sets padding from the drawable's fields.
 */
package melvotor;

import androidx.cardview.widget.CardView;

public final class CardDelegateHelper {
    /**
     * Casts the delegate to CardView.a and returns its field a as the drawable; any other delegate
     * type throws ClassCastException.
     */
    public static w.b_2 getBackground(w.a_2 delegate) {
        return (w.b_2) ((CardView.a) delegate).a;
    }

    public void setRadius(w.a_2 delegate, float value) {
        w.b_2 background = getBackground(delegate);
        boolean useCompatPadding = ((CardView.a) delegate).this$0.getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView.a) delegate).this$0.getPreventCornerOverlap();
        // The drawable is rebuilt and invalidated only when one of the three stored fields
        // differs, but padding is recomputed either way.
        if (value != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = value;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        updatePadding(delegate);
    }

    public void updatePadding(w.a_2 delegate) {
        // Without compat padding, all four padding values are set to 0.
        if (!((CardView.a) delegate).this$0.getUseCompatPadding()) {
            ((CardView.a) delegate).a(0, 0, 0, 0);
            return;
        }
        float elevation = getBackground(delegate).e;
        float radius = getBackground(delegate).a;
        CardView cardView = ((CardView.a) delegate).this$0;

        // Both helper results are rounded up, so 2.1 becomes 3. The horizontal value goes in the
        // first and third arguments, the vertical value in the second and fourth.
        int horizontalPadding = (int) Math.ceil(w.c_2.a(elevation, radius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(w.c_2.b(elevation, radius, cardView.getPreventCornerOverlap()));
        ((CardView.a) delegate).a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
