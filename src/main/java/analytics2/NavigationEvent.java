/*
 * Popup navigation event that hands its name and properties to BasePopupEvent, and nests two small
 * value hierarchies, Screen and Action, each with one singleton case. Every Screen carries the
 * name "homepage" and every Action the name "click", because the abstract constructors set these
 * regardless of subclass, and each singleton class treats all of its own instances as equal.
 */
package analytics2;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class NavigationEvent extends BasePopupEvent {
    public NavigationEvent(PopupEventName eventName, LinkedHashMap props) {
        super(eventName, props);
    }

    public abstract static class Screen {
        @NotNull
        public final String name;

        /**
         * The final name is assigned only here, so every subclass gets this same value.
         */
        public Screen() {
            name = "homepage";
        }

        public static final class Homepage extends Screen {
            @NotNull
            public static final Screen.Homepage INSTANCE = new Screen.Homepage();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // The instanceof test also rejects null, so equals(null) returns false.
                if (!(o instanceof Screen.Homepage)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // A fixed constant keeps hashCode consistent with equals, which treats all
                // Homepage instances as equal.
                return -1056382982;
            }

            @Override
            @NotNull
            public final String toString() {
                return "Homepage";
            }
        }
    }

    public abstract static class Action {
        @NotNull
        public final String name;

        public Action() {
            name = "click";
        }

        public static final class Click extends Action {
            @NotNull
            public static final Action.Click INSTANCE = new Action.Click();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Action.Click)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Constant for the same reason as in Screen.Homepage: all Click instances are
                // equal.
                return -1908981093;
            }

            @Override
            @NotNull
            public final String toString() {
                return "Click";
            }
        }
    }

}
