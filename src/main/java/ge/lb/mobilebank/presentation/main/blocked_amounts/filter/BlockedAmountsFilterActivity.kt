/*
 * Lets the user choose between the two blocked amount types, then a card or account to filter by,
 * and hands the choice back to the calling fragment. The popup menu switches the type, pushes it
 * to the presenter and reloads. The presenter answers with setItems and setSelectedPosition, reads
 * the spinner back through getSelectedPosition, and ends the screen with returnResult. Spinner
 * positions are shifted by one against presenter indexes because an "all" entry sits at position 0
 * whenever the list does not hold exactly one item.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import kotlinx.android.synthetic.main.activity_blocked_amounts_filter.*

class BlockedAmountsFilterActivity : BaseActivity<BlockedAmountsFilterPresenter>(), BlockedAmountsFilterView {

    companion object {

        fun start(fragment: Fragment, blockedType: Int, identifier: String?) {
            val intent = Intent(fragment.activity, BlockedAmountsFilterActivity::class.java)
            intent.putExtra(KEY_BLOCKED_TYPE, blockedType)
            intent.putExtra(KEY_IDENTIFIER, identifier)

            // Request code 1; the result carries KEY_IDENTIFIER and KEY_BLOCKED_TYPE back to the
            // fragment.
            fragment.startActivityForResult(intent, 1)
        }
    }

    // 0 = cards, 1 = accounts
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_amounts_filter)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        btnConfirm.setOnClickListener { presenter.onConfirmClick() }

        val popupMenu = PopupMenu(this, popupAnchor)
        popupMenu.menuInflater.inflate(R.menu.blocked_amounts_filter_menu, popupMenu.menu)

        popupAnchor.setOnClickListener { popupMenu.show() }
        // A missing extra falls back to 0, the cards type, and the anchor label follows it.
        type = intent.getIntExtra(KEY_BLOCKED_TYPE, 0)
        popupAnchor.text = getString(if (type == 0) R.string.blocked_amounts_type else R.string.other_blocked_amounts_type)

        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.option1 -> {
                    popupAnchor.text = getString(R.string.blocked_amounts_type)
                    type = 0
                }
                R.id.option2 -> {
                    popupAnchor.text = getString(R.string.other_blocked_amounts_type)
                    type = 1
                }
            }
            // The activity's type and the presenter's type are kept in step here, since
            // returnResult sends this field while the presenter loads by its own copy.
            presenter.setSelectedType(type)
            presenter.filter()
            return@setOnMenuItemClickListener true
        }

        btnClear.setOnClickListener { presenter.onClearClick() }

        presenter.attach(this)
    }

    override fun showLoading() {
        loader.visibility = VISIBLE
    }

    override fun hideLoading() {
        loader.visibility = GONE
    }

    override fun setItems(type: Int, items: MutableList<String>) {
        // For example, three cards become four entries with the "all" label first. An empty list
        // gets only the "all" entry, which leaves size 1 and disables the spinner.
        if (items.size != 1) {
            val item = when (type) {
                0 -> getString(R.string.all_cards)
                else -> getString(R.string.all_accounts)
            }
            items.add(0, item)
        }

        val layoutId =
                when (items.size) {
                    1 -> {
                        spinner.isEnabled = false
                        R.layout.item_spinner_no_arrow
                    }
                    else -> {
                        spinner.isEnabled = true
                        R.layout.item_spinner
                    }
                }

        val adapter = ArrayAdapter(this, layoutId, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinner.adapter = adapter
    }

    override fun getSelectedPosition(): Int {
        // Spinner position 0 maps to -1, which the presenter reads as no single item chosen;
        // position 3 maps to list index 2.
        return spinner.selectedItemPosition - 1
    }

    override fun setSelectedPosition(position: Int) {
        // An index of -1, as indexOfFirst gives when nothing matches, selects the entry at
        // position 0.
        spinner.setSelection(position + 1)
    }

    override fun setSelectorLabel(type: Int) {
        selectorLabel.text = when (type) {
            0 -> getString(R.string.select_card)
            else -> getString(R.string.select_account)
        }
    }

    override fun returnResult(identifier: String?) {
        val intent = Intent()
        intent.putExtra(KEY_IDENTIFIER, identifier)
        intent.putExtra(KEY_BLOCKED_TYPE, type)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
