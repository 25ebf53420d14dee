/*
 * Shows the exchange rates screen: a summary of the USD, EUR and GBP rates, a sectioned list of
 * rates, and an embedded calculator. onViewCreated installs the list with two empty sections, adds
 * the calculator once, and then attaches the presenter, which pushes data back through the show
 * methods. The list methods hand new rows to the adapter. The three summary methods fill fixed
 * views, and showContent reveals all of them after loading.
 */
package app.exchange.rates2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import app.feature.base.BaseFragment2
import app.exchange.calculator.CalculatorFragment
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage

class ExchangeRatesFragment : BaseFragment2<ExchangeRatesPresenter>(), ExchangeRatesView
{

    // Sets up the rates list from onViewCreated, and later show calls only pass new rows to its
    // adapter.
    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rvRates).layoutManager =
            LinearLayoutManager(requireContext())

        // The list does not take part in nested scrolling.
        requireView().findViewById<RecyclerView>(R.id.rvRates).isNestedScrollingEnabled = false

        // Both sections start empty, with the basic section first, and setBasicRates and
        // setExtendedRates fill them later.
        val adapter = ExchangeRateAdapter(
            listOf(
                BasicRatesSection(getString(R.string.official_courses), ArrayList()),
                ExtendedRatesSection(getString(R.string.all_courses), ArrayList())
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvRates).adapter = adapter
    }

    override fun showEurRate(rate: ExchangeRateModel) {
        requireView().findViewById<ImageView>(R.id.ivFlagEUR).loadImage(rate.currencyLogo)

        // Discount rates must be present for the summary currencies, and a null one throws
        // NullPointerException.
        requireView().findViewById<TextView>(R.id.tvEurBuyRateDiscount).text = rate.buyRateDiscount!!.formatAmount(4)
        requireView().findViewById<TextView>(R.id.tvEurSellRateDiscount).text = rate.sellRateDiscount!!.formatAmount(4)

        requireView().findViewById<TextView>(R.id.tvEurBuyRate).text = rate.buyRate.formatAmount(4)
        requireView().findViewById<TextView>(R.id.tvEurSellRate).text = rate.sellRate.formatAmount(4)
    }

    override fun showGbpRate(rate: ExchangeRateModel) {
        requireView().findViewById<ImageView>(R.id.ivFlagGBP).loadImage(rate.currencyLogo)

        requireView().findViewById<TextView>(R.id.tvGbpBuyRateDiscount).text = rate.buyRateDiscount!!.formatAmount(4)
        requireView().findViewById<TextView>(R.id.tvGbpSellRateDiscount).text = rate.sellRateDiscount!!.formatAmount(4)

        requireView().findViewById<TextView>(R.id.tvGbpBuyRate).text = rate.buyRate.formatAmount(4)
        requireView().findViewById<TextView>(R.id.tvGbpSellRate).text = rate.sellRate.formatAmount(4)
    }

    override fun showBasicRates(rates: List<ExchangeRateModel>) {
        // The cast depends on initViews having installed an ExchangeRateAdapter, so this must
        // not run before onViewCreated.
        val adapter = requireView().findViewById<RecyclerView>(R.id.rvRates).adapter as ExchangeRateAdapter
        // Each model is wrapped as a basic row before it reaches the adapter.
        adapter.setBasicRates(rates.map { ExchangeRateBasicItem(it) }.toList())
    }

    override fun showExtendedRates(rates: List<ExchangeRateModel>) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.rvRates).adapter as ExchangeRateAdapter
        // Same as the basic list, but these rows use the extended layout with buy, sell and center
        // rates.
        adapter.setExtendedRates(rates.map { ExchangeRateExtendedItem(it) }.toList())
    }

    override fun showUsdRate(rate: ExchangeRateModel) {
        requireView().findViewById<ImageView>(R.id.ivFlagUSD).loadImage(rate.currencyLogo)

        requireView().findViewById<TextView>(R.id.tvUsdBuyRateDiscount).text = rate.buyRateDiscount!!.formatAmount(4)
        requireView().findViewById<TextView>(R.id.tvUsdSellRateDiscount).text = rate.sellRateDiscount!!.formatAmount(4)

        requireView().findViewById<TextView>(R.id.tvUsdBuyRate).text = rate.buyRate.formatAmount(4)
        requireView().findViewById<TextView>(R.id.tvUsdSellRate).text = rate.sellRate.formatAmount(4)

    }

    // Hides the progress bar and reveals the whole content; the presenter calls it when rates
    // arrive.
    override fun showContent() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvRatesInfo).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.layoutRatesContent).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.layoutRatesSummary).visibility = View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.rvRates).visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only delegates to the base fragment.
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // The child fragment manager restores the calculator after recreation, so a new one is
        // added only when the container is still empty, which avoids a duplicate.
        if (childFragmentManager.findFragmentById(R.id.layoutCalculatorContainer) == null) {
            val calculatorFragment = CalculatorFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.layoutCalculatorContainer, calculatorFragment)
                .commit()
        }

        // Attach comes last, after the adapter exists, because the presenter's results call
        // straight into the show methods.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Layout resource for this screen's view.
    override fun layoutId(): Int = R.layout.fragment_exchange_rates

    companion object Factory {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun create(): ExchangeRatesFragment {
            return ExchangeRatesFragment()
        }
    }
}
