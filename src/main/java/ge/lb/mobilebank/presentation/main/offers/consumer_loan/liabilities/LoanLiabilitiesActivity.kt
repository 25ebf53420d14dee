/*
 * Lets the user review existing liabilities for a consumer loan request and assign each one a
 * financial institute before continuing. ConsumerLoanLiabilitiesPresenter drives the screen
 * through LiabilitiesView. It supplies the liabilities list and reacts to checkbox taps by asking
 * for the institute editor. On continue it either shows an amount error or opens the confirmation
 * screen. The chosen institute name returns through the searchable spinner callback and is written
 * into the adapter for the liability that opened the dialog.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinnerDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanActivity
import kotlinx.android.synthetic.main.activity_loan_liabilities.*

class LoanLiabilitiesActivity : BaseActivity<ConsumerLoanLiabilitiesPresenter>(), LiabilitiesView,
        SearchableSpinnerDialog.SearchableSpinnerListener<Any> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_liabilities)
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        btnContinue
                .setOnClickListener { presenter.validateRefinancing() }
        rvLiabilities.layoutManager = LinearLayoutManager(this)
    }

    private fun onCheckBoxTouched(dto: MBLoanLiabilityDTO, view: View) {
        // Passed as a function reference into each LiabilitiesAdapter, so a row's checkbox tap
        // reaches the presenter with both the liability and its view.
        presenter.onLiabilityCheckBoxTouched(dto, view)
    }

    // Remembers which liability the open dialog edits, because onSpinnerItemSelected receives only
    // the chosen item; it is read only after the user picks an entry.
    private lateinit var myLiability: MBLoanLiabilityDTO

    override fun showLiabilityEditor(loanRequestConfigModel: LoanRequestConfigModel, liability: MBLoanLiabilityDTO, liabilityView: View) {
        // Institutes coded NEED_CORRECTION or CASH are not offered in the list.
        val financialInstitutes = loanRequestConfigModel.financialInstitutes
                .filter { it.code != "NEED_CORRECTION" && it.code != "CASH" }
                .sortedBy { it.id }
                .map { it.name }
                .toMutableList()
        // A blank entry is placed ahead of the sorted names, so the dialog's first row is not an
        // institute.
        financialInstitutes.add(0, "")
        val dialog = SearchableSpinnerDialog.newInstance(
                financialInstitutes,
                getString(R.string.consumer_loan_create_revenue_income_type),
                getString(R.string.close)
        )
        dialog.setItemClickListener(this)
        dialog.setSearchEnabled(true)
        dialog.show(
                supportFragmentManager,
                "LIABILITIES_DIALOG_TAG"
        )
        myLiability = liability
    }

    // The adapter is assumed to be a LiabilitiesAdapter, which is set only in
    // showLiabilities, so this callback depends on that having run.
    override fun onSpinnerItemSelected(item: Any, position: Int) {
        (rvLiabilities.adapter as LiabilitiesAdapter).assignFinancialInstitute(myLiability, item)
    }

    override fun showLiabilities(liabilities: List<MBLoanLiabilityDTO>, configModel: LoanRequestConfigModel) {
        // A fresh adapter is built on every call and replaces any earlier adapter.
        rvLiabilities.adapter = LiabilitiesAdapter(configModel, ::onCheckBoxTouched)
        (rvLiabilities.adapter as LiabilitiesAdapter).updateLiabilities(liabilities)
    }

    override fun showAmountExceededError() {
        showHtmlDialog(getString(R.string.consumer_loan_liabilities_amount_error))
    }

    override fun showLoanRequest(loanRequestModel: LoanRequestModel) {
        // This screen stays open under ConfirmLoanActivity, so going back returns to the
        // liabilities.
        ConfirmLoanActivity.start(this, loanRequestModel)
    }

    companion object {
        fun start(context: Context, loanRequestModel: LoanRequestModel) {
            val intent = Intent(context, LoanLiabilitiesActivity::class.java)
            // The key must match the one LoanExtrasReader reads.
            intent.putExtra("consumer_loan_request_model", loanRequestModel)
            context.startActivity(intent)
        }
    }
}
