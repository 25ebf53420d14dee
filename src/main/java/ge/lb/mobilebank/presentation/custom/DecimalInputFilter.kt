package ge.lb.mobilebank.presentation.custom

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    /**
     * The pattern accepts up to digitsBeforeZero digits with an optional fraction of up to
     * digitsAfterZero digits, an empty string, or ".".
     */
    private val allowedPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+((\\.[0-9]{0," + (digitsAfterZero) + "})?)||(\\.)?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sourceString = source.subSequence(start, end).toString()
        val destString = dest.subSequence(0, dstart).toString()
        // The text after the edit is built from the original prefix, the new input and the
        // untouched suffix, and is validated as a whole.
        val resultingTxt = destString + sourceString + dest.subSequence(dend, dest.length).toString()

        var result: String? = resultingTxt

        val matcher = allowedPattern.matcher(resultingTxt)
        // Leading zeros are stripped and a leading 0 is put back before a leading dot; any change
        // means the input is rejected, e.g. "007" or "00.5".
        result = result!!.replace(("^0+(?!$)").toRegex(), "")
        if ((result.startsWith("."))) {
            result = "0$result"
        }
        // "" rejects the whole edit; null keeps the source as typed.
        return if (!matcher.matches() || result != resultingTxt) {
            ""
        } else {
            null
        } // null = allow suggested (valid) replacement
    }

}
