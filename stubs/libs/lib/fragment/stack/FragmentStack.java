package lib.fragment.stack;

/**
 * Stand-in for the maker's fragment-stack module (not in the sources, not served): its global
 * settings, set once at start. The stack itself is the fragment library's (me.yokeyword.fragmentation
 * in stubs/libs).
 */
public final class FragmentStack {
    private static FragmentStack instance;
    private final int mode;
    private final boolean debug;

    private FragmentStack(Builder builder) {
        this.mode = builder.mode;
        this.debug = builder.debug;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int mode;
        private boolean debug;

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentStack install() {
            instance = new FragmentStack(this);
            return instance;
        }
    }
}
