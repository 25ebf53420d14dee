package app.model.factory

import app.repository.PensionApi
import g.a.w
import g.a.z.b.a
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel

/**
 * Use case that fetches the pensions amount.
 */
class GetPensionsAmountUseCase(private val pensionsRepository: PensionApi) {

    /**
     * The repository's model is returned without change or added defaults.
     */
    fun getPensionsAmount(): w<PensionsAmountDataModel> {
        return pensionsRepository.getPensionAmount()
            .z(g.a.h0.a.c())
            .r(a.a())
    }

}
