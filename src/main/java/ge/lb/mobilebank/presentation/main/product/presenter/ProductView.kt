/*
 * Lists what a product presenter can ask the product screen to do. This covers showing product,
 * balance, card and account data, opening related activities, dialogs and transfers, and switching
 * between loading, retry, success and empty states. Implementers must provide every member except
 * enableCardChange, openAccountLimit and showAccount. Those three have empty default bodies, so
 * they do nothing unless overridden.
 */
package ge.lb.mobilebank.presentation.main.product.presenter

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

interface ProductView : BaseView {
  fun showProduct(product: ProductModel)
  fun showBalance(balance: Double)
  fun showIbanCopied(message: String)

  fun showName(name: String)
  fun showCurrency(currency: String)

  fun enableCardChange() {}

  /**
   * select defaults to null, so callers may leave it out. request is always required.
   */
  fun openSelectCardActivity(account: AccountModel, request: Int, select: Boolean? = null)

  /**
   * request defaults to null, so callers may omit it.
   */
  fun openCardModifierActivity(card: CardModel, request: Int? = null)
  fun closeScreen()
  fun openProductHistory(product: ProductModel)
  fun openAccountHistory(account: AccountModel)
  fun openAccountStatement(account: AccountModel)
  fun openTransfer(account: TransferAccountModel?, product: ProductModel?)
  fun openAccountLimit() {}
  /**
   * None of the six parameters has a default, so every caller passes all of them.
   */
  fun openProductDialog(type: Int, product: ProductModel, openDetails: Boolean, showChange: Boolean, position: Int, noAnim: Boolean)
  fun openAccountDetails(account: AccountModel)
  fun openAccountRequisites(account: AccountModel)
  fun openAccountSettings(account: AccountModel)
  fun showAccount(account: AccountModel) {}
  fun openProductSettings(product: ProductModel)
  fun openProductReport(product: ProductModel)
  fun showRetry()
  fun showTitle(title: Int)
  fun setLoading(isLoading: Boolean)
  fun showCard(cardView: CardModel)
  fun showCardDetails(card: CardModel)
  fun showCardNumber(card: String)
  fun showSuccess()
  fun refreshProducts()
  fun openCurrencyPriority(accountIban: String)

  fun showProductOptions(product: ProductModel, options: List<String>)
  fun openDepositTransfer(depositId: Int)
  fun showEmptyState()
  fun hideProgress()
  fun showAccountLimits(account: AccountModel)
  fun showEmptyContent()
  /**
   * Status shows or hides the card restrictions item of the open product menu (id, its resource).
   */
  fun setCardBlocked(status: Boolean, id: Int)
}
