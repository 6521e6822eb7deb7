/*
 * Abstract data-binding base that keeps final references to fifteen views of one layout: five
 * SettingItemViews, a Switch, an ImageView, a top bar, six TextViews and a divider. It also has
 * public view-model and presenter slots. A concrete subclass maps the inflated layout and passes
 * the views to the constructor. The constructor hands the framework arguments to ViewDataBinding
 * before storing each view in its field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MineBinding extends ViewDataBinding {
    // variables
    public com.mirivan.cnc.viewmodel.MineViewModel mViewModel;
    /**
     * Assigned directly by callers; the field itself raises no dirty flag, so any rebind after
     * setting it is up to the subclass.
     */
    public app.feedback.ui.MyAccountFragment.AccountActions mPresenter;
    // views
    @NonNull
    public final android.widget.TextView mNameText;
    @NonNull
    public final com.melbelix.baselib.weiget.CommonTopBarView mTopBar;
    @NonNull
    public final android.widget.ImageView mAvatar;
    @NonNull
    public final android.widget.TextView mPhoneText;
    @NonNull
    public final com.melbelix.baselib.weiget.SettingItemView mItemOne;
    @NonNull
    public final com.melbelix.baselib.weiget.SettingItemView mItemTwo;
    @NonNull
    public final com.melbelix.baselib.weiget.SettingItemView mItemThree;
    @NonNull
    public final com.melbelix.baselib.weiget.SettingItemView mItemFour;
    @NonNull
    public final com.melbelix.baselib.weiget.SettingItemView mItemFive;
    @NonNull
    public final android.widget.Switch mSwitch;
    @NonNull
    public final android.widget.TextView mTextOne;
    @NonNull
    public final android.widget.TextView mTextTwo;
    @NonNull
    public final android.widget.TextView mTextThree;
    @NonNull
    public final android.widget.TextView mTextFour;
    @NonNull
    public final View mDivider;

    /**
     * localFieldCount is passed straight to ViewDataBinding and tells it how many observable slots
     * the subclass registers; each view parameter lands in the field with the matching name.
     */
    public MineBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView NameText
        , com.melbelix.baselib.weiget.CommonTopBarView TopBar
        , android.widget.ImageView Avatar
        , android.widget.TextView PhoneText
        , com.melbelix.baselib.weiget.SettingItemView ItemOne
        , com.melbelix.baselib.weiget.SettingItemView ItemTwo
        , com.melbelix.baselib.weiget.SettingItemView ItemThree
        , com.melbelix.baselib.weiget.SettingItemView ItemFour
        , com.melbelix.baselib.weiget.SettingItemView ItemFive
        , android.widget.Switch Switch
        , android.widget.TextView TextOne
        , android.widget.TextView TextTwo
        , android.widget.TextView TextThree
        , android.widget.TextView TextFour
        , View Divider
        ) {
        // super() must come first, and the final view fields can be assigned only once, here.
        super(bindingComponent, root, localFieldCount);
        this.mNameText = NameText;
        this.mTopBar = TopBar;
        this.mAvatar = Avatar;
        this.mPhoneText = PhoneText;
        this.mItemOne = ItemOne;
        this.mItemTwo = ItemTwo;
        this.mItemThree = ItemThree;
        this.mItemFour = ItemFour;
        this.mItemFive = ItemFive;
        this.mSwitch = Switch;
        this.mTextOne = TextOne;
        this.mTextTwo = TextTwo;
        this.mTextThree = TextThree;
        this.mTextFour = TextFour;
        this.mDivider = Divider;
    }
}
