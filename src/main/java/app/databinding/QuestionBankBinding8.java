/*
 * Shows or hides two views according to two Boolean LiveData values from a QuestionBankViewModel.
 * setViewModel stores the model, sets bit 0x4 and requests a rebind. executeBindings then reads
 * getCollectListEmpty and getCollectListLoaded, registers them as observed slots 0 and 1, and
 * passes their unboxed values to ViewBindings.setGone for contentLayout and recyclerView. When a
 * registered LiveData changes, onFieldChange sets 0x1 or 0x2, so the next pass recomputes only the
 * matching view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindings;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class QuestionBankBinding8 extends QuestionBankListBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // Slot 0 is the root, slot 1 recyclerView and slot 2 contentLayout, so these entries fill
    // slots 3 and 4 of 5.
    VIEWS_WITH_IDS.put(R.id.ctb_question, 3);
    VIEWS_WITH_IDS.put(R.id.tv_questionWillOnline, 4);
  }

  // views
  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public QuestionBankBinding8(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.
        mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  public QuestionBankBinding8(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves the two observed-field slots used by updateLiveDataRegistration in
    // executeBindings.
    super(bindingComponent, root, 2
        , (CommonTopBarView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[4]
        );
    this.contentLayout.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 falls inside both masks 0xd and 0xe, so a full invalidation recomputes both views.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 8 is accepted; every other id returns false.
    if (8 == variableId) {
      setViewModel((QuestionBankViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(QuestionBankViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    // Bit 0x4 falls inside both masks, so a new model re-reads both LiveData and moves both
    // registrations to the new model's objects.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for getCollectListEmpty and
    // 1 for getCollectListLoaded. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstLiveData((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeSecondLiveData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeFirstLiveData(MutableLiveData<Boolean> FirstLiveData, int fieldId) {
    // A fieldId of 0 means the LiveData value itself changed. Any other id returns false, so
    // nothing is marked dirty.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }

  public final boolean onChangeSecondLiveData(MutableLiveData<Boolean> SecondLiveData, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
        dirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step, so the rest of the pass works on a
    // stable snapshot.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean firstLiveDataBoolean = false;
    boolean secondLiveDataBoolean = false;
    MutableLiveData<Boolean> firstLiveData = null;
    Boolean firstLiveDataValue = null;
    com.mirivan.cnc.viewmodel.question.QuestionBankViewModel viewModel = this.viewModel;
    MutableLiveData<Boolean> secondLiveData = null;
    Boolean secondLiveDataValue = null;

    // Mask 0xf covers all four bits, so a pass with no bits set skips every read.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x1|0x4|0x8: the first LiveData changed, the model was replaced, or everything
        // was invalidated. With only 0x2 set, 0x2 & 0xd is 0 and contentLayout is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContentVisible()
                    firstLiveData = viewModel.getCollectListEmpty();
                }
                // This runs even when firstLiveData is null. Registering null releases any
                // observer previously held in slot 0, such as one on an old model.
                this.updateLiveDataRegistration(0, firstLiveData);


                if (firstLiveData != null) {
                    // read viewModel.getContentVisible().getValue()
                    firstLiveDataValue = firstLiveData.getValue();
                }


                // a missing value counts as false
                firstLiveDataBoolean = ViewDataBinding.safeUnbox(firstLiveDataValue);
        }
        // 0xe is 0x2|0x4|0x8, the same rule applied to the second LiveData.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getListVisible()
                    secondLiveData = viewModel.getCollectListLoaded();
                }
                this.updateLiveDataRegistration(1, secondLiveData);


                if (secondLiveData != null) {
                    // read viewModel.getListVisible().getValue()
                    secondLiveDataValue = secondLiveData.getValue();
                }


                // a missing value counts as false
                secondLiveDataBoolean = ViewDataBinding.safeUnbox(secondLiveDataValue);
        }
    }
    // The mask is checked again so a view changes only when its value was recomputed above;
    // otherwise its visibility is left as it was.
    if ((dirtyFlags & 0xdL) != 0) {

      ViewBindings.setGone(this.contentLayout, firstLiveDataBoolean);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      ViewBindings.setGone(this.recyclerView, secondLiveDataBoolean);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.getContentVisible()
      flag 1 (0x2L): viewModel.getListVisible()
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
