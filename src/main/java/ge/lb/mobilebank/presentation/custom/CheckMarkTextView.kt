/*
 * Shows a checkmark label inflated from checkmark_text_view. Its text comes from the checkMarkText
 * XML attribute at construction, or later from setCheckMarkText. initView returns early when
 * checkMarkText already holds a value, so the attributes are then not read.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView


import ge.lb.mobilebank.R

class CheckMarkTextView : LinearLayout {
    private var checkMarkText: String? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.checkmark_text_view, this)

        // Already set via code - avoid overwriting
        checkMarkText?.let { text ->
            findViewById<TextView>(R.id.textView).text = text
            return
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.CheckMarkTextView, 0, 0).apply {
            try {
                getString(R.styleable.CheckMarkTextView_checkMarkText)?.let {
                    findViewById<TextView>(R.id.textView).text = it
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Stores the text and writes it straight to the label. A null leaves the label empty.
     */
    fun setCheckMarkText(text: String?) {
        checkMarkText = text
        findViewById<TextView>(R.id.textView).text = text
    }
}
