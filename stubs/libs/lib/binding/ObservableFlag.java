package lib.binding;

import androidx.databinding.ObservableBoolean;

/**
 * Stand-in for the maker's binding module (not in the sources, not served): an ObservableBoolean
 * that Kotlin reads and writes as {@code value}.
 */
public class ObservableFlag extends ObservableBoolean {
    public boolean getValue() { return get(); }

    public void setValue(boolean value) { set(value); }
}
