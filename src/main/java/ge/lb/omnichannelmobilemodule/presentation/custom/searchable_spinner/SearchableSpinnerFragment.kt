/*
 * Shows a list of strings in a dialog under a search box and reports the picked entry's position
 * in the full list through onItemPicked. The items, title and optional positive-button label come
 * in through the arguments that newInstance writes. The callbacks and placeholder are plain
 * properties, so they must be set on the instance before the dialog is built. Typing either
 * filters the list with the adapter's own filter or, when onSearchTextChanged is set, hands the
 * text to the caller, who pushes matching strings back through showResults.
 */
package ge.lb.omnichannelmobilemodule.presentation.custom.searchable_spinner

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import ge.lb.omnichannelmobilemodule.R

/**
 * The searchable list of a SearchableSpinner: a SearchView (id search) filters the items of a
 * ListView (id listItems); a tap reports the item's index in the full list and closes the dialog.
 */
class SearchableSpinnerFragment : DialogFragment() {

    /**
     * Gets the index in the argument list, found by text: with duplicate strings the first match
     * wins, and a row whose text is not in that list gives -1.
     */
    var onItemPicked: ((Int) -> Unit)? = null
    var onSearchTextChanged: ((String) -> Unit)? = null
    /**
     * Read only while the dialog is built, as the text of the empty-list view.
     */
    var placeholder: String? = null
    /**
     * Null until onCreateDialog runs, so a showResults call made earlier does nothing.
     */
    private var resultsAdapter: ArrayAdapter<String>? = null

    fun showResults(results: List<String>) {
        resultsAdapter?.apply { clear(); addAll(results) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val items = args.getStringArrayList(ARG_ITEMS) ?: arrayListOf()
        val context = requireContext()

        val search = SearchView(context).apply {
            id = R.id.search
            isIconified = false
        }
        // The adapter gets a copy, so clear and addAll in showResults never change items, which
        // the tap handler keeps as the unfiltered reference.
        val listAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList(items))
        resultsAdapter = listAdapter
        val empty = TextView(context).apply { text = placeholder; visibility = View.GONE }
        val list = ListView(context).apply {
            id = R.id.listItems
            adapter = listAdapter
            isTextFilterEnabled = true
            // The placeholder starts hidden; the ListView shows it in its own place whenever the
            // adapter holds no rows.
            emptyView = empty
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
            addView(empty)
        }

        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val listener = onSearchTextChanged
                // Without a listener, a null or empty query makes the adapter's filter bring back
                // every item.
                if (listener != null) listener(newText ?: "") else listAdapter.filter.filter(newText)
                return true
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            // The filtered row is mapped back to its place in the unfiltered list.
            val index = items.indexOf(listAdapter.getItem(position))
            onItemPicked?.invoke(index)
            dismiss()
        }

        val builder = AlertDialog.Builder(context)
            .setTitle(args.getString(ARG_TITLE))
            .setView(content)
        // Without a label there is no button; with one, the button only closes the dialog.
        args.getString(ARG_POSITIVE)?.let { builder.setPositiveButton(it) { dialog, _ -> dialog.dismiss() } }
        // Without the spinner callback (after a re-creation) a pick cannot be delivered.
        if (onItemPicked == null) dismissAllowingStateLoss()
        return builder.create()
    }

    companion object {
        private const val ARG_ITEMS = "items"
        private const val ARG_TITLE = "title"
        private const val ARG_POSITIVE = "positive_button"

        /**
         * Items, title and label go into the arguments, which are kept across re-creation, unlike
         * the callback properties.
         */
        fun newInstance(items: ArrayList<String>, title: String?, positiveButton: String?) =
            SearchableSpinnerFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_ITEMS, items)
                    putString(ARG_TITLE, title)
                    putString(ARG_POSITIVE, positiveButton)
                }
            }
    }
}
