/*
 * Keeps the order screen's state, the chosen option index and account, and decides what the view
 * shows and when continue is enabled. onFirstAttach loads the product icon by cover id when it is
 * missing and shows the product only once the icon is present, then shows the session phone
 * number. Option, account and confirm events from the activity change that state and report back
 * through PriteRixOrderView.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order

import app.priterix.usecase.CardNumberUseCase
import app.feature.base.BasePresenter
import app.runtime.RuntimeDataProvider

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmViewModel as PriteRixConfirmModel
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem

class PriteRixOrderPresenter(
    private val product: PriteRixProductsViewItem,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val getPriteRixDesignInteractor: CardNumberUseCase
) : BasePresenter<PriteRixOrderView>() {

    /**
     * Index as passed by onOptionSelected; it can be -1 when the spinner reports its hint row.
     */
    private var selectedIndex = 0
    private var selectedAccount: AccountModel? = null

    /**
     * Option 0 needs no account when it is the new-account choice, so continue is enabled straight
     * away; otherwise it waits for an account.
     */
    private fun updateContinueButton() {
        view?.setContinueEnabled(
            when (selectedIndex) {
                0 -> product.allowNew == true || selectedAccount != null
                else -> selectedAccount != null
            }
        )
    }

    fun onAccountSelected(account: AccountModel) {
        this.selectedAccount = account
        view?.showAccount(account)
        updateContinueButton()
    }

    fun onAccountSelectionRequested() {
        view?.openAccountSelection(
            product.dependencies,
            product.digitalCardsMaxCountPerAccount,
            product.restrictedAccounts
        )
    }

    fun onConfirmClicked() {
        // Account fields stay null on the new-card path. iconBase64 must already be loaded, and a
        // session must exist, or the !! checks throw.
        PriteRixConfirmModel(
            coverId = product.coverId,
            cardTitle = product.title,
            accountTitle = selectedAccount?.friendlyName,
            accountSubTitle = selectedAccount?.secondarySubName,
            iconBase64 = product.iconBase64!!,
            iban = selectedAccount?.iban,
            productId = product.id,
            fee = product.fees?.singleOrNull { it.isMain },
            phoneNumber = runtimeDataProvider.getSession()!!.userCredentials.phoneNumber
        ).let { view?.openConfirmScreen(it) }
    }

    fun onOptionSelected(index: Int) {
        // Clearing first stops an account picked under one option from enabling continue under
        // another; indices other than 0 and 1 change no rows.
        selectedAccount = null
        selectedIndex = index
        when (index) {
            0 -> {
                when (product.allowNew) {
                    true -> view?.hideAccount()
                    false -> view?.showCards()
                }
            }
            1 -> {
                view?.showCards()
            }
        }
        updateContinueButton()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The fetched icon is stored on the product, so later calls such as onConfirmClicked find
        // it set.
        if (product.iconBase64 == null) {
            addDisposable(
                getPriteRixDesignInteractor.getCardNumber(product.coverId)
                    .subscribeWith(object : SecureBaseObserver<String>(view!!) {
                        override fun onData(response: String) {
                            product.iconBase64 = response
                            view?.showProduct(product)
                        }
                    })
            )
        } else {
            view?.showProduct(product)
        }
        view?.showPhoneNumber(runtimeDataProvider.getSession()!!.userCredentials.phoneNumber)
    }
}
