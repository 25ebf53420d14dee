/*
 * A vertical LinearLayout holding a borderless EditText over a thin black line, so the line
 * replaces the field's own underline. Text goes in and out only through setText, the text
 * property, the filters and the watchers, all passed on to the inner EditText.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ge.lb.mobilebank.R

/**
 * A text field drawn over a one-line underline; text returns the typed text as a String.
 */
class UnderlineEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val editText = EditText(context)

    init {
        orientation = VERTICAL
        // Without its background, the EditText draws no underline of its own.
        editText.background = null
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The line's height is 1 in pixels, not dp.
        addView(View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        }, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    val text: String
        get() = editText.text.toString()

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Replaces every filter already on the field rather than adding to them.
     */
    fun setFilter(filters: Array<InputFilter>) {
        editText.filters = filters
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }
}
