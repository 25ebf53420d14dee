/*
 * Drives the debit card confirmation screen from one fixed DebitCardData. On first attach it shows
 * the order summary and the card image, fetching the image by cover ids when none is stored. It
 * records whether the agreement download was scheduled, and the fragment uses that to choose
 * between showing the download dialog and registering the card. Registration builds both a
 * new-card request and a renewal request, passes them with the renewal flag to the use case, and
 * hands the response to the navigator.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation

import f.a.a.e.a.debitcard.DebitCardRegistration
import f.a.a.e.a.debitcard.GetCardImages
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalRegistrationRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardConfirmationPresenter(
    private val coverInteractor: GetCardImages,
    private val registerInteractor: DebitCardRegistration,
    private val navigator: DebitCardCallbacks,
    private val cardData: DebitCardData,
) : BasePresenter<DebitCardConfirmationView>() {

    /**
     * Set only by scheduleDownload and never cleared here, so once the agreement is scheduled
     * every later confirm press registers the card.
     */
    private var downloadScheduled = false
    fun scheduleDownload() {
        downloadScheduled = true
        // The closing-card count defaults to 0 when no cards were chosen, which the fragment turns
        // into HAS_CLOSING_CARDS false for renewals.
        view?.scheduleAgreementDownload(cardData.isCardRenewal, cardData.cardsToClose?.size ?: 0)
    }

    fun isDownloadScheduled(): Boolean = downloadScheduled
    fun onAgreementChecked(isChecked: Boolean) {
        view?.setConfirmEnabled(isChecked)
    }

    fun registerDebitCard() {
        val card = cardData.selectedCard
        // Missing values become -1 for ids, false for flags, empty strings for text and 0 for the
        // cover id. For example, an order with no selected branch is sent with branch id -1.
        val cardType = card?.id ?: -1
        val isPriviliged = cardData.isPayrollProduct ?: false
        val createNewAccount = cardData.createNewAccount ?: false
        val undrerIban = cardData.selectedAccountIBAN

        val branch = cardData.selectedBranch
        val branchId = branch?.first ?: -1
        val nameOnCard = cardData.nameOnCard ?: ""
        val pinReceiveType = card?.pinReceiveType ?: ""

        val cardWay4CoverId = card?.coverIds?.first() ?: 0

        val registerRequest =
            DebitCardRegistrationRequest(
                cardType,
                isPriviliged,
                createNewAccount,
                undrerIban,
                cardWay4CoverId,
                branchId,
                pinReceiveType,
                nameOnCard
            )

        val renewalRequest = DebitCardRenewalRegistrationRequest(
            renewCardId = cardData.renewCardId ?: "",
            cardProductId = card?.id ?: -1,
            cardCoverId = card?.coverIds?.first() ?: 0,
            cardDeliveryBranchId = branch?.first ?: -1,
            nameOnCard = nameOnCard,
            cardsToClose = cardData.cardsToClose ?: emptyList()
        )

        // Both requests are sent together as a Pair alongside the renewal flag. view!! requires
        // the view to be attached when this is called.
        addDisposable(
            registerInteractor.registerDebitCard(
                cardData.isCardRenewal,
                Pair(registerRequest, renewalRequest)
            ).subscribeWith(
                object : SecureBaseObserver<DebitCardRegistrationResponse>(view!!) {
                    override fun onData(response: DebitCardRegistrationResponse) {
                        navigator.onRegistrationResponse(cardData, response)
                    }
                }
            )
        )
    }

    fun onDownloadRequested() {
        view?.showDownloadDialog()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // A stored Base64 image is shown directly. Otherwise the images are requested by cover ids
        // and the first result's cover is shown when it arrives, which can be after the summary
        // below is displayed.
        val cardImage = cardData.selectedCard?.cardBase64Image
        if (cardImage != null) {
            view?.showCardImage(cardImage)
        } else {
            addDisposable(
                coverInteractor.getCardImages(
                    cardData.selectedCard?.coverIds ?: emptyList()
                ).subscribeWith(object : SecureBaseObserver<List<Base64List>>(view!!) {
                    override fun onData(response: List<Base64List>) {
                        view?.showCardImage(response.first().cover)
                    }

                })
            )
        }

        // Runs at once, without waiting for the image request.
        view?.showDebitCardData(cardData)
    }
}
