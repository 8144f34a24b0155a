package visibility;

import org.jetbrains.annotations.NotNull;

import visibilities.VisibilityGroups;
import visibilities.Visibility;

public final class ProtectedStaticVisibility extends Visibility {

    @NotNull
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean isStatic) {
        super(name, isStatic);
    }

    @Override // visibilities.Visibility
    @NotNull
    public final String getLabel() {
        // Keeps the plain keyword first and marks the static modifier inside a block comment.
        return "protected/*protected static*/";
    }

    @Override // visibilities.Visibility
    @NotNull
    public final Visibility getParent() {
        // Reports the shared protected group as parent, not a separate static group.
        return VisibilityGroups.Protected.INSTANCE;
    }
}
