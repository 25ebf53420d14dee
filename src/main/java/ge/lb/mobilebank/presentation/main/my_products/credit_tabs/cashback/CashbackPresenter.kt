/*
 * Drives the cashback screen for one account, identified by the IBAN given at construction. The
 * first attach calls loadDetails, which clears the chart state and fetches details. When they
 * arrive, it fills the chart lists, the total and the selected category id, then chains into
 * loadCategories. loadCategories reads that stored state to list the selectable categories other
 * than the current one, marks the current one, and only then hands the chart data to the view.
 * updateCategory sends the chosen id and, on success, reruns the whole details-then-categories
 * chain. Every request subscribes with view!!, so each call needs an attached view.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback

import android.graphics.Color
import app.cashback.interactor.CashbackCategoriesInteractor
import app.cashback.interactor.CashbackDetailsInteractor
import app.cashback.interactor.UpdateCashbackCategoryInteractor
import app.feature.base.BasePresenter
import com.github.mikephil.charting.data.PieEntry
import ge.lb.mobilebank.data.models.business.cashback.CashbackAccumulatedAmountModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CashbackPresenter(
    private val iban: String,
    private val updateCashbackCategoriesInteractor: UpdateCashbackCategoryInteractor,
    private val getCashbackCategoriesInteractor: CashbackCategoriesInteractor,
    private val getCashbackDetailsInteractor: CashbackDetailsInteractor
) : BasePresenter<CashbackView>() {

    /**
     * Kept in response order, unsorted; the view gets a separately sorted copy in loadDetails.
     */
    var accumulatedAmounts: List<CashbackAccumulatedAmountModel> = ArrayList()
    /**
     * Parallel lists for the pie chart: each accumulated amount appends one entry here, and a
     * recognised category id also appends one color to chartColors.
     */
    var chartValues = ArrayList<PieEntry>()
    var chartColors = ArrayList<Int>()
    /**
     * Sum of every accumulated amount from the last details response; reset to zero at the start
     * of each load.
     */
    var totalAmount = 0.0
    /**
     * Id of the category the account currently has, taken from the details response;
     * loadCategories uses it to separate the current category from the others.
     */
    var selectedCategoryId: Int? = null
    /**
     * Passed to the view together with the change-day limits, so loadDetails must set it before
     * loadCategories runs.
     */
    var canChangeCategory = false

    /**
     * Clearing before the request stops a reload from appending a second set of entries to the
     * chart lists or adding to the old total.
     */
    fun loadDetails() {
        totalAmount = .0
        chartValues.clear()
        chartColors.clear()
        selectedCategoryId = null
        addDisposable(
            getCashbackDetailsInteractor.getCashbackDetails(iban)
                .subscribeWith(object : SecureBaseObserver<CashbackDetailsModel>(view!!) {
                    override fun onData(response: CashbackDetailsModel) {

                        // The amount rows get a copy sorted largest amount first by
                        // AmountComparator, while the pie entries below follow the response order.
                        view?.showAmountsChart(response.accumulatedAmountByCategory.sortedWith(AmountComparator()))
                        accumulatedAmounts = response.accumulatedAmountByCategory
                        canChangeCategory = response.canChangeCategory
                        // A category id of 0 hides the clear button; any other id shows it.
                        if (response.categoryId!=0){
                            view?.setClearButtonVisible(true)
                        }else{
                            view?.setClearButtonVisible(false)
                        }

                        selectedCategoryId = response.categoryId
                        response.accumulatedAmountByCategory.forEach { item ->
                            chartValues.add(PieEntry(item.amount.toFloat()))
                            // staging uses its own category ids
                            if ("production" == "staging"){
                                // Each known category id gets a fixed color; an id not listed adds
                                // a pie entry but no color.
                                when (item.categoryId) {
                                    1 -> chartColors.add(Color.parseColor("#005ABB"))
                                    2 -> chartColors.add(Color.parseColor("#E56900"))
                                    21 -> chartColors.add(Color.parseColor("#E1C518"))
                                    22 -> chartColors.add(Color.parseColor("#6722A1"))
                                    23 -> chartColors.add(Color.parseColor("#DB0011"))
                                    24 -> chartColors.add(Color.parseColor("#009400"))

                                }
                            }else{
                                when (item.categoryId) {
                                    1 -> chartColors.add(Color.parseColor("#005ABB"))
                                    2 -> chartColors.add(Color.parseColor("#E56900"))
                                    3 -> chartColors.add(Color.parseColor("#E1C518"))
                                    4 -> chartColors.add(Color.parseColor("#6722A1"))
                                    5 -> chartColors.add(Color.parseColor("#DB0011"))
                                    6 -> chartColors.add(Color.parseColor("#009400"))
                                }
                            }
                            // For example, amounts 12.5 and 7.5 give a total of 20.0.
                            totalAmount += item.amount
                        }
                        view?.showTotalAmount(totalAmount)

                        // Categories are fetched only after details, because the filtering and the
                        // chart there depend on selectedCategoryId and the chart lists filled
                        // here.
                        loadCategories()
                    }
                })
        )
    }

    fun loadCategories() {
        addDisposable(
            getCashbackCategoriesInteractor.getCashbackCategories()
                .subscribeWith(object : SecureBaseObserver<CashbackCategoryModel>(view!!) {
                    override fun onData(response: CashbackCategoryModel) {

                        // Progress is hidden only when categories arrive, the last step of the
                        // load chain.
                        view?.hideProgress()
                        view?.showChangeDays(response.changeDayMin, response.changeDayMax, canChangeCategory)
                        response.categories?.let { Categories ->
                            if (Categories.isNotEmpty()) {
                                // Only selectable categories other than the current one are
                                // listed. With selectable ids 1, 2 and 3 and selectedCategoryId 2,
                                // it lists 1 and 3 and then passes category 2 to selectCategory.
                                view?.showCategories(Categories.filter { category ->
                                    category.canSelect
                                }.filter { Category->
                                selectedCategoryId!=Category.id
                                })
                                Categories.filter { it.canSelect }.forEach { item ->
                                    if (selectedCategoryId == item.id) {
                                        view?.selectCategory(item)
                                    }
                                }

                                // The pie chart is drawn only when the response has a non-empty
                                // category list.
                                view?.showChart(chartValues, chartColors)
                            }
                        }
                    }
                })
        )
    }

    fun updateCategory(id: Int) {
        addDisposable(
            updateCashbackCategoriesInteractor.updateCategory(UpdateCategoryRequest(id, iban))
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {

                        // Reloading refreshes the amounts, the selected id and the category list
                        // after the change.
                        loadDetails()
                        view?.showUpdateSuccess()
                    }
                })
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        loadDetails()
    }
}
