/*
 * Holds every view of the course detail layout in a public final field, set once by the
 * constructor from views a subclass passes in. Two non-final slots, for a CourseViewModel and a
 * CourseDetailFragment.ActionHandler, are left null by the constructor. Being abstract, the class
 * only fixes the field set and the order of the constructor arguments, and leaves
 * ViewDataBinding's abstract binding methods to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.detail.CourseDetailFragment;

import com.mirivan.cnc.viewmodel.CourseViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Callers reach the views directly through these fields, and none of the view fields can be
 * reassigned after construction because all of them are final.
 */
public abstract class CourseBinding extends ViewDataBinding {

    public final ConstraintLayout mLayoutTitle;
    public final ConstraintLayout mLayoutControls;
    public final ConstraintLayout mLayoutProgress;
    public final ConstraintLayout mLayoutVolume;
    public final ConstraintLayout mLayoutBottom;
    public final ConstraintLayout mLayoutSeek;

    public final Guideline mGuidelineStart;
    public final Guideline mGuidelineEnd;

    public final ImageView mImageCover;
    public final ImageView mImagePlay;
    public final ImageView mImageMute;
    public final ImageView mImageShare;
    public final ImageView mImageFullscreen;
    public final ImageView mImageBack;
    public final ImageView mImageLock;
    public final NestedScrollView mScrollContent;
    public final RecyclerView mRecyclerList;
    public final RecyclerView mRecyclerMenu;
    public final BridgeWebView mWebView;
    public final TextView mTextTitle;
    public final TextView mTextSubtitle;
    public final TextView mTextTime;
    public final TextView mTextCount;
    public final TextView mTextLabel;
    public final TextView mTextLeft;
    public final TextView mTextRight;
    public final TextView mTextDuration;
    public final TextView mTextSpeed;
    public final TextView mTextQuality;
    public final TextView mTextTip;
    public final TextView mTextHint;
    public final View mDivider;

    /**
     * The constructor does not set this field, so it stays null until a caller assigns it; the
     * same holds for mHandler.
     */
    public CourseViewModel mViewModel;

    public CourseDetailFragment.ActionHandler mHandler;

    /**
     * Arguments are positional, and their order differs from the field order: webView comes
     * between textSubtitle and textTime. The compiler rejects a view of the wrong type, but
     * swapping two of the twelve TextViews, six ConstraintLayouts or seven ImageViews still
     * compiles and stores the wrong view. The int i is passed unchanged to ViewDataBinding.
     */
    public CourseBinding(Object o, View view, int i, ConstraintLayout layoutTitle, ConstraintLayout layoutControls, ConstraintLayout layoutProgress, ConstraintLayout layoutVolume, ConstraintLayout layoutBottom, ConstraintLayout layoutSeek, Guideline guideLeft, Guideline guideRight, ImageView imageCover, ImageView imagePlay, ImageView imageMute, ImageView imageShare, ImageView imageFullscreen, ImageView imageReserve, ImageView imageLock, NestedScrollView scrollContent, RecyclerView recyclerList, RecyclerView recyclerMenu, TextView textTitle, TextView textSubtitle, BridgeWebView webView, TextView textTime, TextView textCount, TextView textLabel, TextView textLeft, TextView textRight, TextView textDuration, TextView textSpeed, TextView textQuality, TextView textTip, TextView textHint, View divider) {
        super(o, view, i);
        this.mLayoutTitle = layoutTitle;
        this.mLayoutControls = layoutControls;
        this.mLayoutProgress = layoutProgress;
        this.mLayoutVolume = layoutVolume;
        this.mLayoutBottom = layoutBottom;
        this.mLayoutSeek = layoutSeek;
        // guideLeft fills mGuidelineStart, and guideRight fills mGuidelineEnd.
        this.mGuidelineStart = guideLeft;
        this.mGuidelineEnd = guideRight;
        this.mImageCover = imageCover;
        this.mImagePlay = imagePlay;
        this.mImageMute = imageMute;
        this.mImageShare = imageShare;
        this.mImageFullscreen = imageFullscreen;
        // The imageReserve argument is what mImageBack holds.
        this.mImageBack = imageReserve;
        this.mImageLock = imageLock;
        this.mScrollContent = scrollContent;
        this.mRecyclerList = recyclerList;
        this.mRecyclerMenu = recyclerMenu;
        this.mTextTitle = textTitle;
        this.mTextSubtitle = textSubtitle;
        this.mWebView = webView;
        this.mTextTime = textTime;
        this.mTextCount = textCount;
        this.mTextLabel = textLabel;
        this.mTextLeft = textLeft;
        this.mTextRight = textRight;
        this.mTextDuration = textDuration;
        this.mTextSpeed = textSpeed;
        this.mTextQuality = textQuality;
        this.mTextTip = textTip;
        this.mTextHint = textHint;
        this.mDivider = divider;
    }
}
