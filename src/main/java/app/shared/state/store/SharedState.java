package app.shared.state.store;

/**
 * State shared between screens: the current value, which the pick-day day view clears when it shows.
 */
public final class SharedState {

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        /**
         * Held statically, so it outlives any one screen.
         */
        public Object current;
    }
}
