/*
 * Feeds a ViewPager one ProductFragment per product and rebuilds every page when the list first
 * gains a type 1 product. setProducts sets a one-shot flag and increments a generation counter.
 * notifyDataSetChanged then reads the flag through getItemPosition, and the new generation gives
 * the recreated pages fresh item ids.
 */
package ge.lb.mobilebank.presentation.main.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment

// Behavior 1: only the current fragment is resumed
class ProductsPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, 1) {

    private var products: List<ProductModel> = emptyList()
    private var forceRefresh: Boolean = false
    /**
     * Fills the high 32 bits of each item id, so generation 1 at position 2 gives the id
     * 4294967298.
     */
    private var generation: Long = 0L

    /**
     * Ids change with each rebuild so recreated pages get new fragments.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    override fun getCount(): Int = products.size

    override fun getItemPosition(`object`: Any): Int {
        // -2 (POSITION_NONE) makes the pager recreate every page
        return if (forceRefresh) {
            -2
        } else {
            super.getItemPosition(`object`)
        }
    }

    override fun getItem(position: Int): Fragment {
        val item = products[position]
        return ProductFragment.newInstance(item)
    }

    fun setProducts(products: List<ProductModel>) {
        val isEmpty = this.products.none { it.type == 1 }
        val notEmpty = products.any { it.type == 1 }
        if(isEmpty && notEmpty) {
            this.forceRefresh = true
            this.generation++
        }
        this.products = products
        notifyDataSetChanged()
        // The flag is cleared only after notifyDataSetChanged, so the -2 answer applies to that
        // one pass.
        this.forceRefresh = false
    }
}
