package app.model.factory

import app.repository.PensionApi
import g.a.w
import g.a.z.b.a
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel

/**
 * Use case that fetches the current pension status.
 */
class GetPensionStatusUseCase(private val pensionsRepository: PensionApi) {

    /**
     * The status model is passed through from the repository unchanged.
     */
    fun getPensionStatus(): w<PensionsStatusDataModel> {
        return pensionsRepository.getPensionStatus()
            .z(g.a.h0.a.c())
            .r(a.a())
    }

}
