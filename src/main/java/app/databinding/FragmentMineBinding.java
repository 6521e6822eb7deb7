package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.fragment.mine.MineFragment;
import com.mirivan.cnc.viewmodel.MineViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.melbelix.baselib.weiget.SettingItemView;

/**
 * Holds the mine screen's views, with a click handler and view model as variables.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Assign through the subclass's setter so that a rebind is requested.
     */
    public MineFragment.ClickHandler mClickHandler;

    public MineViewModel mMineViewModel;

    public final ConstraintLayout buttonRow;

    public final ConstraintLayout headerLayout;

    public final CommonTopBarView topBar;

    public final ImageView avatar;

    public final ImageView avatar2;

    public final NestedScrollView content;

    public final SettingItemView leftItem1;

    public final SettingItemView leftItem11;

    public final SettingItemView leftItem12;

    public final SettingItemView leftItem13;

    public final SettingItemView leftItem2;

    public final SettingItemView leftItem3;

    public final SettingItemView leftItem4;

    public final SettingItemView leftItem5;

    public final TextView name;

    public final TextView phone;

    public final TextView tvLeft1;

    public final TextView tvLeft2;

    public final TextView tvLeft3;

    public final TextView tvRight1;

    public final TextView version;

    /**
     * Arguments are taken in this order. The eight SettingItemView and seven TextView parameters
     * can be swapped without a compile error.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout buttonRow, ConstraintLayout headerLayout, CommonTopBarView topBar, ImageView avatar, ImageView avatar2, NestedScrollView content, SettingItemView leftItem1, SettingItemView leftItem11, SettingItemView leftItem12, SettingItemView leftItem13, SettingItemView leftItem2, SettingItemView leftItem3, SettingItemView leftItem4, SettingItemView leftItem5, TextView name, TextView phone, TextView tvLeft1, TextView tvLeft2, TextView tvLeft3, TextView tvRight1, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRow = buttonRow;
        this.headerLayout = headerLayout;
        this.topBar = topBar;
        this.avatar = avatar;
        this.avatar2 = avatar2;
        this.content = content;
        this.leftItem1 = leftItem1;
        this.leftItem11 = leftItem11;
        this.leftItem12 = leftItem12;
        this.leftItem13 = leftItem13;
        this.leftItem2 = leftItem2;
        this.leftItem3 = leftItem3;
        this.leftItem4 = leftItem4;
        this.leftItem5 = leftItem5;
        this.name = name;
        this.phone = phone;
        this.tvLeft1 = tvLeft1;
        this.tvLeft2 = tvLeft2;
        this.tvLeft3 = tvLeft3;
        this.tvRight1 = tvRight1;
        this.version = version;
    }
}
