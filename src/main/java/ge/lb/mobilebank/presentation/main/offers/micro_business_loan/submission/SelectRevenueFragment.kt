/*
 * Offers four revenue types for a loan request and forwards the user's choice to
 * SelectRevenuePresenter. The presenter then asks this view to open the revenue form through
 * MBLoanActivity. Here the revenue id is null, whereas the revenues list passes an existing id
 * when it opens the same form. On attach, the presenter may hide the salary and other-income
 * options.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.feature.base.BaseFragment2
import app.ui.binding2.SelectRevenueBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity

class SelectRevenueFragment : BaseFragment2<SelectRevenuePresenter>(), SelectRevenueView {
    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroy; the
     * accessor below throws while it is null.
     */
    private var _mbInfoBinding: SelectRevenueBinding? = null
    private val mbInfoBinding
        get() = checkNotNull(_mbInfoBinding) {
            "Cannot access _mbInfoBinding because it is null. Is the view visible?"
        }

    companion object {
        /**
         * The key must match the one SelectRevenueArguments.extractRequestModel reads.
         */
        fun newInstance(loanRequestModel: MBLoanRequestModel): SelectRevenueFragment {
            val fragment = SelectRevenueFragment()
            val args = Bundle()
            args.putParcelable("mb_loan_request_model", loanRequestModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _mbInfoBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _mbInfoBinding = SelectRevenueBinding.inflate(layoutInflater, container, false)
        // The binding is assigned before attach, so a presenter call to hideAddButtons can reach
        // the views.
        presenter.attach(this)
        return mbInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    //region MVP View methods
    override fun navigateToRevenueForm(
        loanRequestModel: MBLoanRequestModel,
        loanRevenueType: MBLoanRevenueTypes
    ) {
        (requireActivity() as MBLoanActivity).openCreateRevenue(
            loanRequestModel,
            loanRevenueType,
            null,
            true
        )
    }

    override fun hideAddButtons() {
        with(mbInfoBinding) {
            // INVISIBLE keeps the rows' layout space, so the remaining options do not move, and
            // hidden rows no longer receive taps.
            clSalary.visibility = View.INVISIBLE
            clOther.visibility = View.INVISIBLE
        }

    }

    //endregion

    //region init

    private fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(mbInfoBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        with(mbInfoBinding) {
            // Each row is mapped to exactly one MBLoanRevenueTypes value.
            clBussAgro.setOnClickListener { presenter.selectRevenueType(MBLoanRevenueTypes.BusinessAgro) }
            clSelfEmployed.setOnClickListener { presenter.selectRevenueType(MBLoanRevenueTypes.SelfEmployed) }
            clSalary.setOnClickListener { presenter.selectRevenueType(MBLoanRevenueTypes.Salary) }
            clOther.setOnClickListener { presenter.selectRevenueType(MBLoanRevenueTypes.OtherIncome) }
            toolbar.title = getString(R.string.mb_loan_toolbar_title_revenue_type)
        }
    }

    //endregion

    override fun layoutId() = R.layout.fragment_select_revenue
}
