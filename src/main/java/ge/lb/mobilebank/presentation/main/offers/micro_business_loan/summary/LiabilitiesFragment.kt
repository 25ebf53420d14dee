/*
 * Shows the existing liabilities of a micro business loan request and lets the user pick a
 * financial institute for each one. The presenter is attached in onCreateView and answers through
 * this view: showLiabilities builds the list, and a row click is routed through the presenter back
 * into onLiabilityClicked, which opens a searchable dialog of institutes. The picked name comes
 * back in onSpinnerItemSelected and is applied to the liability remembered when the dialog opened.
 * The next button hands control to presenter.checkAndRefinance, and showLoanRequest and
 * showEmptyState are the callbacks for moving on or showing an amount error.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import app.ui.binding2.MbLoanLiabilitiesBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinnerDialog
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinnerDialog.SearchableSpinnerListener
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity

class LiabilitiesFragment : BaseFragment2<LiabilitiesPresenter>(), LoanLiabilitiesView,
    SearchableSpinnerListener<Any> {

    companion object {
        /**
         * Stores the model under the same key LiabilitiesArguments reads.
         */
        fun newInstance(loanRequestModel: MBLoanRequestModel) = LiabilitiesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("mb_loan_request_model", loanRequestModel)
            }
        }
    }

    private var _binding: MbLoanLiabilitiesBinding? = null
    /**
     * Usable only between onCreateView and onDestroy, which set and clear the backing field; any
     * access outside that window throws IllegalStateException.
     */
    private val binding: MbLoanLiabilitiesBinding
        get() = checkNotNull(_binding) {
            "Cannot access _mbInfoBinding because it is null. Is the view visible?"
        }


    /**
     * Valid only after showLiabilities has installed a LiabilitiesAdapter; before that the cast of
     * a missing adapter throws.
     */
    private val adapter: LiabilitiesAdapter
        get() = binding.rvLiabilities.adapter as LiabilitiesAdapter

    /**
     * Set when the dialog opens and read when an item is selected, so the selection applies to the
     * row that was clicked; a selection before any click would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var myLiability: MBLoanLiabilityDTO

    override fun layoutId() = R.layout.fragment_mb_loan_liabilities

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MbLoanLiabilitiesBinding.inflate(layoutInflater, container, false)
        presenter.attach(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        binding.toolbar.title = getString(R.string.mb_loan_toolbar_title_my_liabilites)
        // The next button runs onBackClick, which only asks the presenter to check and refinance.
        binding.btnNext.setOnClickListener(::onBackClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun showLiabilities(
        liabilities: List<MBLoanLiabilityDTO>,
        configModel: LoanRequestConfigModel
    ) {
        with(binding) {
            // Each call installs a fresh adapter, so a repeated call replaces the old list; row
            // clicks go to the presenter, not straight to the dialog.
            rvLiabilities.layoutManager = LinearLayoutManager(requireActivity())
            rvLiabilities.adapter =
                LiabilitiesAdapter(configModel) { liability, liabilityView ->
                    presenter.onLiabilityClicked(liability, liabilityView)
                }
        }

        adapter.updateLiabilities(liabilities)
    }

    override fun onLiabilityClicked(
        configModel: LoanRequestConfigModel,
        liability: MBLoanLiabilityDTO,
        liabilityView: View
    ) {
        // Drops the NEED_CORRECTION and CASH entries, sorts by id, keeps names and puts a blank
        // first row; ids 3 "B", 2 CASH, 1 "A" give ["", "A", "B"].
        val institutesList = configModel.financialInstitutes
            .filter { it.code != "NEED_CORRECTION" && it.code != "CASH" }
            .sortedWith(IdComparator())
            .map { it.name }
            .toMutableList()
            .also { it.add(0, "") }

        val spinnerDialog =
            SearchableSpinnerDialog.newInstance(
                institutesList,
                getString(R.string.consumer_loan_create_revenue_income_type),
                getString(R.string.close)
            )
        spinnerDialog.setListener(this)
        spinnerDialog.setCancelable(true)
        spinnerDialog.show(parentFragmentManager, "LIABILITIES_DIALOG_TAG")
        // The dialog reports back later, so the clicked liability is kept here for
        // onSpinnerItemSelected.
        myLiability = liability
    }

    override fun onSpinnerItemSelected(item: Any, id: Int) {
        // The selected value is passed on as given; the id argument is not used.
        adapter.selectBank(myLiability, item)
    }

    /**
     * Orders institutes by ascending id using compareValues.
     */
    class IdComparator : Comparator<FinancialInstitutesDTO> {
        override fun compare(o1: FinancialInstitutesDTO, o2: FinancialInstitutesDTO): Int {
            return compareValues(o1.id, o2.id)
        }
    }


    private fun onBackClick(view: View) {
        presenter.checkAndRefinance()
    }

    /**
     * Assumes the host is MBLoanActivity; any other activity throws ClassCastException.
     */
    override fun showLoanRequest(loanRequestModel: MBLoanRequestModel) {
        (requireActivity() as MBLoanActivity).openUserConfirmPlace(loanRequestModel, true)
    }

    override fun showEmptyState() {
        requireActivity().showHtmlDialog(
            getString(R.string.consumer_loan_liabilities_amount_error)
        )
    }
}
