// Stand-in for Fragmentation's (me.yokeyword) global configuration: Fragmentation.builder()...install().
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sInstance;

    private final boolean debug;
    private final int mode;
    private final ExceptionHandler handler;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        mode = builder.mode;
        handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) sInstance = new Fragmentation(new FragmentationBuilder());
            }
        }
        return sInstance;
    }

    public boolean isDebug() { return debug; }

    public int getMode() { return mode; }

    public ExceptionHandler getHandler() { return handler; }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = NONE;
        ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Here the mode is only stored; in Fragmentation, with debug on, SHAKE and BUBBLE show the
         * fragment stack on a shake or from a floating bubble.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
