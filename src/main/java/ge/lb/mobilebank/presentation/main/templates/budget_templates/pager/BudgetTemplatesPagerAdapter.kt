package ge.lb.mobilebank.presentation.main.templates.budget_templates.pager

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.TemplatesFragment

/**
 * Provides the two budget template tabs, "pay for myself" at position 0 and "pay for other" at
 * position 1, each backed by a new TemplatesFragment.
 */
class BudgetTemplatesPagerAdapter(private val context: Context,
                                  fm: FragmentManager)
    : FragmentPagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) context.getString(R.string.pay_for_myself) else context.getString(R.string.pay_for_other)

    /**
     * Position 0 passes true, so that fragment's list is built with NoTaxPayerFilter, and every
     * other position uses the default false.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) {
        TemplatesFragment.newInstance(true)
    } else {
        TemplatesFragment.newInstance()
    }

    override fun getCount(): Int = 2
}
