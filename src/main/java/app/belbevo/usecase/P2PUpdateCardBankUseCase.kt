package app.belbevo.usecase

import app.repository.P2PCardApi
import g.a.b_2
import g.a.z.b.a
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdateCardBankRequest

/**
 * Use case that passes a card bank update request to the card repository.
 */
class P2PUpdateCardBankUseCase(private val belbeVoRepository: P2PCardApi) {

    /**
     * The request goes through unchanged; the result keeps the repository's chain.
     */
    fun updateCardBank(updateCardBank: P2PUpdateCardBankRequest): b_2 {
        return belbeVoRepository.updateP2PCardBank(updateCardBank)
            .o(g.a.h0.a.c())
            .j(a.a())
    }

}
