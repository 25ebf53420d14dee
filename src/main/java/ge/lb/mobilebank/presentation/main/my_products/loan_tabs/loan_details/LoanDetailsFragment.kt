/*
 * Shows a loan's figures and lets the user download its details PDF. LoanDetailsPresenter calls
 * showLoanDetails on first attach, which fills text views from the LoanModel and hides rows whose
 * value is zero. The download button goes through a storage-permission check to
 * presenter.downloadLoanPdf, which calls back scheduleLoanPdfDownload to enqueue
 * DownloadLoanDetailsWorker with the loan id and category name. newInstance stores the model under
 * LOAN_ID for LoanDetailsArguments to read.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseFragment2

import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDotted


class LoanDetailsFragment : BaseFragment2<LoanDetailsPresenter>(), LoanDetailsView {

    companion object {
        /**
         * The LOAN_ID key holds the whole parcelled LoanModel, not an id; LoanDetailsArguments
         * reads it back under the same key.
         */
        fun newInstance(loanModel: LoanModel): LoanDetailsFragment {
            val fragment = LoanDetailsFragment()
            val arguments = Bundle()
            arguments.putParcelable("LOAN_ID", loanModel)
            fragment.arguments = arguments
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showLoanDetails(loanModel: LoanModel) {
        // The symbol is appended after a space to each amount below, so both amount rows share one
        // currency.
        val currency = AppHelper.currencyToSymbol(loanModel.currency)
        requireView().findViewById<TextView>(R.id.totalLoanAmountText).text =
            loanModel.totalLoanAmount.formatAmount(2) + " $currency"
        // Only an exact zero rate hides both the value and its label; any other value is shown
        // with two decimals and a percent sign.
        if (loanModel.interestRate != 0.0f)
            requireView().findViewById<TextView>(R.id.interestRateText).text = "${loanModel.interestRate.formatAmount(2)} %"
        else{
            requireView().findViewById<TextView>(R.id.interestRateText).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.interestRateLabel).visibility = View.GONE
        }
        // Visibility is set in both branches, so the container's initial visibility in the layout
        // does not decide what is shown.
        if (loanModel.isSubsidized) {
            requireView().findViewById<ConstraintLayout>(R.id.subsidizedContainer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.clientInterestRateText).text = "${loanModel.clientInterestRate.formatAmount(2)} %"
            requireView().findViewById<TextView>(R.id.subsidizedInterestRateText).text = "${loanModel.subsidizedInterestRate.formatAmount(2)} %"
        }
        else
            requireView().findViewById<ConstraintLayout>(R.id.subsidizedContainer).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.nextInstallmentDateText).text = loanModel.nextInstallmentDate.formatDotted()
        // As with the rate, a zero next installment amount hides the value and its label instead
        // of showing a zero sum.
        if (loanModel.nextInstallmentAmount != 0.0)
            requireView().findViewById<TextView>(R.id.nextInstallmentAmountText).text =
                loanModel.nextInstallmentAmount.formatAmount(2) + " $currency"
        else {
            requireView().findViewById<TextView>(R.id.nextInstallmentAmountText).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.nextInstallmentAmountLabel).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.unpaidInstallmentsText).text = loanModel.numberOfUnpaidInstallments.toString()
        requireView().findViewById<TextView>(R.id.startDateText).text = loanModel.startDate.formatDotted()
        requireView().findViewById<TextView>(R.id.endDateText).text = loanModel.endDate.formatDotted()

        // The role text is always set, to coborrower or borrower, from the isCoborrower flag.
        if (loanModel.isCoborrower)
            requireView().findViewById<TextView>(R.id.borrowerRoleText).text = getText(R.string.coborrower)
        else
            requireView().findViewById<TextView>(R.id.borrowerRoleText).text = getText(R.string.borrower)
    }

    override fun layoutId() = R.layout.fragment_loan_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching must follow view creation, because the presenter's first attach calls
        // showLoanDetails, which needs requireView().
        presenter.attach(this)
        initViews()
    }

    fun initViews() {
        requireView().findViewById<TextView>(R.id.downloadDetailsButton).setOnClickListener {
            checkPermissionAndDownload()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkPermissionAndDownload(){
        // Storage permission is only requested below Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.downloadLoanPdf()
        } else {
            // On Android 9 and below the download starts only if the permission is granted; a
            // denial ends silently with no message.
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        presenter.downloadLoanPdf()
                    }
                }
        }
    }

    /**
     * The keys must match those read in DownloadLoanDetailsWorker.doWork, and loanType becomes the
     * PDF file name there. Each call enqueues a new one-time request with no constraints, so
     * repeated taps queue separate downloads.
     */
    override fun scheduleLoanPdfDownload(loanId: String, loanType: String) {
        val data = Data.Builder()
        data.putString("LOAN_ID", loanId)
        data.putString("LOAN_TYPE_NAME", loanType)
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadLoanDetailsWorker::class.java)
            .setInputData(data.build())
            .build()
        WorkManager.getInstance().enqueue(oneTimeWorkRequest)
    }

    override fun showTransferShortcut(iban: String) {
        // The qualified super picks the default body that LoanDetailsView inherits for
        // showTransferShortcut.
        super<LoanDetailsView>.showTransferShortcut(iban)
    }

}
