/*
 * Shows the credit info agreement as HTML in a WebView, lets confirm proceed only once the terms
 * box is ticked, and offers a menu item that downloads the agreement as a PDF. The binding is
 * inflated and the presenter attached in onCreateView, and initViews then wires the checkbox and
 * button to presenter calls in onViewCreated. The presenter answers through the CreditInfoView
 * methods below. Between onDestroyView and the next onCreateView the binding is null, so the view
 * callbacks use safe calls and quietly drop results that arrive with no view. Download goes
 * straight to the presenter on Android 10 and later; older versions ask for storage permission
 * first.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info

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
import com.tbruyelle.rxpermissions2.RxPermissions
import app.feature.base.BaseFragment2
import app.ui.binding2.MicroBusinessCreditInfoBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity

class CreditInfoFragment :
    BaseFragment2<CreditInfoPresenter>(), CreditInfoView {

    //region Factory

    companion object Factory {

        fun newInstance(configModel: LoanRequestConfigModel): CreditInfoFragment {
            val args = Bundle().apply {
                putParcelable("mb_loan_config_model", configModel)
            }

            return CreditInfoFragment().apply { arguments = args }
        }
    }

    //endregion

    //region Vars

    private var _mbInfoBinding: MicroBusinessCreditInfoBinding? = null
    /**
     * Throws IllegalStateException while the binding is null, so it is only read on paths that run
     * while the view exists.
     */
    private val mbInfoBinding
        get() = checkNotNull(_mbInfoBinding) { "Cannot access _mbInfoBinding because it is null. Is the view visible?" }

    //endregion

    //region Private functions

    private fun initViews() {
        // Assumes the host is an AppCompatActivity; the toolbar becomes the action bar so the
        // download item and the up arrow appear in it.
        requireActivity().let {
            (it as AppCompatActivity).apply {
                setSupportActionBar(mbInfoBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
        }

        mbInfoBinding.apply {
            termsCheckBox.text = getString(R.string.mb_loan_credit_info_check_terms)
            // Each toggle goes to the presenter, which sends it straight back through
            // setConfirmEnabled, so the button follows the box.
            termsCheckBox.setOnCheckedChangeListener { cb, b ->
                presenter.updateConfirmEnabled(b)
            }
            confirmButton.setOnClickListener { presenter.onConfirmClicked() }
        }
    }

    //endregion

    //region CreditInfoView

    override fun showHtml(html: String) {
        // Uses a safe call so HTML arriving after the view is gone is dropped; the presenter's
        // onNextAttach re-sends the stored copy.
        _mbInfoBinding?.agreementWebView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        _mbInfoBinding?.confirmButton?.isEnabled = enabled
    }

    //endregion

    //region Fragment

    override fun layoutId() = R.layout.fragment_check_micro_business_credit_info

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        _mbInfoBinding = MicroBusinessCreditInfoBinding.inflate(layoutInflater, container, false)
        // Attaching after inflation means any view call the presenter makes on attach finds a
        // binding.
        presenter.attach(this)

        return mbInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the download item never appears.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on without a view.
        _mbInfoBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroyView and again here.
        _mbInfoBinding = null
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if(item.itemId == R.id.menu_download) {
            // From Android 10, saving the file needs no storage permission. Older versions request
            // WRITE_EXTERNAL_STORAGE, and a denial does nothing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.onDownloadClicked()
            }
            else {
                RxPermissions(this@CreditInfoFragment)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted -> if (granted) presenter.onDownloadClicked() }
            }
        }

        // The call always falls through to super, including for the download item, so up/home
        // handling stays with the base class or activity.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.download_option_menu_item, menu)
    }

    //endregion

    //region Other CreditInfoView

    override fun scheduleDownloadWorker() {
        // The request carries no input data or constraints, because the worker fetches the
        // agreement itself.
        val workerRequest = OneTimeWorkRequest.Builder(DownloadMBLoanCIWorker::class.java).build()
        WorkManager.getInstance().enqueue(workerRequest)
    }

    override fun openMBLoan(id: Long, configModel: LoanRequestConfigModel) {
        requireActivity().let {
            // Assumes the host is MBLoanActivity; clearBackStack = false keeps this screen
            // underneath the create screen.
            val activity = it as MBLoanActivity
            activity.openMBLoanCreate(id, configModel, clearBackStack = false)
        }
    }

    override fun openApproveResult(approveResultModel: ApproveResultModel) {
        // Leaves the loan flow by starting MainActivity with the result to show.
        MainActivity.start(requireContext(), approveResultModel)
    }

    //endregion
}
