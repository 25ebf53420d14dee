/*
 * Sends a rename for one product and keeps the local name in step. saveName picks the request for
 * the product's kind and subscribes with a ResponseObserver bound to the view. On success it
 * stores the name through productNameUseCase and then closes the screen. updateSaveButton is
 * called as the text changes and enables saving only for a non-empty name. Each subscription is
 * registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.rename_product

import app.deposit.usecases.RenameAccumulationService
import app.deposit.usecases.RenameDeposit
import app.feature.base.BasePresenter
import app.investment.RenameInvestmentUseCase
import app.loan.RenameLoanUseCase
import app.repository.factory.ProductNameUseCase
import app.repository.factory.RenameProductUseCase
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.RenameLoanByIdModel
import ge.lb.mobilebank.data.models.network.deposit.AccumulationServiceRenameRequest
import ge.lb.mobilebank.data.models.network.product.RenameProductRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver

/**
 * Renames a product through the request of its kind (product type codes as built by the product
 * repository: 2 loan, 3 deposit, 5 investment, otherwise account or credit) and then stores the
 * new name locally.
 */
class RenameProductPresenter(
    private val product: ProductModel,
    private val renameLoanUseCase: RenameLoanUseCase,
    private val renameProductUseCase: RenameProductUseCase,
    private val renameDeposit: RenameDeposit,
    private val productNameUseCase: ProductNameUseCase,
    private val renameInvestmentUseCase: RenameInvestmentUseCase,
    private val renameAccumulationService: RenameAccumulationService
) : BasePresenter<RenameProductView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showProductName(product.title)
    }

    fun saveName() {
        // Needs an attached view; with none, the assertion throws before any request is built.
        val name: String = view?.getEnteredName()!!
        // A missing id becomes an empty string. The branches that convert it with toInt or toLong
        // need a numeric id.
        val id = product.id.orEmpty()
        val request = when (product.type) {
            2 -> renameLoanUseCase.renameLoan(RenameLoanByIdModel(id, name))
            3 -> if (product.hasAccumulationService)
                // ignoreElement reduces the response to a completion signal, which matches what
                // the other branches hand to the observer.
                renameAccumulationService.renameAccumulationService(AccumulationServiceRenameRequest(id.toInt(), name)).ignoreElement()
            else renameDeposit.renameDeposit(id, name)
            5 -> renameInvestmentUseCase(id.toLong(), name)
            else -> renameProductUseCase.renameProduct(RenameProductRequest(product.iban.orEmpty(), id.toInt(), name))
        }
        val disposable = request.subscribeWith(
            object : ResponseObserver(view!!) {
                public override fun onSuccessResponse() {
                    // The local name is stored only after the server accepts the rename, so a
                    // failed request leaves the old name in place.
                    productNameUseCase.setProductName(product, name)
                    this@RenameProductPresenter.view?.finishWithResult()
                }
            })
        addDisposable(disposable)
    }

    fun updateSaveButton() {
        // Whitespace counts as text: "  " enables the button, and only "" disables it.
        view?.setSaveEnabled(!view?.getEnteredName().isNullOrEmpty())
    }
}
