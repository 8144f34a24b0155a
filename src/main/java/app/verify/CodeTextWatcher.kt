package app.verify

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches one digit field of the verification code. Once it holds a digit, the next field is
 * enabled and focused; on the last field (no [next]) [onComplete] runs instead.
 */
class CodeTextWatcher(
    private val next: EditText?,
    private val editText: EditText,
    private val onComplete: (() -> Unit)?,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty() || !editText.isEnabled) return
        if (next != null) {
            next.isEnabled = true
            next.requestFocus()
        } else {
            onComplete?.invoke()
        }
    }
}
