package ge.lb.omnichannelmobilemodule.presentation.custom.searchable_spinner

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity

/**
 * A spinner whose list opens as a searchable dialog (SearchableSpinnerFragment, tag "TAG")
 * instead of the drop-down; picking a row selects that item.
 */
open class SearchableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs), View.OnTouchListener {

    private var title: String? = null
    private var positiveButton: String? = null
    private var placeholder: String? = null
    private var onSearchTextChanged: ((String) -> Unit)? = null
    private var searchFragment: SearchableSpinnerFragment? = null

    init {
        setOnTouchListener(this)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPositiveButton(text: String) {
        positiveButton = text
    }

    fun setPlaceholder(text: String) {
        placeholder = text
    }

    /** With a listener set, the dialog's search text goes to it and its results come back by setSearchResults. */
    fun setOnSearchTextChangedListener(listener: (String) -> Unit) {
        onSearchTextChanged = listener
    }

    fun setSearchResults(results: MutableList<String>) {
        searchFragment?.showResults(results)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val spinnerAdapter = adapter ?: return true
        if (event.action == MotionEvent.ACTION_UP) {
            val fragmentManager = findActivity(context)?.supportFragmentManager ?: return true
            // One dialog at a time: a second tap while it is open does nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val items = ArrayList<String>()
                for (i in 0 until spinnerAdapter.count) items.add(spinnerAdapter.getItem(i).toString())
                val fragment = SearchableSpinnerFragment.newInstance(items, title, positiveButton)
                fragment.onItemPicked = { position -> setSelection(position) }
                fragment.onSearchTextChanged = onSearchTextChanged
                fragment.placeholder = placeholder
                searchFragment = fragment
                fragment.show(fragmentManager, TAG)
            }
        }
        return true
    }

    private fun findActivity(context: Context): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        private const val TAG = "TAG"
    }
}
