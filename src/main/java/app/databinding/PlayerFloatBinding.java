/*
 * Binds a layout whose root ConstraintLayout holds a FrameLayout and an included
 * PlayerBaseBinding, and forwards a menu-actions listener and a PlayerViewModel down into that
 * included binding. Setters store a value, set a bit in dirtyFlags and request a rebind.
 * executeBindings later snapshots the bits, pushes only the changed values to the included
 * binding, then flushes its pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.viewmodel.MainViewModel;
import com.mirivan.cnc.viewmodel.PlayerViewModel;

public class PlayerFloatBinding extends MainActivityBinding {

    // Included layouts and the views with IDs, mapped to their binding indexes
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are three binding slots. Index 0 is the root, whose child in slot 1 comes from the
        // fragment_float_player layout, and slot 2 is the view with id fl. The constructor casts
        // the mapped array by these same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"fragment_float_player"}, new int[]{1}, new int[]{R.layout.fragment_float_player});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
    }

    /**
     * Starts with every bit set, so a rebind is pending even before invalidateAll narrows the
     * flags to 0x10.
     */
    public long dirtyFlags = -1L;

    public PlayerFloatBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    public PlayerFloatBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (PlayerBaseBinding) bindings[1]
        );
        this.constraintLayout.setTag(null);
        // set contained bindings

        setContainedBinding(this.contentBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit. Both masks tested in executeBindings (0x14 and
            // 0x18) include it, so a full refresh pushes both the listener and the view model.
            dirtyFlags = 0x10L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayerLiveData((PlayerBaseBinding) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is outside both masks in executeBindings. This change therefore only makes
     * hasPendingBindings report true and leads to the included binding being flushed. Returning
     * true lets ViewDataBinding schedule that rebind.
     */
    public final boolean onChangePlayerLiveData(PlayerBaseBinding PlayerLiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setMainViewModel((com.mirivan.cnc.viewmodel.MainViewModel) variable);
        } else if (2 == variableId) {
            setListener((com.mirivan.cnc.activity.MainActivity.MainActivityMenuActions) variable);
        } else if (7 == variableId) {
            setPlayerViewModel((com.mirivan.cnc.viewmodel.PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(MainActivity.MainActivityMenuActions Listener) {
        this.mainActivityHandler = Listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setPlayerViewModel(PlayerViewModel PlayerViewModel) {
        this.playerViewModel = PlayerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only stores the model. No dirty bit, notification or rebind follows, and executeBindings
     * does not read it.
     */
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // marks its change for the next pass instead of losing it. Example: after only setListener
        // the flags are 0x4. Since 0x4 & 0x14 is nonzero the callback is pushed, while 0x4 & 0x18
        // is zero so the view model is left alone.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.mirivan.cnc.activity.MainActivity.MainActivityMenuActions listener = mainActivityHandler;
        com.mirivan.cnc.viewmodel.PlayerViewModel playerViewModel = this.playerViewModel;

        if ((dirtyFlags & 0x14L) != 0) {
            this.contentBinding.setCallback(listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.contentBinding.setViewModel(playerViewModel);
        }
        // Runs after the pushes above, so the included binding applies the new values in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding ties the included binding's LiveData observers to the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
