/*
 * Holds a card with a title and two nested BadgeTextBinding panels, left and right, inside a
 * ConstraintLayout.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class DualPanelBinding extends ViewDataBinding {

    @NonNull
    public final LDICardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BadgeTextBinding leftPanel;

    @NonNull
    public final BadgeTextBinding rightPanel;

    @NonNull
    public final LDITextView titleText;

    /**
     * leftPanel and rightPanel share a type, so swapping them compiles and mirrors the panels.
     * super receives 2, one local field for each nested panel.
     */
    public DualPanelBinding(Object bindingComponent, View root, BadgeTextBinding leftPanel, LDITextView titleText, BadgeTextBinding rightPanel, LDICardView card, ConstraintLayout container) {
        super(bindingComponent, root, 2);
        this.leftPanel = leftPanel;
        this.titleText = titleText;
        this.rightPanel = rightPanel;
        this.card = card;
        this.container = container;
    }
}
