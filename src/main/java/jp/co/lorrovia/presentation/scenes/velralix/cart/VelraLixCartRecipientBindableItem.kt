/*
 * Binds three text fields (family name, given name, phone number) to a mutable recipient model in
 * a Groupie list. bind fills the fields from the model and sets their keyboard actions. Attaching
 * the view registers one watcher per field, and detaching removes it. Each watcher writes the new
 * text into the shared model and then calls the matching callback.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextFieldsBinding
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

data class VelraLixCartRecipientBindableItem(
    val cartRecipientUiModel: VelraLixCartRecipientUiModel,
    val onFamilyNameTextChanged: (Editable?) -> Unit,
    val onGivenNameTextChanged: (Editable?) -> Unit,
    val onPhoneNumberTextChanged: (Editable?) -> Unit
) : BindableItem<ViewDataBinding>(5) {

    /**
     * Each item keeps one instance of each watcher, so detach removes exactly the listeners that
     * attach added; creating new instances would leave the old ones registered.
     */
    val familyNameWatcher = FamilyNameWatcher()
    val givenNameWatcher = GivenNameWatcher()
    val phoneNumberWatcher = PhoneNumberWatcher()

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_recipient

    /**
     * 各入力欄に文字入力監視を登録します
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ViewDataBinding>) {
        // The generic argument is unchecked because of erasure; only GroupieViewHolder itself is verified at
        // runtime.
        viewHolder as GroupieViewHolder<TextFieldsBinding>
        // Because listeners are added here and removed on detach, a recycled EditText stops
        // reporting edits to an item it no longer shows.
        val binding = viewHolder.binding
        binding.fieldOne.textInputEditText.addTextChangedListener(familyNameWatcher)
        binding.fieldTwo.textInputEditText.addTextChangedListener(givenNameWatcher)
        binding.fieldThree.textInputEditText.addTextChangedListener(phoneNumberWatcher)
    }

    /**
     * 各入力欄の文字入力監視を解除します
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ViewDataBinding>) {
        viewHolder as GroupieViewHolder<TextFieldsBinding>
        val binding = viewHolder.binding
        binding.fieldOne.textInputEditText.removeTextChangedListener(familyNameWatcher)
        binding.fieldTwo.textInputEditText.removeTextChangedListener(givenNameWatcher)
        binding.fieldThree.textInputEditText.removeTextChangedListener(phoneNumberWatcher)
    }

    /**
     * データバインディングオブジェクトのみが与えられた状態で独自の処理を実行します
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        // This smart-casts binding for the rest of the method; a binding of any other type throws
        // ClassCastException here.
        binding as TextFieldsBinding

        // The fields are filled from the model, which the watchers keep current, so a rebound view
        // shows the latest typed text.
        binding.fieldOne.textInputEditText.setText(cartRecipientUiModel.familyName)
        binding.fieldTwo.textInputEditText.setText(cartRecipientUiModel.givenName)
        binding.fieldThree.textInputEditText.setText(cartRecipientUiModel.phoneNumber)
        // Only the first field gets this listener, and it receives the whole binding.
        binding.fieldOne.textInputEditText.setOnEditorActionListener(NextFieldEditorActionListener(binding))
        // The phone number field, the last of the three, gets the done IME action.
        binding.fieldThree.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // FormInputTypeSetter is posted to the root view, so it runs after bind has returned
        // rather than during it.
        binding.root.post(FormInputTypeSetter(binding))
    }

    /**
     * ラストネーム文字入力監視
     */
    inner class FamilyNameWatcher : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // The model is updated before the callback runs, so the callback already sees the new
            // value in cartRecipientUiModel.
            cartRecipientUiModel.familyName = p0.toString()
            onFamilyNameTextChanged(p0)
        }

        /**
         * Only afterTextChanged is used; the other two TextWatcher hooks are left empty.
         */
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }

    /**
     * ファーストネーム文字入力監視
     */
    inner class GivenNameWatcher : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // This follows the same order as the family name watcher: the model is updated first,
            // then the callback runs.
            cartRecipientUiModel.givenName = p0.toString()
            onGivenNameTextChanged(p0)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }

    /**
     * 電話番号文字入力監視
     */
    inner class PhoneNumberWatcher : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // The model is updated first, then the callback runs.
            cartRecipientUiModel.phoneNumber = p0.toString()
            onPhoneNumberTextChanged(p0)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }
}
