/*
 * Shows the loan step where the user picks a city and then a branch, acting as the view that its
 * presenter drives. The presenter is attached in onCreateView and pushes city names into the
 * spinner. Choosing a city asks the presenter for that city's branches, which fill a list whose
 * adapter enables Next once a branch is picked. Next passes the chosen branch id back to the
 * presenter, which calls openLiabilitiesStep or openConfirmation to move the hosting
 * MBLoanActivity on. The binding is created in onCreateView and cleared in onDestroy, and all
 * access goes through a getter that fails at once when it is null.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.MbLoanDistributionPlaceBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity

class DistributionPlaceFragment : BaseFragment2<DistributionPlacePresenter>(), DistributionPlaceView  {


    companion object Factory {

        fun newInstance(loanRequestModel: MBLoanRequestModel): DistributionPlaceFragment {

            val fragment = DistributionPlaceFragment()

            // The request is stored under the same key that ArgumentsReader reads back.
            fragment.arguments = Bundle().apply {
                putParcelable("mb_loan_request_model", loanRequestModel)
            }

            return fragment
        }
    }

    private var _mbInfoBinding: MbLoanDistributionPlaceBinding? = null

    private val _mbInfoBindingGetter get() = _mbInfoBinding ?: error("Cannot access _mbInfoBinding because it is null. Is the view visible?")

    /**
     * The cast is only valid once showBranches has installed the adapter. Next stays disabled
     * until then, so onNextClick cannot reach this getter earlier.
     */
    private val branchAdapter get() = _mbInfoBindingGetter.rvRegionList.adapter as MBLoanDistributionLocationRVAdapter

    private fun onNextClick(view: View) {
        presenter.onNextClicked(branchAdapter.getSelectedBranchId())
    }

    private fun initViews() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(_mbInfoBindingGetter.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)

        val binding = _mbInfoBindingGetter
        binding.toolbar.setTitle(getString(R.string.mb_loan_toolbar_title_distribution_place))
        // Next stays off until a branch is picked in the list, and the adapter callback set in
        // showBranches turns it back on.
        binding.btnNext.isEnabled = false

        binding.spinnerRegion.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // A new city makes any earlier branch pick stale, so Next is disabled again before
                // the new branches arrive.
                binding.btnNext.isEnabled = false
                presenter.onCitySelected()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        binding.btnNext.setOnClickListener { onNextClick(it) }
    }

    override fun getSelectedRegion(): String {
        // Falls back to an empty string when the spinner has no selected item. The presenter
        // compares this text with the city names by equality.
        val selected = _mbInfoBindingGetter.spinnerRegion.selectedItem ?: ""
        return selected.toString()
    }

    /**
     * Both navigation methods require the host activity to be MBLoanActivity, and the cast throws
     * otherwise.
     */
    override fun openLiabilitiesStep(loanRequestModel: MBLoanRequestModel) {
        (requireActivity() as MBLoanActivity).openUserLiabilitiesPlace(loanRequestModel, true)
    }

    override fun openConfirmation(loanRequestModel: MBLoanRequestModel) {
        (requireActivity() as MBLoanActivity).openUserConfirmPlace(loanRequestModel, true)
    }

    override fun showCities(cities: List<String>) {

        val citiesAdapter = ArrayAdapter<String>(
            requireActivity(),
            R.layout.item_spinner_no_arrow,
            cities,
        )

        citiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Each call replaces the spinner's adapter, so a repeated call such as the one from
        // onNextAttach rebuilds the list from scratch.
        _mbInfoBindingGetter.spinnerRegion.adapter = NothingSelectedSpinnerAdapter(
            citiesAdapter,
            R.layout.special_spinner_nothing_selected_no_arrow_hint_style,
            requireActivity(),
            getString(R.string.mb_loan_distribution_spinner_nothing_selected),
        )
    }

    override fun showBranches(branches: List<MBLoanBranchDTO>) {
        val binding = _mbInfoBindingGetter
        binding.rvRegionList.layoutManager = LinearLayoutManager(context)
        // A fresh adapter on each call drops any earlier selection. Its callback runs on every
        // pick and enables Next.
        binding.rvRegionList.adapter = MBLoanDistributionLocationRVAdapter(branches) {
            binding.btnNext.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _mbInfoBinding = MbLoanDistributionPlaceBinding.inflate(
            layoutInflater,
            container,
            false
        )

        // The attach happens after the binding exists because the presenter's callbacks reach the
        // binding through _mbInfoBindingGetter.
        presenter.attach(this)
        return _mbInfoBindingGetter.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this point, any callback that reaches _mbInfoBindingGetter throws the error above.
        _mbInfoBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mb_loan_distribution_place
    }
}
