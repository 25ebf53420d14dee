/*
 * Shows the user's products in a top pager with a dot indicator, and below it a second,
 * non-swipeable pager of detail tabs whose adapter is replaced whenever the presenter calls one of
 * the ProductsView open or show methods. The flow is: onViewCreated builds both pagers and then
 * attaches the presenter. Each page change in the top pager is forwarded to the presenter through
 * onProductSelected. The open and show methods then install an adapter for the matching product
 * kind, set tab visibility and mode, and strip tab icons. The lateinit adapter field and the lower
 * pager's current adapter are the state shared between these calls.
 */
package ge.lb.mobilebank.presentation.main.injection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.custom.CustomTabLayout
import ge.lb.mobilebank.presentation.custom.NonSwipeableViewPager
import ge.lb.mobilebank.presentation.helper.dpToPx
import ge.lb.mobilebank.presentation.main.product_tabs.account.AccountTabsAdapter
import ge.lb.mobilebank.presentation.main.product_tabs.credit.CreditTabsAdapter
import ge.lb.mobilebank.presentation.main.credit.deposit.DepositPagerAdapter
import ge.lb.mobilebank.presentation.main.investment.InvestmentPagerAdapter
import ge.lb.mobilebank.presentation.main.loan_tabs.LoanTabsAdapter as LoanViewPagerAdapter
import javax.inject.Inject

/**
 * HasAndroidInjector lets child fragments created by the detail adapters be injected from
 * fragmentInjector.
 */
class MyProductsFragment : BaseFragment<ProductsPresenter>(), ProductsView, HasAndroidInjector, ViewPager.OnPageChangeListener {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Assigned only in initViews, so showProducts and onProductsReady throw
     * UninitializedPropertyAccessException if called before onViewCreated.
     */
    lateinit var adapter: ProductsPagerAdapter

    override fun layoutId(): Int = R.layout.fragment_my_products

