/*
 * Wraps click listeners so rapid repeat clicks are dropped. Each public setter ends in
 * applyClickListeners, which installs a ThrottleClickListener on every non-null view. In per-view
 * mode, the last accepted click time lives in the view's tag under key -7. In single-fire mode,
 * one static flag shared by all such listeners blocks clicks until a delayed reset runs.
 */
package app.utils;

import android.view.View;

// view 点击防抖工具
public class ClickUtils {
    public static void setThrottledClickListeners(final View[] views, final long intervalMills, final View.OnClickListener listener) {
        applyClickListeners(views, false, intervalMills, listener);
    }

    public static void setClickListeners(final View[] views, final View.OnClickListener listener) {
        setThrottledClickListeners(views,  ThrottleClickListener.DEFAULT_INTERVAL, listener);
    }

    public static void setClickListener(final View views, final View.OnClickListener listener) {
        setClickListeners(new View[]{views}, listener);
    }

    public static void applyClickListeners(final View[] views, final boolean singleFire, final long intervalMills, final View.OnClickListener listener) {
        // Null or empty views, or a null listener, install nothing; any listener already set on a
        // view is replaced.
        if (views == null || views.length == 0 || listener == null) return;

        for (final View view : views) {
            if (view == null) continue;

            view.setOnClickListener(new ThrottleClickListener(singleFire, intervalMills) {
                @Override
                public void onThrottledClick(View view) {
                    listener.onClick(view);
                }
            });
        }
    }

    public static abstract class ThrottleClickListener implements View.OnClickListener {

        public abstract void onThrottledClick(View view);

        public final long interval;
        public final boolean singleFire;

        public ThrottleClickListener(final boolean singleFire, final long interval) {
            this.singleFire = singleFire;
            this.interval = interval;
        }

        private static final long DEFAULT_INTERVAL = 700L;

        public static boolean isIntervalElapsed(final View view, final long interval) {
            final long now = System.currentTimeMillis();
            final Object lastClickTime = view.getTag(-7);

            if (!(lastClickTime instanceof Long)) {
                view.setTag(-7, now);
                return true;
            }

            final long lastTime = (Long) lastClickTime;

            // Example with 700 ms: after a click accepted at 1000, a click at 1500 is dropped
            // without updating the tag, so a click at 1800 passes because 800 exceeds 700.
            if ((now - lastTime) <= interval) {
                return false;
            }

            view.setTag(-7, now);
            return true;
        }

        public static boolean sEnabled = true;
        public static final Runnable resetRunnable = new Runnable() {
            @Override
            public void run() {
                sEnabled = true;
            }
        };

        @Override
        public final void onClick(final View view) {
            if (singleFire) {
                if (sEnabled) {
                    sEnabled = false;
                    // Posts the reset through this view; until it runs, every single-fire listener
                    // ignores clicks.
                    view.postDelayed(resetRunnable, interval);
                    onThrottledClick(view);
                }
            } else {
                if (isIntervalElapsed(view, interval)) onThrottledClick(view);
            }
        }
    }
}
