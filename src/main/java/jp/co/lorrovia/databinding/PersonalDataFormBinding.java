/*
 * Concrete binding for a personal data form that finds its views by id and hands the typed widgets
 * to RegistrationFormBinding. The public constructor asks mapBindings to fill a 50-slot array
 * using viewIndexMap. The private constructor then casts chosen slots into the superclass fields,
 * clears the root tag, registers itself on the root and marks everything dirty. The layout binds
 * no variables or observable fields, so executeBindings only clears the pending flags.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDIRadioButton;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class PersonalDataFormBinding extends RegistrationFormBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; numbering starts at 1
     * because slot 0 is left for the root ConstraintLayout read as os[0].
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.labelNotice, 1);
        viewIndexMap.put(R.id.labelMailddress, 2);
        viewIndexMap.put(R.id.labelMailAddressSymbol, 3);
        viewIndexMap.put(R.id.frameMailAddress, 4);
        viewIndexMap.put(R.id.txtMailAddress, 5);
        viewIndexMap.put(R.id.labelKanji, 6);
        viewIndexMap.put(R.id.frameKanjiName, 7);
        viewIndexMap.put(R.id.txtKanjiName, 8);
        viewIndexMap.put(R.id.labelKanaName, 9);
        viewIndexMap.put(R.id.labelKanaNameSymbol, 10);
        viewIndexMap.put(R.id.frameKanaName, 11);
        viewIndexMap.put(R.id.txtKanaName, 12);
        viewIndexMap.put(R.id.labelPersonalDataCaption, 13);
        viewIndexMap.put(R.id.labelPhone, 14);
        viewIndexMap.put(R.id.framePhone, 15);
        viewIndexMap.put(R.id.txtPhone, 16);
        viewIndexMap.put(R.id.labelBirthday, 17);
        viewIndexMap.put(R.id.labelBirthdayCaption, 18);
        viewIndexMap.put(R.id.frameTxtBirthdayYear, 19);
        viewIndexMap.put(R.id.txtBirthdayYear, 20);
        viewIndexMap.put(R.id.labelBirthdayYear, 21);
        viewIndexMap.put(R.id.frameTxtBirthdayMonth, 22);
        viewIndexMap.put(R.id.txtBirthdayMonth, 23);
        viewIndexMap.put(R.id.labelBirthdayMonth, 24);
        viewIndexMap.put(R.id.frameTxtBirthdayDay, 25);
        viewIndexMap.put(R.id.txtBirthdayDay, 26);
        viewIndexMap.put(R.id.labelBirthdayDay, 27);
        viewIndexMap.put(R.id.labelBirthdayError, 28);
        viewIndexMap.put(R.id.labelGender, 29);
        viewIndexMap.put(R.id.radioGroupSex, 30);
        viewIndexMap.put(R.id.checkMan, 31);
        viewIndexMap.put(R.id.checkWoman, 32);
        viewIndexMap.put(R.id.checkNoGender, 33);
        viewIndexMap.put(R.id.labelPostalCode, 34);
        viewIndexMap.put(R.id.framePostalCodeAndAddressSearch, 35);
        viewIndexMap.put(R.id.txtPostalCode, 36);
        viewIndexMap.put(R.id.btnSearchAddress, 37);
        viewIndexMap.put(R.id.labelPostalCodeError, 38);
        viewIndexMap.put(R.id.labelPrefecture, 39);
        viewIndexMap.put(R.id.framePrefecture, 40);
        viewIndexMap.put(R.id.btnPrefecture, 41);
        viewIndexMap.put(R.id.labelAddress, 42);
        viewIndexMap.put(R.id.frameAddress, 43);
        viewIndexMap.put(R.id.txtAddress, 44);
        viewIndexMap.put(R.id.labelBuilding, 45);
        viewIndexMap.put(R.id.frameBuilding, 46);
        viewIndexMap.put(R.id.txtBuilding, 47);
        viewIndexMap.put(R.id.guidelineStart, 48);
        viewIndexMap.put(R.id.guidelineEnd, 49);
    }

    /**
     * Dirty bits. The field starts with every bit set, the constructor's invalidateAll replaces
     * that with 0x1, and executeBindings clears it to 0.
     */
    public long pendingFlags = -1;

    public PersonalDataFormBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 50 is one more than the highest slot in viewIndexMap (49), so every mapped index fits in
        // the array.
        this(component, view, mapBindings(component, view, 50, null, viewIndexMap));
    }

    /**
     * The argument order must match RegistrationFormBinding's constructor; for example,
     * txtMailAddress is stored at slot 5, so os[5] becomes the sixteenth widget argument. The
     * remaining labels, every frame and both guidelines are mapped but not passed on.
     */
    private PersonalDataFormBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] os) {
        super(component, view,
                (LDIButtonLiner) os[41],
                (LDIButtonLiner) os[37],
                (LDIRadioButton) os[31],
                (LDIRadioButton) os[33],
                (LDIRadioButton) os[32],
                (LDITextView) os[28],
                (LDITextView) os[38],
                (RadioGroup) os[30],
                (LDITextField) os[44],
                (LDITextField) os[26],
                (LDITextField) os[23],
                (LDITextField) os[20],
                (LDITextField) os[47],
                (LDITextField) os[12],
                (LDITextField) os[8],
                (LDITextField) os[5],
                (LDITextField) os[16],
                (LDITextField) os[36]
                );
        ((ConstraintLayout) os[0]).setTag(null);
        // Registers this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which gives the same result because 0x1 is the
                // only flag this layout uses.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed; once executeBindings clears the
            // flags, this returns false.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; executeBindings reads no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags, because there are no expressions to evaluate.
            this.pendingFlags = 0;
        }
    }
}
