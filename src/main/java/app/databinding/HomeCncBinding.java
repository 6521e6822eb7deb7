/*
 * Declares the view fields and two variables of a home screen layout binding, for a concrete
 * subclass to fill. The subclass's constructor passes in 28 views, which are stored in final
 * fields, plus the number of observable fields it will register. The handler and homeViewModel
 * variables are plain public fields, and nothing in this class requests a rebind when they are
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.home.HomeCncViewModel;
import com.mirivan.cnc.weight.BannerView;
import com.lihang.ShadowLayout;

import com.mirivan.cnc.fragment.home2.HomeCncFragment.HomeClickHandler;

public abstract class HomeCncBinding extends ViewDataBinding {

    /**
     * Click handler variable. It is public and mutable, so code using it should read it at click
     * time and allow for null.
     */
    public HomeClickHandler handler;

    public HomeCncViewModel homeViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
     * register. The views must be passed in this exact parameter order, because each one is stored
     * under the name at the same position.
     */
    public HomeCncBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView tvTitle, ConstraintLayout layoutTop,
                             ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom,
                             ConstraintLayout layoutFooter, ShadowLayout shadowCard,
                             Guideline guidelineStart, Guideline guidelineEnd,
                             ImageView ivBanner, BannerView banner,
                             ImageFilterView ivAvatar, ImageFilterView ivIcon,
                             LinearLayoutCompat layoutList, NestedScrollView scrollView,
                             RecyclerView recyclerView, TextView tvDate,
                             TextView tvCount, TextView tvLevel, TextView tvStatus,
                             TextView tvTime, TextView tvTag, TextView tvNote,
                             TextView tvPrice, TextView tvDesc, TextView tvTeacher,
                             TextView tvScore, View viewDivider, View viewLine

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.shadowCard = shadowCard;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.ivBanner = ivBanner;
        this.banner = banner;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.layoutList = layoutList;
        // Each assignment fills a final field declared below. Java allows this because the
        // constructor assigns every one of them exactly once.
        this.scrollView=scrollView;
        this.recyclerView = recyclerView;
        this.tvDate = tvDate;
        this.tvCount = tvCount;
        this.tvLevel = tvLevel;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTag = tvTag;
        this.tvNote = tvNote;
        this.tvPrice = tvPrice;
        this.tvDesc = tvDesc;
        this.tvTeacher = tvTeacher;
        this.tvScore = tvScore;
        this.viewDivider = viewDivider;
        this.viewLine = viewLine;
    }

    /**
     * These references stay fixed for the life of the binding. Only the handler and homeViewModel
     * variables can change after construction.
     */
    public final TextView tvTitle;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutFooter;
    public final ShadowLayout shadowCard;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ImageView ivBanner;
    public final BannerView banner;
    public final ImageFilterView ivAvatar;
    public final ImageFilterView ivIcon;
    public final LinearLayoutCompat layoutList;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView tvDate;
    public final TextView tvCount;
    public final TextView tvLevel;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvTag;
    public final TextView tvNote;
    public final TextView tvPrice;
    public final TextView tvDesc;
    public final TextView tvTeacher;
    public final TextView tvScore;
    public final View viewDivider;
    public final View viewLine;

}
