/*
 * Wraps one EditText with a label, an optional description and divider, a check button, an icon
 * and a password-strength text. It restyles them as the field gains or loses focus. The init block
 * inflates the layout, copies XML attributes onto the child views, and installs a focus listener
 * that restyles background, label and description before forwarding the focus state to an optional
 * callback. Public methods look children up by id on each call and change visibility, input
 * filters or the field's right padding. That padding is recomputed whenever something is shown at
 * the field's end so text does not run under it.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat


import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength

// FocusableEditText
// Layout: R.layout.focusable_edit_text
// Features:
// - Label text (gray when not focused)
// - Optional description text
// - Input type configurable via XML
// - Hint text
// - State styles:
//     - inactive: inactive rounded bg
//     - focused: white rounded bg
//     - filled: white rounded bg


class FocusableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both flags are set to true in init and can then be turned off by XML; only the focus
     * listener reads them.
     */
    private var keepDescriptionVisible: Boolean = false
    private var keepIconVisible: Boolean = false


    /**
     * Runs at the end of every focus change, after the view has restyled itself; null means nobody
     * is told.
     */
    private var focusChangeListener: ((Boolean) -> Unit)? = null

    init {
        keepDescriptionVisible = true
        keepIconVisible = true
        inflate(context, R.layout.focusable_edit_text, this)

        val etField = findViewById<EditText>(R.id.etField)

        context.theme.obtainStyledAttributes(attrs, R.styleable.FocusableEditText, 0, 0).apply {
            try {
                getString(R.styleable.FocusableEditText_fetLabel)?.let {
                    findViewById<TextView>(R.id.tvLabel).apply {
                        visibility = View.VISIBLE
                        text = it
                    }
                }

                getString(R.styleable.FocusableEditText_fetDescription)?.let {
                    findViewById<TextView>(R.id.tvDescription).text = it
                }

                // A missing inputType attribute keeps the field's own input type from the layout.
                getInt(R.styleable.FocusableEditText_fetInputType, etField.inputType).let {
                    etField.inputType = it
                }

                getString(R.styleable.FocusableEditText_fetHint)?.let {
                    if (it.isNotEmpty())  // only apply hint if actually set
                        etField.hint = it
                }
                // The current value true is the default, so each flag becomes false only when the
                // XML says so.
                keepDescriptionVisible = getBoolean(R.styleable.FocusableEditText_fetKeepDescriptionVisible, keepDescriptionVisible)
                keepIconVisible = getBoolean(R.styleable.FocusableEditText_fetKeepIconVisible, keepIconVisible)
            } finally {
                recycle()
            }
        }

        // On focus the field turns white, and the description, divider and label are highlighted
        // when they have text. On blur the label goes grey and medium, while the inactive
        // background and the hidden description apply only when the field is empty, so a filled
        // field keeps its white look.
        etField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //change bg to white if focus
                etField.setBackgroundResource(R.drawable.round_white_bg)

                val tvDescription = findViewById<TextView>(R.id.tvDescription)
                if (tvDescription.text.isNotEmpty()) {
                    // if description is not empty
                    tvDescription.visibility = View.VISIBLE
                    findViewById<View>(R.id.descriptionDivider).visibility = View.VISIBLE
                }

                val tvLabel = findViewById<TextView>(R.id.tvLabel)
                if (tvLabel.text.isNotEmpty()) {
                    //if label is not empty
                    setLabelActiveStyle()
                }
            } else {
                // if description is not empty
                val tvDescription = findViewById<TextView>(R.id.tvDescription)
                // A typed value keeps the description and divider shown after focus leaves.
                if (tvDescription.text.isNotEmpty() && etField.text.isEmpty()) {
                    tvDescription.visibility = View.GONE
                    findViewById<View>(R.id.descriptionDivider).visibility = View.GONE
                }

                val tvLabel = findViewById<TextView>(R.id.tvLabel)
                if (tvLabel.text.isNotEmpty()) {
                    tvLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_text_color
                        )
                    ) // label color grey
                    tvLabel.typeface = ResourcesCompat.getFont(
                        context,
                        R.font.liberty_nus_medium
                    ) // setting font family to medium
                }

                //change bg to inactive if no focus and no value in the field
                if (etField.text.isEmpty()) {
                    etField.setBackgroundResource(R.drawable.round_inactive_bg)
                }

                // This runs after the empty-field check, so with the flag off the description
                // hides on every blur, even when the field has text.
                if (!keepDescriptionVisible) tvDescription.visibility = View.GONE
            }

            // This runs after either branch, so with keepIconVisible off the divider ends hidden
            // even right after the focus branch showed it.
            if (!keepIconVisible) findViewById<View>(R.id.descriptionDivider).visibility = View.GONE

            focusChangeListener?.invoke(hasFocus)
        }
    }

    fun setFocusChangeListener(listener: (Boolean) -> Unit) {
        this.focusChangeListener = listener
    }

    fun clearFocusChangeListener() {
        this.focusChangeListener = null
    }

    fun setSelection(index: Int) {
        val etField = findViewById<EditText>(R.id.etField)
        etField.setSelection(index)
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        findViewById<EditText>(R.id.etField).addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        findViewById<EditText>(R.id.etField).removeTextChangedListener(textWatcher)
    }



    /**
     * Assigning filters replaces every earlier filter, including AllCaps from setAllCapsFilter, so
     * the last filter call wins.
     */
    fun limitLengthTo50() {
        val editText = findViewById<EditText>(R.id.etField)
        editText.filters = arrayOf(InputFilter.LengthFilter(50))
    }

    //Designates dynamic hint
    fun setHint(hintText: String) {
        val etField = findViewById<EditText>(R.id.etField)
        etField.hint = hintText
    }

    //sets max length of characters etc if setMaxLength(2) - 2 characters can be entered only in the field
    fun setMaxLength(length: Int) {
        val editText = findViewById<EditText>(R.id.etField)
        // Like the other filter setters, this array replaces all earlier filters. setMaxLength(2)
        // therefore also drops any uppercase filter.
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    //sets the button visibility
    fun setCheckButtonVisible(visible: Boolean) {
        if (visible) {
            val b = findViewById<Button>(R.id.checkButton)
            b.visibility = VISIBLE
            findViewById<AppCompatImageView>(R.id.iconView).visibility = GONE
            // The right padding becomes the button width plus the start padding. For example, a
            // 120 px button with 16 px start padding gives 136, so text stops before the button.
            setEditTextRightPadding(b.width + findViewById<EditText>(R.id.etField).paddingStart)
        } else {
            findViewById<Button>(R.id.checkButton).visibility = GONE
            // The right padding returns to the start padding, which makes the field symmetric
            // again.
            setEditTextRightPadding(findViewById<EditText>(R.id.etField).paddingStart)
        }
    }

    fun setAllCapsFilter() {
        val editText = findViewById<EditText>(R.id.etField)
        // The 50-character limit is repeated here because this assignment replaces any earlier
        // length filter.
        editText.filters = arrayOf(
            InputFilter.AllCaps(),     // Forces uppercase transformation
            InputFilter.LengthFilter(50)
        )
    }


    //sets onclick for the button
    fun setOnCheckClickListener(listener: (View) -> Unit) {
        findViewById<Button>(R.id.checkButton).setOnClickListener { listener(it) }
    }

    fun showIcon(@DrawableRes iconRes: Int) {
        findViewById<Button>(R.id.checkButton).visibility = GONE
        findViewById<TextView>(R.id.tvStrength).visibility = GONE

        val iconView = findViewById<AppCompatImageView>(R.id.iconView)
        iconView.setImageResource(iconRes)
        iconView.visibility = VISIBLE

        // Posted so the padding is computed after layout, when the icon has its final left edge.
        iconView.post {
            adjustPaddingForIcon()
        }
    }


    /**
     * Color and text both come from the given PasswordStrength; the icon is hidden because it
     * shares the field's end.
     */
    fun showPasswordStrength(strength: PasswordStrength) {
        findViewById<AppCompatImageView>(R.id.iconView).visibility = GONE

        val strengthView = findViewById<TextView>(R.id.tvStrength)
        strengthView.visibility = VISIBLE
        strengthView.setTextColor(ContextCompat.getColor(context, strength.colorRes))
        strengthView.setText(strength.strRes)

        // Deferred for the same reason as in showIcon: the strength text's position is known only
        // after layout.
        strengthView.post {
            adjustPaddingForStrength()
        }
    }

    fun hidePasswordStrength() {
        findViewById<AppCompatImageView>(R.id.iconView).visibility = GONE
        findViewById<TextView>(R.id.tvStrength).visibility = GONE
        // Hides both end views and restores the symmetric padding, matching the hidden state of
        // setCheckButtonVisible.
        setEditTextRightPadding(findViewById<EditText>(R.id.etField).paddingStart)
    }

    private fun setEditTextRightPadding(rightPadding: Int) {
        val editText = findViewById<EditText>(R.id.etField)
        val paddingStart = editText.paddingStart
        val paddingTop = editText.paddingTop
        val paddingBottom = editText.paddingBottom


        // Only the right padding changes; start, top and bottom are read back and kept.
        editText.setPadding(paddingStart, paddingTop, rightPadding, paddingBottom)
    }

    private fun adjustPaddingForIcon() {
        val icon = findViewById<AppCompatImageView>(R.id.iconView)
        val editText = findViewById<EditText>(R.id.etField)
        // This is the distance from the icon's left edge to the field's right edge, plus the start
        // padding as a gap. For example, right 1000, icon left 920 and start 16 give 96.
        val padding = editText.right - icon.left + editText.paddingStart

        setEditTextRightPadding(padding)
    }

    private fun adjustPaddingForStrength() {
        val strengthView = findViewById<TextView>(R.id.tvStrength)
        val editText = findViewById<EditText>(R.id.etField)
        val padding = editText.right - strengthView.left + editText.paddingStart
        setEditTextRightPadding(padding)
    }


    /**
     * Reading returns the current content. Writing also enables the field, hides the check button
     * and applies the filled look, which undoes setTextAndLock.
     */
    var text: String
        get() = findViewById<EditText>(R.id.etField).text.toString()
        set(value) {
            val tx = findViewById<EditText>(R.id.etField)
            tx.setText(value)
            findViewById<Button>(R.id.checkButton).visibility = GONE
            tx.isEnabled = true
            tx.setBackgroundResource(R.drawable.round_white_bg)
            setLabelActiveStyle()
        }

    /**
     * The property setter of text already compiles to setText(String), so this method needs
     * another JVM name. It only delegates to that setter.
     */
    @JvmName("setTextValue")
    fun setText(value: String) { text = value }

    /**
     * Drops the focus callback so this view stops holding the caller's lambda.
     */
    fun release() = clearFocusChangeListener()

    fun setupPasswordField() {
        // Overwrites any input type taken from XML with plain text in the password variation.
        findViewById<EditText>(R.id.etField).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    fun setTextAndLock(customText: String) {
        val tx = findViewById<EditText>(R.id.etField)
        tx.setText(customText)
        findViewById<Button>(R.id.checkButton).visibility = GONE
        // Apart from disabling the field, this matches the text setter; setting text again
        // re-enables it.
        tx.isEnabled = false
        tx.setBackgroundResource(R.drawable.round_white_bg)
        setLabelActiveStyle()
    }

    // highlights the label: white color, bold font
    private fun setLabelActiveStyle() {
        // Used on focus, by the text setter and by setTextAndLock; blur restores grey and medium.
        val tvLabel = findViewById<TextView>(R.id.tvLabel)
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvLabel.typeface = ResourcesCompat.getFont(context, R.font.liberty_nus_bold)
    }
}
