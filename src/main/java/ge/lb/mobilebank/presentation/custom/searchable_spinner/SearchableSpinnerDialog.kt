/*
 * A DialogFragment that builds its pick list from its arguments, which newInstance writes: the
 * item strings, a title and an optional positive button. A SearchView on top, added only when
 * search is enabled, filters the list adapter, and a tap on a row gives the listener the row's
 * text and that text's index in the unfiltered list. setSearchEnabled and the listener live in
 * fields, not in the arguments, so they are set on the instance before it is shown.
 */
package ge.lb.mobilebank.presentation.custom.searchable_spinner

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import ge.lb.mobilebank.R

/**
 * A searchable pick list shown as a dialog: a SearchView (id search) filters a ListView (id
 * listItems); a tap reports the picked item and its index in the full list, then closes.
 */
class SearchableSpinnerDialog : DialogFragment() {

    interface SearchableSpinnerListener<T> {
        fun onSpinnerItemSelected(item: T, position: Int)
    }

    /**
     * Both setters write this one field, so the last call wins; the items are Strings, so the
     * listener receives String values.
     */
    private var itemListener: SearchableSpinnerListener<Any>? = null
    /**
     * Read only in onCreateDialog, so a change made after the dialog is built has no effect.
     */
    private var searchEnabled = true

    fun setItemClickListener(listener: SearchableSpinnerListener<Any>) {
        itemListener = listener
    }

    fun setListener(listener: SearchableSpinnerListener<Any>) {
        itemListener = listener
    }

    fun setSearchEnabled(enabled: Boolean) {
        searchEnabled = enabled
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val items = args.getStringArrayList("items") ?: arrayListOf()
        // The adapter gets its own copy, while items stays the full list that indexOf searches.
        val listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList(items))
        val search = SearchView(requireContext()).apply {
            id = R.id.search
            // Not iconified, so the search field is shown open instead of as an icon.
            isIconified = false
        }
        val list = ListView(requireContext()).apply {
            id = R.id.listItems
            adapter = listAdapter
        }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // When search is off, the SearchView is still built and given its listener, but it is
            // never added.
            if (searchEnabled) addView(search)
            addView(list)
        }
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The filter narrows the adapter's rows, so list positions then count only the
                // rows that still match.
                listAdapter.filter.filter(newText)
                return true
            }
        })
        // position counts rows in the filtered list, so getItem returns the row that was actually
        // tapped.
        list.setOnItemClickListener { _, _, position, _ ->
            val item = listAdapter.getItem(position)
            // indexOf returns the first match, so duplicate strings report the first one's index:
            // with items A, B, A, tapping the second A reports 0.
            if (item != null) itemListener?.onSpinnerItemSelected(item, items.indexOf(item))
            // The dialog closes on every tap, including when there is no listener.
            dismiss()
        }
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setView(content)
        // The button is added only when a label was given, and it only closes the dialog.
        args.getString("positive_button")?.let { builder.setPositiveButton(it) { dialog, _ -> dialog.dismiss() } }
        return builder.create()
    }

    companion object {
        fun newInstance(items: List<String>, title: String?, positiveButton: String?) =
            SearchableSpinnerDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList("items", ArrayList(items))
                    putString("title", title)
                    putString("positive_button", positiveButton)
                }
            }
    }
}
