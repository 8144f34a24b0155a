/*
 * A function object that returns an EditText's current text as a String, shared through
 * TEXT_GETTER.
 */
package app.verify

import android.widget.EditText

class TextGetter : (EditText) -> String {

    override fun invoke(editText: EditText): String {
        return editText.text.toString()
    }

    companion object {
        val TEXT_GETTER = TextGetter()
    }
}
