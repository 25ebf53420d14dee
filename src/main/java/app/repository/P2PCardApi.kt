/*
 * Declares the P2P card operations: listing, fetching and saving cards, ordering cards, and
 * managing banks and templates, plus two-step transfers. Each transfer has a first call returning
 * P2PTransferResponse and a confirm call taking P2PTransferConfirmRequest, in both a card form and
 * a PAN form. Reads return Single, and writes mostly return Completable.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardBankModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PAddPanTemplateRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardCreateOrderResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardDeleteRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardFavoriteRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardUpdateNameRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransactionLimitsResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferConfirmRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdateCardBankRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdatePanTemplateRequest

interface P2PCardApi {
    fun getBelbeVo(): Single<List<P2PCardModel>>

    fun getP2PCard(cardId: Long): Single<P2PCardModel>

    /**
     * The temp and regular card fetches and saveP2PCard share the Long cardId parameter and the
     * P2PCardModel result.
     */
    fun getTempP2PCard(cardId: Long): Single<P2PCardModel>
    fun saveP2PCard(cardId: Long): Single<P2PCardModel>

    fun updateP2PCardName(updateCardNameRequest: P2PCardUpdateNameRequest): Completable

    fun createP2PCardOrder(): Single<P2PCardCreateOrderResponse>

    /**
     * Both order calls take no arguments and return P2PCardCreateOrderResponse.
     */
    fun createTempP2PCardOrder(): Single<P2PCardCreateOrderResponse>

    fun p2pConfiguration(): Single<P2PTransactionLimitsResponse>

    fun updateP2PCardBank(data: P2PUpdateCardBankRequest): Completable

    fun transferP2P(transferP2PRequest: P2PTransferRequest): Single<P2PTransferResponse>
    /**
     * Each transfer form pairs with its own confirm call below. The request types are shared
     * across the card and PAN forms, so passing a request to the wrong one still compiles.
     */
    fun transferP2PByPan(transferP2PRequest: P2PTransferRequest): Single<P2PTransferResponse>
    fun transferP2PConfirm(transferP2PRequest: P2PTransferConfirmRequest): Completable
    fun transferP2PByPanConfirm(transferP2PRequest: P2PTransferConfirmRequest): Completable

    fun getP2PCardBanks(): Single<List<P2PCardBankModel>>

    fun getP2PTemplates(): Single<List<P2PPanTemplateModel>>

    fun updateP2PPanTemplate(updatePanTemplateRequest: P2PUpdatePanTemplateRequest): Completable

    /**
     * Adding a template returns the created P2PPanTemplateModel, while updating one returns only
     * completion.
     */
    fun addP2PPanTemplate(addPanTemplateRequest: P2PAddPanTemplateRequest): Single<P2PPanTemplateModel>

    fun deleteP2PPanTemplates(templateId: List<Int>): Completable

    fun getP2PCardLimit(): Completable

    fun deleteP2PCard(cardDeleteRequest: P2PCardDeleteRequest): Completable

    /**
     * Takes the cardId as a String, while the get calls take a Long.
     */
    fun blockP2PCard(cardId: String): Completable

    fun favoriteP2PCard(favoriteCardRequest: P2PCardFavoriteRequest): Completable
}
