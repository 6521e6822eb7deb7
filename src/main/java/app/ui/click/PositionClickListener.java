package app.ui.click;

import android.view.View;

/**
 * Binds one fixed adapter position to a click, so the callback receives the position captured at
 * construction rather than a value looked up at click time.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickListener.ItemClickCallback listener;

    public final int position;

    public PositionClickListener( PositionClickListener.ItemClickCallback listener,   int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // A null listener throws here, since the constructor does not check it.
        listener.onItemClick(position, v);
    }

    /**
     * The interface Item click callback.
     */
    public interface ItemClickCallback {
        /**
         * On item click.
         *
         * @param position the position
         * @param v        the clicked view
         */
        void onItemClick(int position, View v);
    }
}
