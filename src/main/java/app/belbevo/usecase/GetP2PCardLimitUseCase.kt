package app.belbevo.usecase

import app.repository.P2PCardApi
import g.a.b_2
import g.a.z.b.a

/**
 * Use case that fetches the card limit.
 */
class GetP2PCardLimitUseCase(private val belbeVoRepository: P2PCardApi) {

    /**
     * Takes no arguments and returns the repository's result chain.
     */
    fun getP2PCardLimit(): b_2 {
        return belbeVoRepository.getP2PCardLimit()
            .o(g.a.h0.a.c())
            .j(a.a())
    }

}
