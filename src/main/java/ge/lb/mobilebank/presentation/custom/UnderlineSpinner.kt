package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import ge.lb.mobilebank.R

/**
 * A spinner drawn over a one-line underline. setItems puts the hint row at position 0, so the
 * listener gets positions counted with the hint (the first item is 1) and the item's text, while
 * setSelection takes an index into the items. The hint row itself (shown, and so selected, first)
 * is not reported.
 */
class UnderlineSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val spinner = AppCompatSpinner(context)

    init {
        orientation = VERTICAL
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        }, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun setItems(items: List<String>, hint: String) {
        val adapter = ArrayAdapter(context, R.layout.item_spinner, android.R.id.text1, items)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        spinner.adapter = NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.special_spinner_nothing_selected_arrow_hint_style,
            context,
            hint
        )
    }

    fun setOnItemSelectedListener(listener: (Int, String) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position > 0) listener(position, spinner.adapter.getItem(position)?.toString() ?: "")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setSelection(index: Int) {
        spinner.setSelection(index + 1)
    }

    fun disable() {
        spinner.isEnabled = false
    }
}
