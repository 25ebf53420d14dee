/*
 * Shows the revenues collected on a consumer loan request and lets the user select, delete or edit
 * them. RevenuesPresenter holds the data and calls back through LoanRequestView, while the
 * activity forwards clicks, menu actions and editor results to it. Selection lives in the
 * RevenueAdapter, and every selection change refreshes the options menu, whose items depend on how
 * many entries are selected.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueTypeActivity

import kotlinx.android.synthetic.main.activity_revenues.*

class RevenuesActivity : BaseActivity<RevenuesPresenter>(), LoanRequestView {
    // The first callback opens the editor for a tapped entry; the second only refreshes the menu
    // when the selection changes.
    private val adapter = RevenueAdapter(::revenueClicked, ::onRevenueSelected)

    companion object RevenuesNavigator {
        private const val REQUEST_EDIT_REVENUE = 2000

        // The extra key must match the one RevenuesIntentReader reads, or the model cannot be
        // found.
        fun start(context: Context, loanRequestModel: LoanRequestModel) {
            val intent = Intent(context, RevenuesActivity::class.java)
            intent.putExtra("consumer_loan_request_model", loanRequestModel)
            context.startActivity(intent)
        }
    }

    // Each of these three navigation callbacks finishes this activity, so back from the next
    // screen does not return here.
    override fun showLoanRequest(loanRequestModel: LoanRequestModel) {
        CreateConsumerLoanActivity.start(this, loanRequestModel)
        finish()
    }

    override fun showLoanRequestResult(loanRequestModel: LoanRequestModel) {
        ContactPersonActivity.start(this, loanRequestModel)
        finish()
    }

    override fun showLoanRequestPreview(loanRequestModel: LoanRequestModel) {
        SelectRevenueTypeActivity.start(this, loanRequestModel, false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revenues)
        setupViews()
        presenter.attach(this)
    }

    // Returns true for every item, including ones passed to the superclass, whose own result is
    // discarded.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                showConfirmDialog(
                    getString(R.string.consumer_loan_revenues_delete),
                    { d: DialogInterface, i: Int ->
                        presenter.deleteSelected()
                    },
                    null,
                    R.string.yes,
                    R.string.no
                )
            }
            R.id.menu_edit -> {
                // The non-null assertion relies on menu_edit being visible only when exactly one
                // entry is selected, as set in onPrepareOptionsMenu.
                val selectedRevenue = adapter.getSelectedRevenue()!!
                presenter.openRevenueEditor(selectedRevenue)
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun showRevenueEditor(
        configModel: LoanRequestConfigModel,
        type: String,
        revenueModel: RevenueModel
    ) {
        LoanRevenueActivity.start(this, configModel, REQUEST_EDIT_REVENUE, revenueModel, type, true)
    }

    override fun showRevenues(revenues: List<RevenueModel>) {
        val revenuesAdapter = revenuesList.adapter as RevenueAdapter
        revenuesAdapter.setRevenues(revenues)
    }

    override fun getSelectedRevenueIds(): List<Int> {
        return adapter.getSelectedIds()
    }

    // Called by the presenter after a delete or update; it drops the selection and rebuilds the
    // menu so the action items hide.
    override fun hideLoadingIndicator() {
        adapter.clearSelection()
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // With no selection the settings and FAQ items show; any selection shows delete, and
        // exactly one also shows edit. For example, two selected entries show delete only.
        menu.findItem(R.id.menu_settings).isVisible = adapter.getSelectedCount() == 0
        menu.findItem(R.id.menu_faq).isVisible = adapter.getSelectedCount() == 0
        menu.findItem(R.id.menu_delete).isVisible = adapter.getSelectedCount() > 0
        menu.findItem(R.id.menu_edit).isVisible = adapter.getSelectedCount() == 1
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled editor, leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == REQUEST_EDIT_REVENUE) {
            // An OK result must carry the edited revenue under this key; each assertion throws if
            // it is absent.
            val returningRevenueModel = data!!.extras!!.getParcelable<Parcelable>("returning_loan_revenue_model")!! as RevenueModel
            presenter.updateRevenue(returningRevenueModel)
        }
    }

    override fun onBackPressed() {
        // Back first clears an active selection and stays on the screen; only with nothing
        // selected does it go to the create-loan screen.
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection()
            // The position argument is unused; this call only refreshes the menu.
            onRevenueSelected(0)
        } else {
            presenter.openCreateLoan()
        }
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        addButton.setOnClickListener {
            presenter.openSelectRevenueType()
        }
        nextButton.setOnClickListener {
            presenter.openContactPerson()
        }

        revenuesList.layoutManager = LinearLayoutManager(this)
        revenuesList.adapter = adapter
    }

    override fun showTransferShortcut(iban: String) {
        super<LoanRequestView>.showTransferShortcut(iban)
    }

    private fun onRevenueSelected(position: Int) {
        invalidateOptionsMenu()
    }

    private fun revenueClicked(revenue: RevenueModel) {
        presenter.openRevenueEditor(revenue)
    }
}
