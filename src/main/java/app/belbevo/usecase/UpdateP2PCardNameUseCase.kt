package app.belbevo.usecase

import app.repository.P2PCardApi
import g.a.b_2
import g.a.z.b.a
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardUpdateNameRequest

/**
 * Use case that passes a card rename request to the card repository.
 */
class UpdateP2PCardNameUseCase(private val belbeVoRepository: P2PCardApi) {

    /**
     * No check is made on the new name here; the request goes through unchanged.
     */
    fun updateCardName(cardUpdateNameRequest: P2PCardUpdateNameRequest): b_2 {
        return belbeVoRepository.updateP2PCardName(cardUpdateNameRequest)
            .o(g.a.h0.a.c())
            .j(a.a())
    }

}
