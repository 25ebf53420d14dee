/*
 * A password field built from an EditText, a strength label and an icon laid out in one row, where
 * the label and the icon share one status slot at the end. The text itself is reached only through
 * getText, addTextWatcher and the focus listener, which all go to the inner EditText. showIcon,
 * showStrength and hideStatus each set both status views' visibility, so at most one of them shows
 * at a time.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength

/**
 * A password field with a status slot at its end: either a valid/invalid icon or the strength
 * label of the new password. getText returns the typed text as a String.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val strengthView = TextView(context)
    private val iconView = ImageView(context)

    /**
     * The focus listener is kept here rather than set on the EditText, so setting or clearing it
     * needs no re-registration; while it is null, focus changes are ignored.
     */
    private var focusListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The hint comes from the android:hint attribute given in XML and is null when none is
        // given; the TypedArray is recycled right after it is read.
        editText.hint = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).run { getText(0).also { recycle() } }
        // Width 0 with weight 1 gives the text field all of the row's width that the two status
        // views leave over.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(strengthView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The status slot starts empty.
        hideStatus()
        // Registered only once: the lambda reads focusListener at every change, so a later set or
        // clear takes effect at once.
        editText.setOnFocusChangeListener { _, hasFocus -> focusListener?.invoke(hasFocus) }
    }

    fun getText(): String = editText.text.toString()

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        focusListener = listener
    }

    fun clearFocusListener() {
        focusListener = null
    }

    // The icon replaces the strength label.
    fun showIcon(@DrawableRes iconRes: Int) {
        strengthView.visibility = View.GONE
        iconView.setImageResource(iconRes)
        iconView.visibility = View.VISIBLE
    }

    // The strength label replaces the icon.
    fun showStrength(strength: PasswordStrength) {
        iconView.visibility = View.GONE
        // Both the colour and the label text come from resource ids carried by the
        // PasswordStrength value.
        strengthView.setTextColor(ContextCompat.getColor(context, strength.colorRes))
        strengthView.setText(strength.strRes)
        strengthView.visibility = View.VISIBLE
    }

    fun hideStatus() {
        iconView.visibility = View.GONE
        strengthView.visibility = View.GONE
    }
}
