/*
 * Shows five income-category tiles and opens a loan-revenue form for the tapped one, waiting for
 * its result under request code 1000. A returned revenue goes to the presenter, which adds it to
 * the shared loan request and moves on to the revenue list. A cancelled form or the back button
 * lets the presenter choose between the create-loan and revenue-list screens, and both of those
 * exits finish this activity.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.RevenueType
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesActivity

class SelectRevenueTypeActivity : BaseActivity<SelectRevenueTypePresenter>(), SelectRevenueTypeView {

    companion object {

        /**
         * SelectRevenueTypeArgs reads both extras back under these same keys, so the key strings
         * must stay in step; the flag decides where back navigation goes.
         */
        fun start(
            context: Context,
            loanRequestModel: LoanRequestModel,
            isStartedFromCreate: Boolean
        ) {
            val intent = Intent(context, SelectRevenueTypeActivity::class.java)
            intent.putExtra("consumer_loan_request_model", loanRequestModel)
            intent.putExtra("is_started_from_create", isStartedFromCreate)
            context.startActivity(intent)
        }
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each tile passes its RevenueType's type string, which the presenter forwards unchanged
        // to the form.
        findViewById<ConstraintLayout>(R.id.salaryContainer).setOnClickListener {
            presenter.selectRevenueType(RevenueType.SALARY.type)
        }

        findViewById<ConstraintLayout>(R.id.leaseContainer).setOnClickListener {
            presenter.selectRevenueType(RevenueType.LEASE.type)
        }

        findViewById<ConstraintLayout>(R.id.tutorContainer).setOnClickListener {
            presenter.selectRevenueType(RevenueType.TUTOR.type)
        }

        findViewById<ConstraintLayout>(R.id.remittanceContainer).setOnClickListener {
            presenter.selectRevenueType(RevenueType.REMITTANCE.type)
        }

        findViewById<ConstraintLayout>(R.id.otherIncomeContainer).setOnClickListener {
            presenter.selectRevenueType(RevenueType.OTHER.type)
        }
    }

    override fun navigateToCreateLoan(consumerLoan: LoanRequestModel) {
        CreateConsumerLoanActivity.start(this, consumerLoan)
        finish()
    }

    override fun navigateToRevenues(consumerLoan: LoanRequestModel) {
        RevenuesActivity.start(this, consumerLoan)
        finish()
    }

    override fun openLoanRevenue(configModel: LoanRequestConfigModel, type: String) {
        // Request code 1000 must match the check in onActivityResult, or a saved revenue would be
        // handled as a cancel.
        LoanRevenueActivity.start(this, configModel, 1000, revenueType = type, isEdit = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 1000 adds a revenue; any other outcome runs onBackPressed,
        // so leaving the form without saving also leaves this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // A missing Intent, extras or model throws here, and the cast fails if the form
            // returns anything other than a RevenueModel.
            val loadModel = data!!.extras!!.getParcelable<Parcelable>("returning_loan_revenue_model")!! as RevenueModel
            presenter.addRevenue(loadModel)
            // addRevenue must run first so the revenue list receives the request with the new
            // entry.
            presenter.finishSelection()
        } else {
            onBackPressed()
        }
    }

    /**
     * super is not called; the presenter picks the destination, and each navigate method finishes
     * this activity.
     */
    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews looks up the toolbar and tiles, and the view is
        // wired before the presenter is attached.
        setContentView(R.layout.activity_select_revenue_type)
        initViews()
        presenter.attach(this)
    }
}
