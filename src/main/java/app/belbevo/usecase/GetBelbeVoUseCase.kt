package app.belbevo.usecase

import app.repository.P2PCardApi
import g.a.w
import g.a.z.b.a
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

/**
 * Use case that fetches every card for the user.
 */
class GetBelbeVoUseCase(private val belbeVoRepository: P2PCardApi) {

    /**
     * The list is returned as the repository gives it.
     */
    fun getBelbeVo(): w<List<P2PCardModel>> {
        return belbeVoRepository.getBelbeVo()
            .z(g.a.h0.a.c())
            .r(a.a())
    }

}
