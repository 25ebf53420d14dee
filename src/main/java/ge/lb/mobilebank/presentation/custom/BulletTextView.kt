/*
 * Shows a bullet icon next to a text inside a horizontal layout inflated from bullet_text_view.
 * The view is built in one of two ways. Code passes the text directly, or XML supplies text, icon
 * and font through styled attributes. initView picks the source by whether labelText was set.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat


import ge.lb.mobilebank.R

class BulletTextView : LinearLayout {

    /**
     * labelText is assigned before initView runs, so the XML branch, including icon and font, is
     * skipped entirely.
     */
    constructor(context: Context, text: String) : super(context) {
        labelText = text
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    private var labelText: String? = null
    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.bullet_text_view, this)

        // Use constructor-provided text if available, otherwise pull from XML
        labelText?.let { text ->
            findViewById<TextView>(R.id.textView).text = text
        } ?: run {
            context.theme.obtainStyledAttributes(attrs, R.styleable.BulletTextView, 0, 0).apply {
                try {
                    getString(R.styleable.BulletTextView_bulletText)?.let {
                        findViewById<TextView>(R.id.textView).text = it
                    }
                    getDrawable(R.styleable.BulletTextView_bulletIcon)?.let {
                        findViewById<ImageView>(R.id.bulletIcon).setImageDrawable(it)
                    }
                    // getResourceId returns the given default 0 when the attribute is absent, and
                    // then the layout's own typeface is kept.
                    val fontRes = getResourceId(R.styleable.BulletTextView_bulletFont, 0)
                    if (fontRes != 0) {
                        val typeface = ResourcesCompat.getFont(context, fontRes)
                        findViewById<TextView>(R.id.textView).typeface = typeface
                    }
                } finally {
                    // Recycling in finally returns the typed array even if a lookup throws.
                    recycle()
                }
            }
        }
    }

}
