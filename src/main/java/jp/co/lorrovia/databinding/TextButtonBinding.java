/*
 * Holds a title text view and a filled action button from one layout, assigned once in the
 * constructor, with no bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextButtonBinding extends ViewDataBinding {
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final LDIButtonFilled actionButton;

    public TextButtonBinding(Object _bindingComponent, View _root, LDITextView ldiTextView, LDIButtonFilled ldiButtonFilled) {
        // No local observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = ldiTextView;
        this.actionButton = ldiButtonFilled;
    }
}
