/*
 * Keeps a PhotoView and a ProgressBar from one layout in final fields. With no bound variables and
 * a local field count of 0, it serves only as typed view access.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ProgressBar progressBar;

    public PhotoViewBinding(Object bindingComponent, View root, PhotoView photoView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.photoView = photoView;
        this.progressBar = progressBar;
    }
}
