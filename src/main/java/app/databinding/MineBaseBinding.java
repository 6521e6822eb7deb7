/*
 * Holds typed references to the views of one screen layout, plus two bindable variables: a view
 * model and a presenter. A concrete subclass passes the views to the constructor in order, and the
 * constructor stores each one in a final field, so the references never change after construction.
 * No binding logic is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.MineViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

import app.buycourse.ui.ChangeCourseFragment;

public abstract class MineBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CommonTopBarView leftTopBar;

    @NonNull
    public final CommonTopBarView rightTopBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView clickImage;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final RecyclerView courseList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView selectText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final View dividerView;

    @Bindable
    public MineViewModel viewModel;

    @Bindable
    public ChangeCourseFragment.ChangeCourseActions presenter;

    /**
     * Parameters are matched by position: a subclass that passes views in another order would
     * store them in the wrong fields or fail its casts. _localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields the subclass watches.
     */
    public MineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,
        LinearLayout contentLayout,
        CommonTopBarView leftTopBar,
        CommonTopBarView rightTopBar,
        EditText searchInput,
        Guideline guideline,
        ImageView avatarImage,
        ImageView vipImage,
        ImageView badgeImage,
        NestedScrollView scrollView,
        RecyclerView orderList,
        RecyclerView courseList,
        TextView nameText,
        TextView phoneText,
        TextView levelText,
        TextView scoreText,
        TextView balanceText,
        View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftTopBar = leftTopBar;
        this.rightTopBar = rightTopBar;
        this.searchInput = searchInput;
        this.guideline = guideline;
        // Several parameters are stored under different field names: avatarImage goes into
        // clickImage, phoneText into detailText, levelText into titleText and scoreText into
        // selectText.
        this.clickImage = avatarImage;
        this.vipImage = vipImage;
        this.badgeImage = badgeImage;
        this.scrollView = scrollView;
        this.orderList = orderList;
        this.courseList = courseList;
        this.nameText = nameText;
        this.detailText = phoneText;
        this.titleText = levelText;
        this.selectText = scoreText;
        this.balanceText = balanceText;
        this.dividerView = dividerView;
    }
}
