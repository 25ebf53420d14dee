/*
 * Hosts a two-tab screen. initViews sets the activity title, gives the pager an
 * ExchangeRatesPagerAdapter built on the child fragment manager, binds the tab layout to it and
 * gives the tabs equal width. It also registers this fragment as page listener, so every page
 * switch hides the keyboard. initViews runs before presenter.attach, and the fragment supplies the
 * injected fragmentInjector to its child fragments.
 */
package app.exchange.rates

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.feature.base.BaseFragment2
import com.google.android.material.tabs.TabLayout
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import javax.inject.Inject

class ExchangeRatesFragment: BaseFragment2<ExchangeRatesPresenter>(), ExchangeRatesView, HasAndroidInjector, ViewPager.OnPageChangeListener{

    companion object {
        fun newInstance(): ExchangeRatesFragment =
            ExchangeRatesFragment()
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>


    override fun layoutId(): Int {
        return R.layout.fragment_exchange
    }

    /**
     * Switches to scrollable mode, then sets weight 1 on each tab view inside the layout's first
     * child. This assumes that child is a ViewGroup whose tab views carry LinearLayout params, and
     * gives every tab the same share.
     */
    private fun setTabsEqualWeight(tabLayout: TabLayout) {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val slidingTabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabLayout.tabCount) {
            val tab = slidingTabStrip.getChildAt(i)
            tab.layoutParams = (tab.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
            }
        }
    }

    private fun initViews() {
        activity?.setTitle(R.string.exchange_rates)
        requireView().findViewById<ViewPager>(R.id.vpPager).offscreenPageLimit = 1
        requireView().findViewById<ViewPager>(R.id.vpPager).adapter =
            ExchangeRatesPagerAdapter(requireContext(), childFragmentManager)
        requireView().findViewById<TabLayout>(R.id.tlTabs)
            .setupWithViewPager(requireView().findViewById(R.id.vpPager))
        setTabsEqualWeight(requireView().findViewById(R.id.tlTabs))
        requireView().findViewById<ViewPager>(R.id.vpPager).addOnPageChangeListener(this)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) { }

    override fun onPageSelected(position: Int) {
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onPageScrollStateChanged(state: Int) {  }

    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }

}
