package app.belbevo.usecase

import app.repository.P2PCardApi
import g.a.b_2
import g.a.z.b.a
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardFavoriteRequest

/**
 * Use case that passes a card favorite request to the card repository.
 */
class P2PCardFavoriteUseCase(private val belbeVoRepository: P2PCardApi) {

    /**
     * Returns the repository call with the same two chained calls as the other card use cases.
     */
    fun setFavorite(cardFavoriteRequest: P2PCardFavoriteRequest): b_2 {
        return belbeVoRepository.favoriteP2PCard(cardFavoriteRequest)
            .o(g.a.h0.a.c())
            .j(a.a())
    }

}
