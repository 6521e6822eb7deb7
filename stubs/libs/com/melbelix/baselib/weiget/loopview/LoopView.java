// Stand-in for the LoopView wheel picker (the public com.weigan:loopview API: setItems, setListener,
// getSelectedItem), which no registry serves: a NumberPicker wheel over the items.
package com.melbelix.baselib.weiget.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the items; the selection is kept where it still exists. */
    public void setItems(List<String> items) {
        int selected = Math.min(getValue(), items.size() - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(selected);
    }

    public void setListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public int getSelectedItem() {
        return getValue();
    }
}
