/*
 * Declares the callbacks CashbackPresenter drives. The details request feeds the total, the sorted
 * amounts and the clear button. The categories request then feeds the change-day limits, the
 * selectable categories, the current selection and the pie chart.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback

import app.feature.base.BaseView
import com.github.mikephil.charting.data.PieEntry
import ge.lb.mobilebank.data.models.business.cashback.CashbackAccumulatedAmountModel
import ge.lb.mobilebank.data.models.business.cashback.Category

interface CashbackView : BaseView {

    fun showCategories(categories: List<Category>)

    /**
     * The two lists are parallel: the color at an index belongs to the entry at the same index.
     */
    fun showChart(chartValues: ArrayList<PieEntry>, chartColors: ArrayList<Int>)

    fun showUpdateSuccess()

    fun setClearButtonVisible(visible: Boolean)

    fun hideProgress()

    fun selectCategory(category: Category)

    fun showChangeDays(changeDayMin: Long, changeDayMax: Long, canChangeCategory: Boolean)

    fun showAmountsChart(response: List<CashbackAccumulatedAmountModel>)
    fun showTotalAmount(totalAmount: Double)
}
