/*
 * Hosts the branch selection screen: a city spinner, a branch list and a submit button, wired to
 * BranchPresenter through the BranchView methods. When the view is created it attaches itself to
 * the presenter, requests the branch data and then builds the list. The presenter answers with
 * showCities, and a spinner choice leads to showBranches for that city. A branch click stores the
 * choice in the presenter, which enables submit, and submit hands control back to the presenter's
 * proceed.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.BranchBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class BranchFragment : BaseFragment2<BranchPresenter>(), BranchView {

    private var viewBinding: BranchBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns viewBinding.
     */
    private val binding: BranchBinding
        get() = viewBinding!!
    private lateinit var adapter: BranchAdapter

    companion object {
        /**
         * Packs the card data under ARG_CARD_DATA, the same key DebitCardArguments.readCardData
         * uses to read it back.
         */
        fun newInstance(debitCardData: DebitCardData) = BranchFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DebitCardArguments.ARG_CARD_DATA, debitCardData)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_branch
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BranchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching must come before the load, because loadCreditCardBranches builds its observer
        // with the presenter's view dereferenced through !!.
        presenter.attach(this)
        activity?.setTitle(R.string.selected_branch)
        presenter.loadCreditCardBranches()
        setupBranchList(binding)
    }

    private fun setupBranchList(v: BranchBinding) {
        adapter = BranchAdapter { branch ->
            presenter.selectBranch(branch.id, branch.name)
        }

        v.branchesList.layoutManager = LinearLayoutManager(requireContext())
        v.branchesList.adapter = adapter
        v.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSubmitClick(it: View) {
        presenter.proceed()
    }

    override fun setSubmitVisible(br: Boolean) {
        binding.submitButton.isVisible = br
    }

    override fun setSubmitEnabled(b: Boolean) {
        binding.submitButton.isEnabled = b
    }

    override fun showCities(cities: List<GetCreditCardBranchesItem>) {
        binding.citiesSpinner.setItems(cities.map { it.cityName }, getString(R.string.select_town))
        // The spinner index is shifted down by one before the lookup, so spinner index 3 asks for
        // cities[2].
        binding.citiesSpinner.setOnItemSelectedListener { i, v ->
            presenter.showBranchesForCity(i - 1)
        }
    }

    override fun showBranches(branches: List<Branche>) {
        adapter.setItems(branches)
    }
}
