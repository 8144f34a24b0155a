/*
 * Defines a Visibility for the Kotlin reflection descriptors whose single shared instance is
 * PROTECTED_STATIC; it reports a display name marked as protected static yet normalizes to
 * Visibilities.Protected.
 */
package visibility;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {

    @NotNull
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean isStatic) {
        super(name, isStatic);
    }

    @Override // visibilities.Visibility
    @NotNull
    public final String getInternalDisplayName() {
        // The slash-star part puts the static detail inside a comment, so the name still reads as
        // protected.
        return "protected/*protected static*/";
    }

    @Override // visibilities.Visibility
    @NotNull
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }
}
