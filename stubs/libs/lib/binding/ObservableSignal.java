package lib.binding;

import androidx.databinding.ObservableInt;

/**
 * Stand-in for the maker's binding module (not in the sources, not served): an ObservableInt that
 * Kotlin reads and writes as {@code value}.
 */
public class ObservableSignal extends ObservableInt {
    public int getValue() { return get(); }

    public void setValue(int value) { set(value); }
}
