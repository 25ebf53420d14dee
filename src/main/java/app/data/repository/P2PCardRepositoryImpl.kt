/*
 * Implements P2PCardApi as a stateless pass-through to two remote providers. Reads go through
 * remoteDataProviderGet: a single card, temp card, bank list, templates, limits, configuration and
 * getBelbeVo. Mutations, card orders and transfers go through remoteDataProvider. Each method
 * forwards its argument unchanged and returns the provider's Rx type directly, with no caching,
 * validation or error mapping. Transfers and their confirmations are separate calls, and any order
 * between them is left to the caller.
 */
package app.data.repository

import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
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

class P2PCardRepositoryImpl(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : P2PCardApi {
    /**
     * Completable: the caller learns only success or failure, with no updated card returned.
     */
    override fun updateP2PCardBank(updateCardBank: P2PUpdateCardBankRequest): Completable =
        remoteDataProvider.updateP2PCardBank(updateCardBank)

    override fun addP2PPanTemplate(request: P2PAddPanTemplateRequest): Single<P2PPanTemplateModel> =
        remoteDataProvider.addP2PPanTemplate(request)

    /**
     * Takes the card id as a String, while the lookups below take Long ids, so callers convert.
     */
    override fun blockP2PCard(cardId: String): Completable =
        remoteDataProvider.blockP2PCard(cardId)

    /**
     * The regular and temp order calls take no input and share a response type; only the provider
     * endpoint differs.
     */
    override fun createP2PCardOrder(): Single<P2PCardCreateOrderResponse> =
        remoteDataProvider.createP2PCardOrder()

    override fun createTempP2PCardOrder(): Single<P2PCardCreateOrderResponse> =
        remoteDataProvider.createTempP2PCardOrder()

    override fun deleteP2PCard(cardDeleteRequest: P2PCardDeleteRequest): Completable =
        remoteDataProvider.deleteP2PCard(cardDeleteRequest)

    /**
     * The id list is forwarded as is, so an empty or duplicate-containing list reaches the
     * provider unchanged.
     */
    override fun deleteP2PPanTemplates(ids: List<Int>): Completable =
        remoteDataProvider.deleteP2PPanTemplates(ids)

    override fun favoriteP2PCard(cardFavoriteRequest: P2PCardFavoriteRequest): Completable =
        remoteDataProvider.favoriteP2PCard(cardFavoriteRequest)

    override fun getP2PCard(id: Long): Single<P2PCardModel> =
        remoteDataProviderGet.getP2PCard(id)

    override fun getP2PCardBanks(): Single<List<P2PCardBankModel>> =
        remoteDataProviderGet.getP2PCardBanks()

    /**
     * Returns Completable, so the limit itself is never surfaced here; only completion or an error
     * reaches the caller.
     */
    override fun getP2PCardLimit(): Completable =
        remoteDataProviderGet.getP2PCardLimit()

    override fun getBelbeVo(): Single<List<P2PCardModel>> =
        remoteDataProviderGet.getBelbeVo()

    override fun getP2PTemplates(): Single<List<P2PPanTemplateModel>> =
        remoteDataProviderGet.getP2PTemplates()

    /**
     * Same return type as getP2PCard but reads through the provider's temp-card call, matching
     * createTempP2PCardOrder.
     */
    override fun getTempP2PCard(id: Long): Single<P2PCardModel> =
        remoteDataProviderGet.getTempP2PCard(id)

    override fun p2pConfiguration(): Single<P2PTransactionLimitsResponse> =
        remoteDataProviderGet.p2pConfiguration()

    /**
     * Goes through the write provider with only an id and returns the resulting card model.
     */
    override fun saveP2PCard(id: Long): Single<P2PCardModel> =
        remoteDataProvider.saveP2PCard(id)

    /**
     * transferP2P and transferP2PByPan take the same request type; the choice of provider endpoint
     * is the only difference.
     */
    override fun transferP2P(request: P2PTransferRequest): Single<P2PTransferResponse> =
        remoteDataProvider.transferP2P(request)

    override fun transferP2PByPan(request: P2PTransferRequest): Single<P2PTransferResponse> =
        remoteDataProvider.transferP2PByPan(request)

    /**
     * Each confirm call takes the same request type as its partner and must be matched by the
     * caller to the transfer kind it started. Sending the wrong variant is not detected here.
     */
    override fun transferP2PByPanConfirm(request: P2PTransferConfirmRequest): Completable =
        remoteDataProvider.transferP2PByPanConfirm(request)

    override fun transferP2PConfirm(request: P2PTransferConfirmRequest): Completable =
        remoteDataProvider.transferP2PConfirm(request)

    override fun updateP2PCardName(cardNameRequest: P2PCardUpdateNameRequest): Completable =
        remoteDataProvider.updateP2PCardName(cardNameRequest)

    override fun updateP2PPanTemplate(request: P2PUpdatePanTemplateRequest): Completable =
        remoteDataProvider.updateP2PPanTemplate(request)
}
