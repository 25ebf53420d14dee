/*
 * Callbacks the products presenter invokes to render the list, open the detail screen for each
 * product type, show a loan's schedule, move the pager and mirror the refresh state.
 */
package ge.lb.mobilebank.presentation.main.injection

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel

interface ProductsView : BaseView {

    fun showProducts(products: List<ProductModel>)

    fun showLoanSchedule(loan: LoanModel, showDetails: Boolean)

    fun showLoanDetails(loan: LoanModel)

    fun openAccountDetails(iban: String, currency: String)

    fun openDepositDetails(
        productId: Long, showDetails: Boolean,
        hasAccumulationService: Boolean, iban: String, currency: String, isSaving: Boolean
    )

    fun openProductById(productId: Long)

    fun showCreditRepayment(iban: String, currency: String, fixedCommission: Boolean)

    /**
     * Called instead of onProductsReady on the first load when a non-zero start page was given.
     */
    fun selectPage(position: Int)

    fun setRefreshing(refreshing: Boolean)

    fun onRefresh()

    fun onProductsReady()
}
