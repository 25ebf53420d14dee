/*
 * Shows the agreement HTML in a WebView, lets the user confirm it once a terms checkbox is ticked,
 * and offers a PDF download from the toolbar menu. The presenter is attached in onCreateView and
 * drives the screen through the MBLoanCheckView callbacks. Navigation and approval results are
 * passed to the host, which must be an MBLoanActivity, or the cast throws. The binding exists from
 * onCreateView until onDestroy.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.binding2.MicroBusinessCreditInfoBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanView
import com.tbruyelle.rxpermissions2.RxPermissions

class MBLoanCheckFragment :
    BaseFragment2<MBLoanCheckPresenter>(),
    MBLoanCheckView {

    /**
     * Assigned in onCreateView and cleared only in onDestroy, not in onDestroyView.
     */
    private var binding: MicroBusinessCreditInfoBinding? = null

    override fun showApproveResult(approveResultModel: ApproveResultModel) =
        (requireActivity() as MBLoanActivity).onApproveResult(approveResultModel)

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroy.
     */
    private val requireBinding
        get() = checkNotNull(binding) { "Cannot access _mbInfoBinding because it is null. Is the view visible?" }

    override fun layoutId(): Int = R.layout.fragment_check_micro_business_credit_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the download item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.download_option_menu_item, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MicroBusinessCreditInfoBinding.inflate(layoutInflater, container, false)
        // The binding is assigned before attach, so any view call the presenter makes during
        // attach finds it.
        presenter.attach(this@MBLoanCheckFragment)
        return binding
            ?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The result of the when is discarded, so the method always returns super's result for any
     * item. On API 29 (Q) and above the download starts at once. Below that,
     * WRITE_EXTERNAL_STORAGE is requested first, and the download starts only if it is granted; a
     * denial does nothing.
     */
    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId){
            R.id.menu_download -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    presenter.onDownloadRequested()
                else
                    RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe {
                            when {
                                it -> presenter.onDownloadRequested()
                            }
                        }
            }
            else -> {

            }
        }
            .let { super.onOptionsItemSelected(item) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            // The toolbar becomes the activity's action bar, so the options menu and the up arrow
            // are shown on it.
            setSupportActionBar(requireBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        requireBinding.apply {
            termsCheckBox.text = getString(R.string.mb_rs_check_terms)
            // The confirm button's enabled state follows the checkbox through the presenter.
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                presenter.updateConfirmEnabled(isChecked)
            }
            confirmButton.setOnClickListener { presenter.onConfirmClicked() }
            requireBinding.toolbar.title = getString(R.string.mb_loan_toolbar_title_check)
        }


    }

    /**
     * The request carries no input data; the worker fetches the agreement itself.
     */
    override fun enqueueDownload() {
        OneTimeWorkRequest
            .Builder(MBLoanDownloadRSWorker::class.java)
            .build()
            .let(WorkManager.getInstance()::enqueue)
    }

    /**
     * With a null base URL, relative links in the HTML have no base. The UTF-8 charset lets the
     * non-ASCII text render correctly.
     */
    override fun showHtml(html: String) {
        requireBinding
            .agreementWebView
            .loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        requireBinding.confirmButton.isEnabled = enabled
    }

    override fun navigateToLoanConfig(configModel: LoanRequestConfigModel) {
        (requireActivity() as MBLoanActivity)
            .openCreditInfo(configModel)
    }


    companion object {
        fun newInstance(
            configModel: LoanRequestConfigModel
        ): MBLoanCheckFragment =
            MBLoanCheckFragment().apply {
                arguments = Bundle().apply {
                    // MBLoanArgs.loadConfigModel reads the config back with this same key.
                    putParcelable("mb_loan_config_model", configModel)
                }
            }
    }
}
