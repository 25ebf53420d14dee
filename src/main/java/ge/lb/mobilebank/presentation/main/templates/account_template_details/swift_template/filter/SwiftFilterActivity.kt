/*
 * Lists banks or countries that match a typed keyword and returns the tapped one to the calling
 * fragment. Each text change asks the presenter to search again. showItems replaces both the kept
 * item list and the adapter's titles, and a tap finishes with RESULT_OK and the item at that row's
 * position.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import kotlinx.android.synthetic.main.activity_swift_filter.*

/**
 * Picks a bank or a country; the choice goes back under "selected_item".
 */
class SwiftFilterActivity : BaseActivity<SwiftFilterPresenter>(), SwiftFilterView {

    companion object {
        fun start(fragment: Fragment, filterType: String, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), SwiftFilterActivity::class.java).putExtra("filter_type", filterType),
                requestCode
            )
        }
    }

    // Must stay index-aligned with the titles on screen, because the click handler maps a row
    // position straight into this list.
    private var items: List<Parcelable> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swift_filter)
        presenter.attach(this)
        etSwiftFilterSearch.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.search(s?.toString() ?: "")
            }
        })
        lvSwiftFilter.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("selected_item", items[position]))
            finish()
        }
        // An empty keyword fills the list before anything is typed.
        presenter.search("")
    }

    override fun showItems(items: List<Parcelable>, titles: List<String>) {
        this.items = items
        lvSwiftFilter.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, titles)
    }
}
