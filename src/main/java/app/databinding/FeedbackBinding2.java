/*
 * Binds a feedback form: three radio options and a submit button forward clicks to the handler,
 * and an image list gets its adapter from the ImagePickerAdapter variable. Setters OR bits into
 * mDirtyFlags under the instance lock (0x2 for the adapter, 0x4 for the handler), and
 * invalidateAll sets 0x10. executeBindings clears the flags, attaches listeners only on 0x10 and
 * sets the adapter on 0x2 or 0x10. The view model and the BindingRecyclerViewAdapter variable are
 * only stored, so changing them schedules nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImagePickerAdapter;
import app.feedback.ui.FeedbackFragment.FeedbackClick;
import app.ui.click.PositionClickListener;
import app.binding.RecyclerBindings;
import com.mirivan.cnc.R;
import com.mirivan.cnc.bean.ImagePicker;
import com.mirivan.cnc.viewmodel.FeedbackViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FeedbackBinding2 extends FeedbackBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids of unbound views mapped to slots 6 to 11 of the 12-slot bindings array; slots 0
     * to 5 hold the root and the views with binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.rg_feedback, 8);
        sViewsWithIds.put(R.id.et_content, 9);
        sViewsWithIds.put(R.id.answer_title, 10);
        sViewsWithIds.put(R.id.description_text, 11);
    }

    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener1;

    public final View.OnClickListener clickListener2;

    public long mDirtyFlags;

    public FeedbackBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FeedbackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange always returns false. The three RadioButton
        // arguments come from slots 2, 1 and 3 in that order, which decides which option field
        // holds which view.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (CommonTopBarView) bindings[6],
                (EditText) bindings[9],
                (RadioButton) bindings[2],
                (RadioButton) bindings[1],
                (RadioButton) bindings[3],
                (RadioGroup) bindings[8],
                (RecyclerView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mSubmitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mOptionOne.setTag(null);
        this.mOptionTwo.setTag(null);
        this.mOptionThree.setTag(null);
        this.mImageList.setTag(null);
        setRootTag(root);
        // Each number is the source id onItemClick receives: 1 to 3 select a type and 4 submits.
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImagePickerAdapter adapter = this.imagePickerAdapter;
        // 0x12 is 0x2 | 0x10, so the adapter is set again on a new adapter or a full pass. For
        // example, setFeedbackData alone leaves the flags at 0x2, so the adapter is set and the
        // listener block, which needs 0x10, is skipped.
        long dataMask = dirtyFlags & 0x12L;

        // mSubmitButton gets source 4 (submit), mOptionOne source 2 (type 1), mOptionTwo source 1
        // (type 0) and mOptionThree source 3 (type 2).
        if ((dirtyFlags & 0x10L) != 0L) {
            // 设置点击监听器
            this.mSubmitButton.setOnClickListener(this.clickListener4);
            this.mOptionOne.setOnClickListener(this.clickListener2);
            this.mOptionTwo.setOnClickListener(this.clickListener1);
            this.mOptionThree.setOnClickListener(this.clickListener3);
        }
        // Passes whatever adapter is stored, null included when setFeedbackData was never called.
        if (dataMask != 0L) {
            // 设置RecyclerView的适配器
            RecyclerBindings.setAdapter(this.mImageList, adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 and drops pending bits; because 0x10 also satisfies the 0x12 mask, the
            // full pass sets the adapter as well, and a dropped 0x4 changes nothing in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8, 1, 2 and 6 select the view model, the adapter, the handler and the image picker;
        // any other id returns false.
        boolean retorno = true;
        if (8 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else if (1 == variableId) {
            setFeedbackData((ImagePickerAdapter) variable);
        } else if (2 == variableId) {
            setFeedbackHandler((FeedbackClick) variable);
        } else if (6 == variableId) {
            // The element type of the adapter is not checked at runtime by this cast.
            setImagePicker((BindingRecyclerViewAdapter<ImagePicker>) variable);
        } else {
            retorno = false;
        }
        return retorno;
    }

    public void setFeedbackData(ImagePickerAdapter feedbackData) {
        // Stored before 0x2 is set, so the pass the flag schedules reads the new adapter.
        this.imagePickerAdapter = feedbackData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setFeedbackHandler(FeedbackClick
                                           mFeedbackHandler) {

        // Read by onItemClick at click time; executeBindings never acts on 0x4, so no view changes
        // when the handler does.
        this.mPresenter = mFeedbackHandler;

        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }


    public void setImagePicker(BindingRecyclerViewAdapter<ImagePicker> mImagePicker) {
        // Only stored: no flag, notification or rebind, and executeBindings does not read it.
        this.mImagePicker = mImagePicker;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A null handler or a source id outside 1 to 4 makes the click do nothing.
        boolean variableValue = false;
        switch (sourceId) {
            case 1:
                variableValue = mPresenter != null;
                if (variableValue) {
                    mPresenter.selectType(0);
                }
                break;
            case 2:
                variableValue = mPresenter != null;
                if (variableValue) {
                    mPresenter.selectType(1);
                }
                break;
            case 3:
                variableValue = mPresenter != null;
                if (variableValue) {
                    mPresenter.selectType(2);
                }
                break;
            case 4:
                variableValue = mPresenter != null;
                if (variableValue) {
                    mPresenter.submit();
                }
                break;
        }
    }

    public void setViewModel(FeedbackViewModel viewModel) {
        // Only stored, like the image picker; executeBindings never reads it.
        this.mViewModel = viewModel;
    }
}
