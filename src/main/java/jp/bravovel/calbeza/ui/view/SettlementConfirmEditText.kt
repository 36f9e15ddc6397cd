/*
 * Number field that reformats its text as the user types: when the text with commas stripped
 * parses as a Long, it is rewritten through toStringWithComma and the cursor keeps its distance
 * from the end. A text of exactly "0" is cleared, the back key is held before the IME sees it, and
 * the text selection menu keeps only cut. The watcher and the action mode callback are set up in
 * every constructor.
 */
package jp.bravovel.calbeza.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import jp.bravovel.calbeza.util.extension.removeComma
import jp.bravovel.calbeza.util.extension.toStringWithComma

class SettlementConfirmEditText  : AppCompatEditText {

    /**
     * Updated in beforeTextChanged, so onTextChanged can skip calls where the text did not really
     * change.
     */
    private var previousText: String = text.toString()

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            text?.also {
                previousText = it.toString()
            }
        }

        override fun onTextChanged(receivedText: CharSequence?, start: Int, before: Int, count: Int) {
            val text = receivedText?.toString() ?: return
            // Also ends the second pass caused by setTextKeepState, since the reformatted text
            // then formats to itself.
            if (previousText == text) return

            // Text that does not parse, including values beyond the Long range, is left as typed.
            text.removeComma().toLongOrNull()?.apply {
                val newText = this.toStringWithComma()
                if (newText == text) return
                // Counts the characters after the cursor; for "1234|5" this is 1, so in "12,345"
                // the cursor goes to 6 - 1 = 5, giving "12,34|5".
                val selection = text.length - selectionEnd
                // Calls the watcher again, but that pass stops once the new text formats to
                // itself.
                setTextKeepState(newText)
                setSelection((newText.length - selection).coerceAtLeast(0))
            }
        }

        override fun afterTextChanged(receiveText: Editable?) {
            // 先頭が 0 の場合は入力させない
            text?.also {
                // matches needs the whole text to match, so only a text of exactly "0" is cleared
                // here.
                if (it.matches(Regex("^0"))) {
                    setText("")
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        addTextChangedListener(watcher)
        setCustomSelectionActionModeCallback(actionModeCallback)
        setCustomInsertionActionModeCallback(actionModeCallback)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addTextChangedListener(watcher)
        setCustomSelectionActionModeCallback(actionModeCallback)
        setCustomInsertionActionModeCallback(actionModeCallback)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        addTextChangedListener(watcher)
        setCustomSelectionActionModeCallback(actionModeCallback)
        setCustomInsertionActionModeCallback(actionModeCallback)
    }

    /**
     * From System keyboard press the back button none operation from keyboard.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?) =
        if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyPreIme(keyCode, event)

    /*
      copy, paste
     */
    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        // Replaces the default menu with a single item that has the cut id and title.
        override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            // remove all default menu object, I just need cut menu.
            val item = menu?.findItem(android.R.id.cut)?.let {
                menu.clear()
                menu.add(0, it.itemId, 0, it.title)
            }

            // With no cut item, false is returned and the action mode does not start.
            return item != null
        }

        // Returning false means the menu built in onCreateActionMode is not changed afterwards.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        // Returning false leaves the handling of the clicked cut item to the view itself.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}
