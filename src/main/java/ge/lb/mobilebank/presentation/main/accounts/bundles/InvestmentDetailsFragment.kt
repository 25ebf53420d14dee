/*
 * Shows one investment's terms as read-only text. newInstance stores the id in the arguments,
 * onViewCreated attaches the presenter to this view, and the presenter answers through
 * showInvestment. The fragment keeps no state of its own: each label is written fresh from the
 * model every time showInvestment runs.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDotted
import kotlinx.android.synthetic.main.fragment_investment_details.*

class InvestmentDetailsFragment : BaseFragment2<InvestmentDetailsPresenter>(),
    InvestmentDetailsView {


    override fun layoutId(): Int = R.layout.fragment_investment_details

    companion object {
        fun newInstance(investmentId: Long): InvestmentDetailsFragment {
            val fragment = InvestmentDetailsFragment()
            val arguments = Bundle()
            // The key must match the one InvestmentDetailsArguments reads, since a missing key
            // makes Bundle.getLong fall back to 0.
            arguments.putLong("investment_id", investmentId)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated here, so the text views that showInvestment writes to can
        // be found when the presenter calls back.
        presenter.attach(this)
    }

    @SuppressLint("SetTextI18n")
    override fun showInvestment(investment: InvestmentModel) {
        startDateText.text = investment.startDate.formatDotted()
        endDateText.text = investment.endDate.formatDotted()
        // The rate and both money amounts go through formatAmount with two decimals, and money
        // amounts also get the currency symbol after a space.
        interestRateText.text = "${investment.interestRate.formatAmount(2)}%"
        plannedInterestText.text =
            "${investment.plannedTotalInterestAmount.formatAmount(2)} ${
                currencyToSymbol(
                    investment.currency
                )
            }"
        // The boolean flag is shown as the localized yes or no string rather than true or false.
        renewalAllowedText.text =
            if (investment.renewalAllowed) getString(R.string.yes) else getString(R.string.no)
        // The accrual period is shown as the model gives it, without formatting.
        interestAccrualPeriodText.text = investment.interestAccrualPeriod
        monthlyInterestText.text =
            "${investment.monthlyInterestAmount.formatAmount(2)} ${
                currencyToSymbol(
                    investment.currency
                )
            }"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
