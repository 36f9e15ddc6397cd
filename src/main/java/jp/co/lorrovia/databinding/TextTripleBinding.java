/*
 * Binds three text views, title, subtitle and footer, and three bindable String values named after
 * them. Each string has an abstract setter, implemented by a subclass, and a getter that returns
 * the stored field, which may be null. No observed-field slots are reserved.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextTripleBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView titleView;

    @NonNull
    public final LDITextView subtitleView;

    @NonNull
    public final LDITextView footerView;

    @Bindable
    public String mTitle;

    @Bindable
    public String mSubtitle;

    @Bindable
    public String mFooter;

    public TextTripleBinding(Object bindingComponent, View root, LDITextView titleView, LDITextView subtitleView,
                                LDITextView footerView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Null is permitted, so a cleared title reads back as null from getTitle.
     */
    public abstract void setTitle(@Nullable String value);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String value);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setFooter(@Nullable String value);

    @Nullable
    public String getFooter() {
        return mFooter;
    }
}
