/*
 * Draws a row of pill-shaped dots that follow the current page of a ViewPager2. setup builds one
 * BannerItemView per item and registers a page callback, and each new selection runs
 * switchIndicator. That grows the new dot's bar and fades it in while the old one shrinks and
 * fades out. Growth is animated through each item's rectWidth property, and getTargetWidth gives
 * the end value. selectedIndex is the state shared by setup, the callback and the animations.
 */
package com.melbelix.baselib.weiget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.base.core.Styleable;
import app.utils.DensityUtils;

public class BannerIndicator extends LinearLayout {

    public static final String TAG = BannerIndicator.class.getSimpleName();
    public ViewPager2 viewPager;
    public int selectedIndex;

    public int itemMargin;
    public int activeWidth;
    public int dotSize;
    public int shape;

    public BannerIndicator(Context context) {
        this(context,null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Sizes come from the view's attributes, defaulting to 3dp spacing, a 12dp active width
        // and a 4dp dot height. The default shape of 1 is handed to each item as its location.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BannerIndicator);
        itemMargin = (int)typedArray.getDimension(Styleable.BannerIndicator_itemMargin, DensityUtils.dp2px(context, 3.0F));
        activeWidth = (int)typedArray.getDimension(Styleable.BannerIndicator_activeWidth, DensityUtils.dp2px(context,12.0F));
        dotSize = (int)typedArray.getDimension(Styleable.BannerIndicator_dotSize, DensityUtils.dp2px(context,4.0F));
        shape = typedArray.getInt(Styleable.BannerIndicator_shape,1);
        typedArray.recycle();
    }

    /**
     * 绑定ViewPager2控件
     */
    public void setup(ViewPager2 viewPager, int itemCount) {
        removeAllViews();
        // Views are cleared first, so a null pager, a pager without an adapter, or fewer than two
        // items leaves the indicator empty with no callback registered.
        if (viewPager == null || viewPager.getAdapter() == null || itemCount < 2) {
            return;
        }
        selectedIndex = 0;
        this.viewPager = viewPager;
        for (int i = 0; i < itemCount; i++) {
            BannerItemView bannerItemView = new BannerItemView(getContext(), this.shape);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(activeWidth,dotSize);
            if(i > 0){
                layoutParams.setMargins(itemMargin,0,0,0);
                bannerItemView.setAlpha(.4f);
            }else{
                layoutParams.setMargins(0,0,0,0);
                bannerItemView.setAlpha(1f);
            }
            bannerItemView.setLayoutParams(layoutParams);
            addView(bannerItemView);
            setLarge(selectedIndex);
        }

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (selectedIndex != position) {
                    // Reduces the adapter position to a dot index, so with 3 items position 7
                    // selects dot 1.
                    int itemNumber = position % itemCount;
                    // The field must still hold the old index here, because setSmall fades the
                    // child at the field's index; it is updated only on the next line.
                    switchIndicator(selectedIndex, itemNumber);
                    selectedIndex = itemNumber;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setLarge(int itemNumber) {
        if(getChildAt(itemNumber) instanceof BannerItemView){
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator expand = createExpandAnimator((BannerItemView) getChildAt(itemNumber));
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(getChildAt(itemNumber),"alpha",0.4f,1);
            animatorSet.play(expand).with(alphaAnim);
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public final ValueAnimator createExpandAnimator(BannerItemView viewPosition) {
        return ObjectAnimator.ofFloat(viewPosition,"rectWidth",0f, getTargetWidth(viewPosition));

    }
    /**
     * Returns how far rectWidth must grow for the bar to fill activeWidth. A location-0 item grows
     * on both sides, so with activeWidth 36 and dotSize 12 it gets 12 per side and spans 0 to 36.
     * Locations 1 and 2 grow from one side by the full 24, and any other location gets 0.
     */
    public final int getTargetWidth(BannerItemView viewPosition) {
        switch (viewPosition.getLocation()) {
            case 0:
                return (activeWidth - dotSize) / 2;
            case 1:
                return activeWidth - dotSize;
            case 2:
                return activeWidth - dotSize;
            default:
                return 0;
        }
    }

    public void setSmall(int itemNumber) {
        if(getChildAt(itemNumber) instanceof BannerItemView){
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(getChildAt(selectedIndex),"alpha",1f,0.4f);
            ValueAnimator shrink = createShrinkAnimator((BannerItemView)getChildAt(itemNumber));
            animatorSet.play(shrink).with(alphaAnim);
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public final ValueAnimator createShrinkAnimator(BannerItemView view) {
        return ObjectAnimator.ofFloat(view, "rectWidth", getTargetWidth(view), 0f);
    }

    public final void switchIndicator(int selectedIndex, int itemNumber) {
        setLarge(itemNumber);
        setSmall(selectedIndex);
    }
}
