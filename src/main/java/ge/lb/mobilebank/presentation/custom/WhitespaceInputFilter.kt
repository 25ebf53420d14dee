package ge.lb.mobilebank.presentation.custom

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the text from starting with whitespace (tag names are trimmed anyway); written from its
 * one caller, TagDetailsActivity.
 */
class WhitespaceInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        if (dstart == 0 && start < end && source[start].isWhitespace()) {
            return ""
        } // null = keep the input as typed
        return null
    }

}
