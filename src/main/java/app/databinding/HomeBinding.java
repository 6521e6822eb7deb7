/*
 * Abstract data-binding base for the home screen. It holds one final reference per bound view,
 * from the back image and top bar through five RecyclerViews and eleven TextViews, plus two
 * mutable binding variables: a HomeFragment.QuickActions click handler and a MainViewModel. The
 * constructor sets the view references once, and they never change afterwards. HomeBindingImpl
 * finds the views in the inflated layout and passes them in. The two variables are plain public
 * fields here, so only the subclass setters decide whether assigning them triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.fragment.home.HomeFragment;
import com.mirivan.cnc.viewmodel.MainViewModel;
import com.mirivan.cnc.weight.BannerView;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.lihang.ShadowLayout;

public abstract class HomeBinding extends ViewDataBinding  {

    // variables
    public HomeFragment.QuickActions mClickHandler;
    /**
     * Writing this field directly marks nothing dirty and notifies nothing; only a setter that
     * also sets a dirty bit leads to a view refresh.
     */
    public MainViewModel mViewModel;

    public final ImageView imageBack;
    public final CommonTopBarView topBar;
    public final ShadowLayout shadowLayout;
    public final BannerView bannerView;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RecyclerView recyclerView4;
    public final RecyclerView recyclerView5;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;

    /**
     * Parameters are positional and many share a type, so swapping two RecyclerViews or two
     * TextViews still compiles but binds the wrong views. HomeBindingImpl passes them by
     * binding-array index, for example textView1 from slot 1 and recyclerView1 from slot 14.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageBack
        , CommonTopBarView topBar
        , ShadowLayout shadowLayout
        , BannerView bannerView
        , ImageView imageLeft
        , ImageView imageRight
        , NestedScrollView scrollView
        , RecyclerView recyclerView1
        , RecyclerView recyclerView2
        , RecyclerView recyclerView3
        , RecyclerView recyclerView4
        , RecyclerView recyclerView5
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9
        , TextView textView10
        , TextView textView11
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.topBar = topBar;
        this.shadowLayout = shadowLayout;
        this.bannerView = bannerView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.scrollView = scrollView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }
}
