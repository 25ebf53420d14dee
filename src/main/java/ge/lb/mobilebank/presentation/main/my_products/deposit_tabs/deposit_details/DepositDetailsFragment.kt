/*
 * Shows one deposit's details and lets the user download PDFs and copy or share the IBAN. Clicks
 * wired in initViews go to the presenter, and the DepositDetailsView overrides below either render
 * data or start background work. Both downloads run as WorkManager jobs, each fed through a Data
 * bundle: DownloadDepositDetailsWorker for the deposit PDF and DownloadAccountPdfWorker for the
 * IBAN PDF. Both are gated by the storage-permission check on older Android. The deposit id enters
 * through the arguments bundle that newInstance builds.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseFragment2
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.presentation.helper.copyToClipboard
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDotted
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.DownloadAccountPdfWorker
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanShareActivity
import kotlinx.android.synthetic.main.fragment_deposit_details.*

class DepositDetailsFragment : BaseFragment2<DepositDetailsPresenter>(), DepositDetailsView {

    // Wires each control to the presenter. The two PDF actions pass through the permission check
    // first; copying the IBAN and the QR share do not.
    fun initViews() {
        btnDownload.setOnClickListener { requestStoragePermissionThen { presenter.showDepositInfo() } }
        vIban.pdfOnClickListener = { requestStoragePermissionThen { presenter.showIbanAndCurrency() } }
        vIban.ibanClickListener = { presenter.shareIban() }
        // The value the IBAN view hands back is passed straight to IbanShareActivity.
        vIban.onIbanShareByQRNavigation = { IbanShareActivity.start(requireContext(), it) }
    }

    // Storage permission is only requested below Android 10
    @SuppressLint("CheckResult")
    private fun requestStoragePermissionThen(downloadPdf: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadPdf()
        } else {
            // RxPermissions is tied to this fragment. The download runs only when the permission
            // is granted; a denial drops the request without any message.
            val permissionRequester = RxPermissions(this)
            permissionRequester.request(WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        downloadPdf()
                    }
                }

        }
    }



    @SuppressLint("SetTextI18n")
    override fun showDeposit(depositModel: DepositModel) {
        // Savings products reuse the term-deposit layout. Labels are rewritten, the end-date and
        // renewal rows are hidden, and the benefit rows and the IBAN view are shown.
        if(depositModel.productCode == "SAVING"){
            // The end-date label is given the start-date text, and tvStartDate then holds the
            // savings open date.
            tvEndDateLabel.text=getString(R.string.deposit_start_date_)
            tvStartDate.text = depositModel.savingAccountDetails.openDate.formatDotted()
            labelEndDate.visibility=View.GONE
            tvEndDate.visibility=View.GONE
            tvInterest.text= getString(R.string.interest_rate_)
            // A space goes before the percent sign here, while bindDepositDetails writes none.
            tvInterestValue.text = "${depositModel.interestRate.formatAmount(2)} %"
            labelCollectedBenefit.visibility=View.VISIBLE
            valueCollectedBenefit.visibility=View.VISIBLE
            valueCollectedBenefit.text = "${depositModel.savingAccountDetails.collectedBenefit.formatAmount(2)} ${currencyToSymbol(depositModel.currency)}"
            labelReceivedBenefit.visibility=View.VISIBLE
            valueReceivedBenefit.visibility=View.VISIBLE
            valueReceivedBenefit.text = "${depositModel.savingAccountDetails.receivedBenefit.formatAmount(2)} ${currencyToSymbol(depositModel.currency)}"
            labelPlannedTotalInterestAmount.text=getString(R.string.deposit_interest_to_be_received_)
            tvPlannedTotalInterestAmount.text ="${depositModel.savingAccountDetails.benefitToReceive.formatAmount(2)} ${currencyToSymbol(depositModel.currency)}"
            tvCapitalizationFrequencyLabel.text=getString(R.string.deposit_benefit_accrual_period_)
            tvInterestCapitalizationFrequency.text = depositModel.savingAccountDetails.benefitReceivePeriod
            labelRenewalFlag.visibility=View.GONE
            tvRenewalFlag.visibility=View.GONE
            tvImportantTerms.text=getString(R.string.deposit_important_terms_)
            vIban.visibility=View.VISIBLE
        }else{
            // This branch changes no visibility. Rows shown or hidden by an earlier savings call
            // keep whatever state they already have.
            bindDepositDetails(depositModel)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDepositDetails(depositModel: DepositModel) {
        tvStartDate.text = depositModel.startDate.formatDotted()
        tvEndDate.text = depositModel.endDate.formatDotted()
        tvInterestValue.text = "${depositModel.interestRate.formatAmount(2)}%"
        tvPlannedTotalInterestAmount.text = "${
            depositModel.plannedTotalInterestAmount.formatAmount(
                2
            )
        } ${currencyToSymbol(depositModel.currency)}"
        tvInterestCapitalizationFrequency.text = depositModel.interestAccrualPeriod
        // renewalAllowed picks the localized yes or no string.
        tvRenewalFlag.text = getString(if (depositModel.renewalAllowed) R.string.yes else R.string.no)
        // The interest label changes only for fillable deposits; otherwise it keeps whatever text
        // it already shows.
        if(depositModel.isFillable){
            tvInterest.text=getString(R.string.average_weighted_interest_rate)
        }
    }

    companion object {
        fun newInstance(depositId: Long): DepositDetailsFragment {
            val fragment = DepositDetailsFragment()
            val bundle = Bundle()
            // This key must match the one DepositArgumentsHelper.getDepositId reads.
            bundle.putLong("DEPOSIT_ID", depositId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_deposit_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the listeners are set, so no click can reach it before
        // attach.
        presenter.attach(this)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showCopiedSnackbar(iban: String) {
        // setDuration replaces the indefinite length, so the bar hides after 2000 ms or when the
        // close button is tapped.
        val snackbar = Snackbar.make(depositDetailsRoot, "", Snackbar.LENGTH_INDEFINITE)
        snackbar.setDuration(2000)
        val snackbarView = snackbar.view as ViewGroup
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        // The stock snackbar text is only made invisible, and the inflated popup is added as the
        // first child of the snackbar view.
        textView.visibility = View.INVISIBLE
        val customView = layoutInflater.inflate(R.layout.iban_copyed_to_clipboard_popup, null)
        customView.findViewById<ImageView>(R.id.ivXButton).setOnClickListener { snackbar.dismiss() }
        customView.findViewById<ConstraintLayout>(R.id.myConstraint).clipToOutline = true
        // A zero color int is fully transparent, so only the custom view is seen. The padding
        // values are raw pixels.
        snackbar.setBackgroundTint(0)
        snackbarView.setPadding(16, 0, 16, 0)
        snackbarView.addView(customView, 0)
        snackbar.show()
    }

    // Enqueues the IBAN PDF download, passing the IBAN and the currency under ACCOUNT_IBAN and
    // CURRENCY to DownloadAccountPdfWorker.
    override fun showIbanAndCurrency(iban: String, currency:String) {
        val data = Data.Builder()
        data.putString("ACCOUNT_IBAN",iban)
        data.putString("CURRENCY",currency)
        val worker =
            OneTimeWorkRequest.Builder(DownloadAccountPdfWorker::class.java)
                .setInputData(data.build())
                .build()

        WorkManager.getInstance().enqueue(worker)
    }

    override fun showCurrencySymbol(currency : String) {
        vIban.showCurrency(currencyToSymbol(currency))
    }

    // These Data keys must match the ones DownloadDepositDetailsWorker.doWork reads. A depositType
    // of "SAVING" makes that worker call the savings-account PDF endpoint.
    override fun showDepositInfo(depositId: Long, depositType: String, depositIsCertificate : Boolean,  depositTypeName : String) {
        val data = Data.Builder()
        data.putLong("DEPOSIT_ID",depositId)
        data.putString("DEPOSIT_TYPE_NAME",depositTypeName)
        data.putString("DEPOSIT_TYPE",depositType)
        data.putBoolean("DEPOSIT_IS_CERTIFICATE",depositIsCertificate)

        val worker =
            OneTimeWorkRequest.Builder(DownloadDepositDetailsWorker::class.java)
                .setInputData(data.build())
                .build()
        WorkManager.getInstance().enqueue(worker)
    }

    override fun showAlertMessage(message: String) {
        // The error text is made visible and is not hidden again anywhere in this fragment.
        tvError.visibility = View.VISIBLE
        tvError.text = message
    }

    override fun showIban(iban: String) {
        vIban.setIban(iban)
    }

    override fun shareIban(iban: String) {
        // If the fragment has no context, the copy is skipped, but the snackbar is still built.
        context?.copyToClipboard(iban)
        showCopiedSnackbar(iban)
    }



}
