/*
 * Limits what can be typed or pasted into a field to digits and uppercase Latin letters, dropping
 * each other character but keeping the rest of the insertion. Lowercase letters are dropped, not
 * converted. A SpannableStringBuilder source is edited in place and returned; any other source
 * yields a new plain string of the kept characters.
 */
package ge.lb.mobilebank.presentation.custom

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Lets through only digits and uppercase Latin letters.
 */
class AlphanumericUpperFilter : InputFilter {
    private val allowedPattern = Pattern.compile("[0-9A-Z]*")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        return (source as? SpannableStringBuilder)?.let { spanableSource ->
            for (i in (start..end - 1).reversed()) {
                val currentChar = source[i].toString()

                if (!allowedPattern.matcher(currentChar).matches()) {
                    spanableSource.delete(i, i + 1)
                }
            }
            source
        } ?: let {
            val filteredStringBuilder = StringBuilder()

            for (i in start until end) {
                val currentChar = source[i].toString()

                if (allowedPattern.matcher(currentChar).matches()) {
                    filteredStringBuilder.append(currentChar)
                }
            }
            filteredStringBuilder.toString()
        }
    }
}