    private fun initViews() {
        requireView().findViewById<ViewPager>(R.id.productsPager).addOnPageChangeListener(this)
        // A limit of 2 keeps two pages on each side alive; for example, while on tab 0, tabs 0, 1
        // and 2 all stay created.
        requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).offscreenPageLimit = 2
        adapter = ProductsPagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.productsPager).adapter = adapter
        // The true argument makes the tabs rebuild when the adapter's data changes.
        requireView().findViewById<TabLayout>(R.id.productsIndicator)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.productsPager), true)

        activity?.setTitle(R.string.my_products)
        // The true argument here matters because each open or show method swaps this pager's
        // adapter, and the tabs must be rebuilt from the new adapter before clearTabDrawables
        // runs.
        requireView().findViewById<CustomTabLayout>(R.id.productTabs)
            .setupWithViewPager(requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager), true)
    }

    override fun openProductById(productId: Long) {
        requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter = InvestmentPagerAdapter(
            requireActivity(),
            childFragmentManager,
            productId
        )
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).visibility = View.VISIBLE
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_FIXED)
        // Tabs are rebuilt from the new adapter, and this removes any icon, such as the overdue
        // icon added by setRefreshing.
        clearTabDrawables()
    }

    override fun openAccountDetails(iban: String, currency: String) {
        requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter = AccountTabsAdapter(
            activity as Context,
            childFragmentManager,
            iban,
            currency
        )
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).visibility = View.VISIBLE
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_FIXED)
        clearTabDrawables()
    }

    override fun openDepositDetails(
        depositId: Long,
        goToSecondPage: Boolean,
        singleTab: Boolean,
        iban: String,
        currency: String,
        showInterest: Boolean
    ) {
        requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter = DepositPagerAdapter(activity as Context, childFragmentManager, depositId, singleTab, iban, currency, showInterest)
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).visibility = View.VISIBLE
        // A deposit with a single tab gets scrollable mode, and one with several tabs gets fixed
        // mode, which spreads its tabs across the width.
        if (singleTab) {
            requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_FIXED)
        }
        clearTabDrawables()
        if (goToSecondPage) {
            // The jump to index 1 is posted so it runs after the adapter swap above has been
            // processed by the pager.
            requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).post {
                requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).currentItem = 1
            }
        }
    }

    override fun showLoanSchedule(loanModel: LoanModel, goToThirdPage: Boolean) {
        // Nothing happens to the tabs unless showLoanDetails already installed a loan adapter,
        // because this method refreshes that adapter and never creates one.
        if (requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter is LoanViewPagerAdapter) {
            (requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter as LoanViewPagerAdapter).updateTabs()
            requireView().findViewById<CustomTabLayout>(R.id.productTabs).visibility = View.VISIBLE
            // Three or more tabs switch to scrollable mode, for example 3 tabs, while 2 tabs stay
            // fixed.
            if ((requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter as LoanViewPagerAdapter).count >= 3) {
                requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_SCROLLABLE)
            } else {
                requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_FIXED)
            }
        }
        if (goToThirdPage) {
            // The debts tab is marked with the overdue icon before the posted jump to index 2.
            setRefreshing(goToThirdPage)
            requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).post {
                requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).currentItem = 2
            }
        }
    }

    override fun showLoanDetails(loanModel: LoanModel) {
        requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter = LoanViewPagerAdapter(
            activity as Context,
            childFragmentManager,
            loanModel
        )
        // Loan tabs stay hidden until showLoanSchedule refreshes the adapter and makes them
        // visible.
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).visibility = View.GONE
        clearTabDrawables()
    }

    override fun showCreditRepayment(iban: String, currency: String, debtsEnabled: Boolean) {
        requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter = CreditTabsAdapter(
            activity as Context,
            childFragmentManager,
            iban,
            currency,
            debtsEnabled
        )
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).visibility = View.VISIBLE
        requireView().findViewById<CustomTabLayout>(R.id.productTabs).setTabMode(TabLayout.MODE_SCROLLABLE)
        clearTabDrawables()
    }

    private fun clearTabDrawables() {
        val count = requireView().findViewById<CustomTabLayout>(R.id.productTabs).tabCount
        // The range is inclusive, so the last index equals tabCount, where getTabAt returns null
        // and the null is skipped by ?.let. Each tab view's child 1 must be a TextView, or the
        // cast throws.
        for (i in 0..count) {
            requireView().findViewById<CustomTabLayout>(R.id.productTabs).getTabAt(i)
                ?.let { (it.view.getChildAt(1) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0) }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before attach so the adapter exists when the presenter starts calling
        // view methods.
        initViews()
        presenter.attach(this)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        presenter.onProductSelected(position)
    }

    override fun onRefresh() {
        // This applies only to the credit adapter with more than two pages. A null adapter counts
        // as 0 pages. For example, with 3 pages the pager jumps to index 2 without animation.
        if (requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter is CreditTabsAdapter && requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).adapter?.count ?: 0 > 2) {
            requireView().findViewById<NonSwipeableViewPager>(R.id.productTabsPager).setCurrentItem(2, false)
        }
    }

    override fun showTransferShortcut(receiver: String) = super.showTransferShortcut(receiver)

    override fun selectPage(position: Int) {
        requireView().findViewById<ViewPager>(R.id.productsPager).setCurrentItem(position, false)
    }

    override fun showProducts(products: List<ProductModel>) {
        // INVISIBLE keeps the pager and indicator taking up layout space behind the empty view.
        if (products.isEmpty()) {
            requireView().findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
            requireView().findViewById<ViewPager>(R.id.productsPager).visibility = View.INVISIBLE
            requireView().findViewById<TabLayout>(R.id.productsIndicator).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.productsPager).visibility = View.VISIBLE
            requireView().findViewById<TabLayout>(R.id.productsIndicator).visibility = View.VISIBLE
        }

        // A single product needs no indicator, so this overrides the VISIBLE set just above.
        if (products.size == 1) {
            requireView().findViewById<TabLayout>(R.id.productsIndicator).visibility = View.GONE
        }
        adapter.setProducts(products)
        // Loading data does not report a selection for the page already shown, so the current item
        // is reported once the pager has processed the new products.
        requireView().findViewById<ViewPager>(R.id.productsPager).post {
            onPageSelected(requireView().findViewById<ViewPager>(R.id.productsPager).currentItem)
        }
    }

    override fun onProductsReady() {
        adapter.notifyDataSetChanged()
    }

    // Puts the overdue icon on the last tab when it is the debts tab.
    override fun setRefreshing(refreshing: Boolean) {
        // Passing false does nothing; the icon is only removed by clearTabDrawables. With no tabs,
        // getTabAt(-1) returns null and nothing happens.
        if (refreshing) {
            val debtsTab = requireView().findViewById<CustomTabLayout>(R.id.productTabs).getTabAt(
                requireView().findViewById<CustomTabLayout>(R.id.productTabs).tabCount - 1
            )
            if (debtsTab != null) {
                // The debts tab is recognised by its label text. The padding is 5dp, or 10 pixels
                // when there is no activity.
                if ((debtsTab.view.getChildAt(1) as TextView).text == getString(R.string.debts)) {
                    (debtsTab.view.getChildAt(1) as TextView).setCompoundDrawablePadding(
                        activity?.dpToPx(5f)?.toInt()
                            ?: 10
                    )
                    (debtsTab.view.getChildAt(1) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_in_overdue, 0
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The two keys must match the strings that ProductArguments reads back.
         */
        fun create(position: Int, showDetails: Boolean): MyProductsFragment {
            val fragment = MyProductsFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_PRODUCT_POSITION", position)
            bundle.putBoolean("KEY_PRODUCT_SHOW_DETAILS", showDetails)
            fragment.arguments = bundle
            return fragment
        }
    }
}
