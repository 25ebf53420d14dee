package ge.lb.mobilebank.presentation.main.addcard

import android.content.Context
import android.widget.ArrayAdapter

class HintSpinnerAdapter(private val items: List<String>, context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    // The last item is left out of the dropdown.
    override fun getCount(): Int {
        // Size minus one hides the last entry from the dropdown; an empty list gives -1, so at
        // least one item must be supplied.
        return items.size - 1
    }
}
