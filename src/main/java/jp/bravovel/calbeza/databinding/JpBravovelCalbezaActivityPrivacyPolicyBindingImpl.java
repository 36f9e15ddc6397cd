/*
 * Wires the privacy-policy layout to its base binding. The constructor maps the root and two
 * id-found views into a three-slot array, passes slots 1 and 2 to the base as a WebView and a
 * View, and marks the binding dirty. Setting the view model stores it, sets the dirty bit and
 * requests a rebind. executeBindings only clears the bits. mDirtyFlags is read and written under
 * the instance lock.
 */
package jp.bravovel.calbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.bravovel.calbeza.R;

/**
 * Binds jp_bravovel_calbeza_activity_privacy_policy. Slot 0 is the root; slots 1 to 2 are the views and included layouts found by id.
 * The layout holds no binding expressions, so a variable set here is kept for the callers that read it back.
 */
public class JpBravovelCalbezaActivityPrivacyPolicyBindingImpl extends JpBravovelCalbezaActivityPrivacyPolicyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These numbers are slot indexes in the array that mapBindings fills, and they must agree
        // with the casts of bindings[1] and bindings[2] in the private constructor.
        sViewsWithIds.put(R.id.agreementView, 1);
        sViewsWithIds.put(R.id.containerTab, 2);
    }

    public JpBravovelCalbezaActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root in slot 0 plus the two views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private JpBravovelCalbezaActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses; while it is set, hasPendingBindings returns
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and any other id returns false. A value of another type
        // fails the cast with a ClassCastException.
        if (3 == variableId) {
            setPrivacyPolicyViewModel((jp.bravovel.calbeza.ui.agreement.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrivacyPolicyViewModel(@Nullable jp.bravovel.calbeza.ui.agreement.PrivacyPolicyViewModel privacyPolicyViewModel) {
        this.mPrivacyPolicyViewModel = privacyPolicyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change under the same id 3 that setVariable
        // accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced with 0x1 by invalidateAll, which the constructor calls
     * after this initializer has run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
