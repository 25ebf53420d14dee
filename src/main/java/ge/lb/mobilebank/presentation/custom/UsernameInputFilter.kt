/*
 * Rejects any insertion that contains a character other than a Latin letter, a digit, an
 * underscore, a dot, an at sign or a hyphen; allowed input passes unchanged.
 */
package ge.lb.mobilebank.presentation.custom

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class UsernameInputFilter : InputFilter {

    private val allowedPattern = Pattern.compile("^[0-9a-zA-Z_.@-]*$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        // The whole source is matched, not just start to end. One bad character discards the
        // entire insertion, e.g. pasting "ab c" adds nothing.
        if (!allowedPattern.matcher(source).matches()) {
            return ""
        } // null = allow suggested (valid) replacement
        return null
    }

}
