/*
 * Lets the user reorder an account's currencies in a two-column grid and then confirm the order.
 * The adapter holds the rows and starts drags through the lambda it is given, which passes the
 * holder to touchHelper. touchHelper's onMove performs each swap in the data and in the grid. The
 * presenter is attached only after the adapter and buttons exist. The showAccounts, showLoading
 * and showApproveResult overrides are the CurrencyPriorityView side the presenter works through,
 * and an approval opens MainActivity and closes this screen.
 */
package ge.lb.mobilebank.presentation.main.currency_priority

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.MainActivity

/**
 * Orders an account's currencies: each row is a number cell and a currency cell, and the currency
 * cells are dragged up and down; confirm sends the order.
 */
class CurrencyPriorityActivity : BaseActivity<CurrencyPriorityPresenter>(), CurrencyPriorityView {

    companion object {
        fun launch(context: Context, accountIban: String) {
            // CurrencyPriorityExtras reads the IBAN back under this key.
            context.startActivity(Intent(context, CurrencyPriorityActivity::class.java).putExtra("account_iban", accountIban))
        }
    }

    /**
     * Set in onCreate; touchHelper's onMove and showAccounts both use it, so neither may run
     * before onCreate.
     */
    private lateinit var adapter: CurrencyPriorityAdapter

    /**
     * Drags may only go up or down, and the swipe directions are 0, so a row is never swiped away
     * and onSwiped can stay empty.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // A long press starts no drag; a drag begins only when the adapter's lambda calls
        // startDrag.
        override fun isLongPressDragEnabled() = false

        // Only currency cells trade places, so every number cell keeps its position.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Number cells and currency cells have different view types, so a move onto a cell of
            // the other type is refused and a currency never lands in the number column.
            if (target.itemViewType != viewHolder.itemViewType) return false
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // swapItems changes the data; the two notifications below must describe the same swap.
            adapter.swapItems(from, to)
            adapter.notifyItemMoved(from, to)
            // Two moves together report a swap. For from = 1 and to = 3, the first move gives the
            // order 0, old 2, old 3, old 1. Moving position 2 back to 1 then gives 0, old 3, old
            // 2, old 1, so the number cell in between stays where it was.
            adapter.notifyItemMoved(if (from < to) to - 1 else to + 1, from)
            // Returning true tells ItemTouchHelper the move happened, so the drag continues from
            // the new position.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency_priority)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.menu_title_currency_priority)

        adapter = CurrencyPriorityAdapter { holder -> touchHelper.startDrag(holder) }
        findViewById<RecyclerView>(R.id.rvCurrencyPriority).let {
            // Two columns, a number cell and a currency cell per row; onMove's view-type check and
            // two-move swap rely on this layout.
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = adapter
            touchHelper.attachToRecyclerView(it)
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener { presenter.onConfirmClicked() }
        // Attached last, so anything the presenter shows on attach finds the adapter and button
        // already in place.
        presenter.attach(this)
    }

    override fun showAccounts(accounts: ArrayList<AccountModel>) {
        adapter.setAccounts(accounts)
    }

    override fun showLoading(show: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
        // Confirm is disabled while loading, so no second confirm can be sent during a request.
        findViewById<Button>(R.id.btnConfirm).isEnabled = !show
    }

    override fun showApproveResult(approveResult: ApproveResultModel) {
        MainActivity.start(this, approveResult)
        // Finishing keeps this screen from staying behind MainActivity on the back stack.
        finish()
    }
}
