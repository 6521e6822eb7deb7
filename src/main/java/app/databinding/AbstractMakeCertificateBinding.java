/*
 * Declares fourteen view fields plus the view model and the CertificateActions presenter for a
 * certificate screen binding. A subclass looks the views up in the inflated layout and hands them
 * to this constructor in parameter order, then sets mViewModel and mPresenter through its setters.
 * The view fields are final, so each keeps the view it received at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buycourse.ui.MakeCertificateFragment;

import com.mirivan.cnc.viewmodel.MakeCertificateViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class AbstractMakeCertificateBinding extends ViewDataBinding {

    /**
     * Left non-final so setters can replace it after construction; code that reads it must allow
     * null until one is set.
     */
    public MakeCertificateViewModel mViewModel;
    /**
     * Also non-final, and null until a presenter is set.
     */
    public MakeCertificateFragment.CertificateActions mPresenter;
    public final ImageView backImage;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final CommonTopBarView topBar;
    public final EditText inputText;
    public final Guideline guideline;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstLabel;
    public final Button submitButton;
    public final TextView statusText;
    public final TextView errorText;
    public final TextView hintText;
    public final Button saveButton;

    public AbstractMakeCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImage,
        ConstraintLayout firstLayout,
        ConstraintLayout secondLayout,
        CommonTopBarView topBar,
        EditText inputText,
        Guideline guideline,
        ImageView firstImage,
        ImageView secondImage,
        TextView firstLabel,
        Button submitButton,
        TextView statusText,
        TextView errorText,
        TextView hintText,
        Button saveButton
    ) {
        // The local field count passed here sets how many observable slots the base class tracks
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.topBar = topBar;
        this.inputText = inputText;
        this.guideline = guideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLabel = firstLabel;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.saveButton = saveButton;
    }
}
