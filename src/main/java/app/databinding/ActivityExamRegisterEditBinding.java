/*
 * Holds the name and idCard inputs and the title text of an exam register edit layout, plus
 * presenter and view model slots for a data binding subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;

import app.exam.register.ExamRegisterFragment;

public abstract class ActivityExamRegisterEditBinding extends ViewDataBinding {

    public ExamRegisterFragment.ExamRegisterActions mPresenter;

    public ExamRegisterViewModel mViewModel;

    public final EditText idCard;

    public final EditText name;

    public final TextView titleText;

    /**
     * The title parameter is stored in titleText.
     */
    public ActivityExamRegisterEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, EditText idCard, EditText name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.idCard = idCard;
        this.name = name;
    }
}
