/*
 * Abstract data-binding base that keeps final references to eleven views of one layout. Among them
 * are a Button, an EditText, a RadioGroup with three RadioButtons, a RecyclerView and three
 * TextViews. It also has public slots for a view model, a presenter and two adapters. A concrete
 * subclass maps the inflated layout and passes the views in, and the constructor forwards the
 * framework arguments to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBinding extends ViewDataBinding {
    // variables
    public com.mirivan.cnc.viewmodel.FeedbackViewModel mViewModel;
    public app.feedback.ui.FeedbackFragment.FeedbackClick mPresenter;
    /**
     * The constructor sets neither adapter slot, so both start null until a caller assigns them,
     * and assigning them triggers no rebind from this class.
     */
    public app.adapter.ImagePickerAdapter imagePickerAdapter;
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.mirivan.cnc.bean.ImagePicker> mImagePicker;
    // views
    @NonNull
    public final android.widget.Button mSubmitButton;
    @NonNull
    public final com.melbelix.baselib.weiget.CommonTopBarView mTopBar;
    @NonNull
    public final android.widget.EditText mContentEdit;
    @NonNull
    public final android.widget.RadioButton mOptionOne;
    @NonNull
    public final android.widget.RadioButton mOptionTwo;
    @NonNull
    public final android.widget.RadioButton mOptionThree;
    @NonNull
    public final android.widget.RadioGroup mOptionGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mImageList;
    @NonNull
    public final android.widget.TextView mTitleText;
    @NonNull
    public final android.widget.TextView mCountText;
    @NonNull
    public final android.widget.TextView mHintText;

    /**
     * Each argument maps one to one onto the field with the matching name; localFieldCount goes to
     * ViewDataBinding unchanged as the number of observable slots the subclass tracks.
     */
    public FeedbackBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button SubmitButton
        , com.melbelix.baselib.weiget.CommonTopBarView TopBar
        , android.widget.EditText ContentEdit
        , android.widget.RadioButton OptionOne
        , android.widget.RadioButton OptionTwo
        , android.widget.RadioButton OptionThree
        , android.widget.RadioGroup OptionGroup
        , androidx.recyclerview.widget.RecyclerView ImageList
        , android.widget.TextView TitleText
        , android.widget.TextView CountText
        , android.widget.TextView HintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mSubmitButton = SubmitButton;
        this.mTopBar = TopBar;
        this.mContentEdit = ContentEdit;
        this.mOptionOne = OptionOne;
        this.mOptionTwo = OptionTwo;
        this.mOptionThree = OptionThree;
        this.mOptionGroup = OptionGroup;
        this.mImageList = ImageList;
        this.mTitleText = TitleText;
        this.mCountText = CountText;
        this.mHintText = HintText;
    }
}
