package ge.lb.mobilebank.presentation.custom

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Lets through only Latin letters and spaces, the characters a name on a card can hold.
 */
class NameCharFilter : InputFilter {

    private val allowedPattern = Pattern.compile("^[a-zA-Z ]*$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        if (!allowedPattern.matcher(source.subSequence(start, end)).matches()) {
            return ""
        }
        return null
    }
}
