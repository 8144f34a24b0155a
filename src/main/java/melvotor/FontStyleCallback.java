/*
 * Abstract callback with two hooks, setWeight and setTypeface, for subclasses to implement;
 * neither constructor sets any state.
 */
package melvotor;

import android.graphics.Typeface;

public abstract class FontStyleCallback {
    public FontStyleCallback() {
    }

    public abstract void setWeight(int weight);

    public abstract void setTypeface(Typeface typeface, boolean flag);

    public FontStyleCallback(int i) {
    }
}
