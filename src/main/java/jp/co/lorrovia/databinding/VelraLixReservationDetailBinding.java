/*
 * Base binding for a reservation's barcode area. It holds a barcode image, three text views, two
 * ConstraintLayout Groups and a frame container, plus one bindable
 * VelraLixReservationDetailBarcodeUiModel. The setter is abstract, so a subclass has to store the
 * model and update the views, while the getter reads the public field. Each Group toggles
 * visibility for every view it references.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailBarcodeUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class VelraLixReservationDetailBinding extends ViewDataBinding {

    @NonNull
    public final LDIImageView barcodeImage;

    /**
     * Setting this Group's visibility hides or shows all its referenced views together, and
     * barcodeGroup works the same way.
     */
    @NonNull
    public final Group errorMessageGroup;

    @NonNull
    public final Group barcodeGroup;

    @Bindable
    public VelraLixReservationDetailBarcodeUiModel reservationDetailModel;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LDITextView beforeCollectableMessageText;

    @NonNull
    public final LDITextView barcodeNumberText;

    @NonNull
    public final LDITextView errorMessageText;

    /**
     * Arguments arrive in a different order from the field declarations, and each is stored by
     * name. super gets 0 observable local fields.
     */
    public VelraLixReservationDetailBinding(Object obj, View view, @NonNull Group barcodeGroup, @NonNull Group errorMessageGroup, @NonNull LDIImageView barcodeImage, @NonNull LDITextView barcodeNumberText, @NonNull LDITextView beforeCollectableMessageText, @NonNull LDITextView errorMessageText, @NonNull FrameLayout frameContainer) {
        super(obj, view, 0);
        this.barcodeGroup = barcodeGroup;
        this.errorMessageGroup = errorMessageGroup;
        this.barcodeImage = barcodeImage;
        this.barcodeNumberText = barcodeNumberText;
        this.beforeCollectableMessageText = beforeCollectableMessageText;
        this.errorMessageText = errorMessageText;
        this.frameContainer = frameContainer;
    }

    public abstract void setReservationDetailModel(@Nullable VelraLixReservationDetailBarcodeUiModel reservationDetailModel);

    @Nullable
    public VelraLixReservationDetailBarcodeUiModel getReservationDetailModel() {
        return reservationDetailModel;
    }
}
