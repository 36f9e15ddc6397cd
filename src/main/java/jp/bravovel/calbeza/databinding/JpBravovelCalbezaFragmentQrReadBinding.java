/*
 * Declares the binding type for the QR-read layout, with its inflate and bind factories. Each
 * factory that takes no component passes DataBindingUtil's default component to its counterpart.
 * The inflater-only forms inflate with no parent and without attaching. bind() wraps a view that
 * is already inflated. The view model field is @Bindable, and subclasses store it through
 * setReadQrCodeViewModel.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;

/**
 * Binding for the jp_bravovel_calbeza_fragment_qr_read layout. The QR reading screen; the fragment finds its views by id.
 */
public abstract class JpBravovelCalbezaFragmentQrReadBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setter and returned by getReadQrCodeViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected jp.bravovel.calbeza.ui.home.ReadQrCodeViewModel mReadQrCodeViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the implementation passes
     * 0.
     */
    protected JpBravovelCalbezaFragmentQrReadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReadQrCodeViewModel(@Nullable jp.bravovel.calbeza.ui.home.ReadQrCodeViewModel readQrCodeViewModel);

    @Nullable
    public jp.bravovel.calbeza.ui.home.ReadQrCodeViewModel getReadQrCodeViewModel() {
        return mReadQrCodeViewModel;
    }

    @NonNull
    public static JpBravovelCalbezaFragmentQrReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JpBravovelCalbezaFragmentQrReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (JpBravovelCalbezaFragmentQrReadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jp_bravovel_calbeza_fragment_qr_read, root, attachToRoot, component);
    }

    @NonNull
    public static JpBravovelCalbezaFragmentQrReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JpBravovelCalbezaFragmentQrReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are not applied to any container, and the
        // caller must attach the root itself.
        return (JpBravovelCalbezaFragmentQrReadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jp_bravovel_calbeza_fragment_qr_read, null, false, component);
    }

    public static JpBravovelCalbezaFragmentQrReadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JpBravovelCalbezaFragmentQrReadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding type to create for the given view.
        return (JpBravovelCalbezaFragmentQrReadBinding) bind(component, view, R.layout.jp_bravovel_calbeza_fragment_qr_read);
    }
}
