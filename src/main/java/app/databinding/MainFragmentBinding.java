/*
 * Keeps final references to a FrameLayout container, a RadioGroup and three RadioButtons. It also
 * has a MainFragment.TabSwitchListener slot and a MainViewModel slot, which start null and are
 * assigned after construction without triggering any rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.fragment.main.MainFragment;
import com.mirivan.cnc.viewmodel.MainViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final RadioGroup tabGroup;
    public final RadioButton tabOne;
    public final RadioButton tabTwo;
    public final RadioButton tabThree;

    /**
     * Views are stored in parameter order after the three arguments handed to ViewDataBinding.
     */
    public MainFragmentBinding(Object packageName, View view, int packageName2, FrameLayout frame, RadioGroup tabGroup2, RadioButton TabOne, RadioButton TabTwo, RadioButton TabThree) {
        super(packageName, view, packageName2);
        this.frameContainer = frame;
        this.tabGroup = tabGroup2;
        this.tabOne = TabOne;
        this.tabTwo = TabTwo;
        this.tabThree = TabThree;
    }

    public MainFragment.TabSwitchListener presenter;
    public MainViewModel mainViewModel;
}
