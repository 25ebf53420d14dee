/*
 * Drives the products screen: on first attach it shows loading, subscribes to the product list and
 * starts syncing accounts, loans, deposit reminders and investments. Each product-list emission
 * replaces the stored list and is pushed to the view. It then either jumps once to the requested
 * start page or reports the products ready. When the view reports a selected page,
 * onProductSelected looks the product up by index and opens the screen that matches its type,
 * fetching a loan's schedule asynchronously. Rx subscriptions are registered with the base
 * presenter through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.injection

import android.util.Log
import app.account.usecase.RefreshAccountsUseCase
import app.credit.CreditByIbanFetcher
import app.deposit.usecases.GetDepositById
import app.deposit.usecases.GetRemindersAvailable
import app.investment.InvestmentSyncUseCase
import app.loan.LoanByIdUseCase
import app.loan.LoanListSync
import app.loan.LoanScheduleUseCase
import app.repository.factory.GetMyProductsUseCase
import app.feature.base.BasePresenter
import io.reactivex.disposables.Disposable
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentScheduleModel

/**
 * Products logic
 */
class ProductsPresenter(
    private val getMyProductsInteractor: GetMyProductsUseCase,
    private val downloadAccountsInteractor: RefreshAccountsUseCase,
    private val downloadLoansInteractor: LoanListSync,
    private val downloadDepositsInteractor: GetRemindersAvailable,
    private val downloadInvestmentsInteractor: InvestmentSyncUseCase,
    private val getLoanScheduleInteractor: LoanScheduleUseCase,
    private val initialPosition: Int,
    private val showDetails: Boolean,
    private val getLoanByIdInteractor: LoanByIdUseCase,
    private val getCreditByIbanInteractor: CreditByIbanFetcher,
    private val getDepositByIbanInteractor: GetDepositById
) : BasePresenter<ProductsView>(),
    ProductsActions {

    private var products: List<ProductModel> = emptyList()

    /**
     * Stays true until a non-zero initialPosition has been applied once; with initialPosition 0 it
     * is never cleared and has no effect.
     */
    private var firstLoad: Boolean = true

    /**
     * Holds the last product handled by onProductSelected; it is compared with == so that
     * reselecting an equal product does nothing.
     */
    private var selectedProduct: ProductModel? = null

    /**
     * Tracks the current schedule request so that a newer loan selection can hand it to
     * removeDisposable.
     */
    private var loanScheduleDisposable: Disposable? = null

    private fun onProductsLoaded(products: List<ProductModel>) {
        // An empty emission leaves the loading indicator showing; only a non-empty list or an
        // error hides it.
        if (products.isNotEmpty()) {
            view?.hideLoading()
        }
        this.products = products
        view?.showProducts(this.products)
        // For example, with initialPosition 3 the first emission selects page 3 and skips
        // onProductsReady, and later emissions call onProductsReady.
        if (firstLoad && initialPosition != 0) {
            firstLoad = false
            view?.selectPage(initialPosition)
        } else {
            view?.onProductsReady()
        }
    }

    private fun onProductsError(throwable: Throwable) {
        Log.e("error", throwable.localizedMessage ?: "")
        view?.hideLoading()
    }

    private fun onLoanScheduleLoaded(
        loan: LoanModel, schedule: LoanPaymentScheduleModel
    ) {
        loan.loanPaymentSchedule = schedule
        view?.showLoanSchedule(loan, showDetails)
    }

    private fun onScheduleError(throwable: Throwable) {
    }

    fun onProductSelected(position: Int) {
        if (products.isEmpty()) {
            return
        }

        // position must be a valid index into the last loaded list.
        val selectedProduct = products[position]
        if (selectedProduct == this.selectedProduct) {
            return
        }

        this.selectedProduct = selectedProduct

        // Types outside 1 to 5 open nothing, though they still become the selected product.
        when (selectedProduct.type) {
            1 -> {
                view?.openAccountDetails(selectedProduct.iban!!, selectedProduct.currency)
            }
            2 -> {
                val loanId = selectedProduct.id!!
                val loan = getLoanByIdInteractor.getLoanById(loanId)

                view?.showLoanDetails(loan)

                loanScheduleDisposable?.let { removeDisposable(it) }
                val disposable = getLoanScheduleInteractor(loan.id)
                    .subscribe(
                        { schedule -> onLoanScheduleLoaded(loan, schedule) },
                        this::onScheduleError
                    )
                loanScheduleDisposable = disposable
                disposable?.let { addDisposable(it) }
            }
            3 -> {
                // The id string is parsed to a Long; the isSaving flag passed on is true only when
                // the found deposit's productCode is SAVING.
                val depositId = selectedProduct.id!!.toLong()
                val deposit = getDepositByIbanInteractor.getDepositById(depositId)

                view?.openDepositDetails(
                    depositId,
                    showDetails,
                    selectedProduct.hasAccumulationService,
                    selectedProduct.iban!!,
                    selectedProduct.currency,
                    deposit!!.productCode == "SAVING"
                )
            }
            4 -> {
                val iban = selectedProduct.iban
                val creditModel = getCreditByIbanInteractor.findCreditByIban(iban!!)
                val creditCardDetail = creditModel?.creditCardDetail
                val product = creditCardDetail?.product
                // Repayment is enabled only when the credit, its card detail and its product all
                // exist and the product's repaymentService is true.
                val payCreditEnabled = creditModel != null
                    && creditCardDetail != null
                    && product != null
                    && product.repaymentService

                // A fixed commission needs repayment to be enabled and a repaymentServiceType that
                // matches the exact string used here.
                val isFixedCommission =
                    payCreditEnabled && (creditModel?.creditCardDetail?.product?.repaymentServiceType == "FIXED_COMMISION")

                view?.showCreditRepayment(
                    iban,
                    selectedProduct.currency,
                    isFixedCommission
                )
            }

            5 -> {
                view?.openProductById(selectedProduct.id!!.toLong())
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        view?.setRefreshing(refreshing)
    }

    override fun onFirstAttach() {
        view?.showLoading()

        val disposable = getMyProductsInteractor.getMyProducts()
            .subscribe(::onProductsLoaded, ::onProductsError)
        addDisposable(disposable)

        downloadAccountsInteractor.refreshAccounts()

        downloadLoansInteractor.syncLoans()

        downloadDepositsInteractor.getRemindersAvailable().subscribe()

        downloadInvestmentsInteractor.syncInvestments()
    }

    override fun onRefresh() {
        view?.onRefresh()
    }
}
