/*
 * Holds the views of a mine layout, together with its MineViewModel and ClickHandler presenter,
 * for a data binding subclass. The constructor renames as it stores: most parameters are copied
 * into a field with a different name. The field to use is the one on the left of each assignment,
 * not the parameter name.
 */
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

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Presenter of type MineFragment.ClickHandler; this class only holds it.
     */
    public MineFragment.ClickHandler mPresenter;

    public MineViewModel mViewModel;

    public final ConstraintLayout buttonRow;

    public final ConstraintLayout headerLayout;

    public final CommonTopBarView topBar;

    public final ImageView avatarImage;

    public final ImageView vipImage;

    public final NestedScrollView content;

    public final SettingItemView orderItem;

    public final SettingItemView collectItem;

    public final SettingItemView settingsItem;

    public final SettingItemView logoutItem;

    public final SettingItemView feedbackItem;

    public final SettingItemView aboutItem;

    public final SettingItemView privacyItem;

    public final SettingItemView agreementItem;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView levelText;

    public final TextView pointsText;

    public final TextView couponText;

    public final TextView balanceText;

    public final TextView versionText;

    /**
     * The mapping is by position. avatar goes to avatarImage and avatar2 to vipImage. leftItem1,
     * leftItem11, leftItem12 and leftItem13 go to orderItem, collectItem, settingsItem and
     * logoutItem. leftItem2 to leftItem5 go to feedbackItem, aboutItem, privacyItem and
     * agreementItem. tvLeft1 to tvLeft3 go to levelText, pointsText and couponText, tvRight1 goes
     * to balanceText and version goes to versionText.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout buttonRow, ConstraintLayout headerLayout, CommonTopBarView topBar, ImageView avatar, ImageView avatar2, NestedScrollView content, SettingItemView leftItem1, SettingItemView leftItem11, SettingItemView leftItem12, SettingItemView leftItem13, SettingItemView leftItem2, SettingItemView leftItem3, SettingItemView leftItem4, SettingItemView leftItem5, TextView name, TextView phone, TextView tvLeft1, TextView tvLeft2, TextView tvLeft3, TextView tvRight1, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRow = buttonRow;
        this.headerLayout = headerLayout;
        this.topBar = topBar;
        this.avatarImage = avatar;
        this.vipImage = avatar2;
        this.content = content;
        this.orderItem = leftItem1;
        this.collectItem = leftItem11;
        this.settingsItem = leftItem12;
        this.logoutItem = leftItem13;
        this.feedbackItem = leftItem2;
        this.aboutItem = leftItem3;
        this.privacyItem = leftItem4;
        this.agreementItem = leftItem5;
        this.nameText = name;
        this.phoneText = phone;
        this.levelText = tvLeft1;
        this.pointsText = tvLeft2;
        this.couponText = tvLeft3;
        this.balanceText = tvRight1;
        this.versionText = version;
    }
}
