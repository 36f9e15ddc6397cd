/*
 * Connects the OK button of the point card switch dialog to the fragment that opened it. The
 * dialog fragment builds this handler from its view binding, the card type and the change type.
 * The dialog calls invoke with three arguments. The handler reads the register checkbox at press
 * time and sends it to the target fragment together with the fragment's target request code.
 */
package jp.co.lorrovia.presentation.scenes.home;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import shared.base.app.databinding.SwitchPointCardDialogBinding;
import shared.base.app.domain.entity.PointCardType;
import shared.base.app.domain.model.home.pointcard.PointCardChange.ChangeType;
import shared.base.app.presentation.item.pointcard.PointCardInfo;

// Passes the OK press on to the target fragment when it listens for point card switches.
public final class OkClickHandler extends Lambda implements Function3 {
    public final SwitchPointCardDialogBinding binding;
    public final SwitchPointCardDialogFragment fragment;
    public final PointCardType pointCardType;
    public final ChangeType changeType;

    public final void onOkClicked(@NotNull DialogInterface dialogInterface) {
        Fragment targetFragment = this.fragment.getTargetFragment();
        // A target that does not implement the listener is treated as absent, so the press then
        // notifies no one.
        if (!(targetFragment instanceof SwitchPointCardDialogFragment.OnPointCardSwitchListener)) {
            targetFragment = null;
        }
        if (((SwitchPointCardDialogFragment.OnPointCardSwitchListener) targetFragment) != null) {
            SwitchPointCardDialogFragment
                    .OnPointCardSwitchListener onPointCardSwitchListener = (SwitchPointCardDialogFragment
                            .OnPointCardSwitchListener) targetFragment;
            PointCardType pointCardType = this.pointCardType;
            CheckBox checkBox = this.binding.checkRegisterZalnoria;
            // Reading the checkbox here picks up the user's final choice, and the request code
            // lets the listener tell apart the dialogs it started.
            onPointCardSwitchListener.onPointCardSwitched(pointCardType, checkBox.isChecked(), this.fragment.getTargetRequestCode(), this.changeType);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first argument is cast and used, and Unit.INSTANCE serves as the Kotlin
        // function result.
        onOkClicked((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public OkClickHandler(SwitchPointCardDialogBinding binding, SwitchPointCardDialogFragment fragment,
            PointCardInfo pointCardInfo, PointCardType pointCardType, ChangeType changeType, String oldPointCardId) {
        // The arity of 3 matches the three-argument invoke.
        super(3);
        this.binding = binding;
        this.fragment = fragment;
        this.pointCardType = pointCardType;
        this.changeType = changeType;
    }
}
