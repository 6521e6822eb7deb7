/*
 * Keeps two image views fixed at construction, plus an image-picker data object and a click
 * presenter that start null until the user of the binding sets them. Being abstract, the class is
 * only built through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.bean.ImagePicker;

import app.feedback.ui.FeedbackFragment;

public abstract class ImagePickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    public ImagePicker mImagePicker;
    public FeedbackFragment.ImagePickClick mPresenter;

    /**
     * This constructor will create a real object.
     */
    public ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView1, ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

}
