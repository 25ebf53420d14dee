package app.model.factory

import app.repository.PensionApi
import g.a.w
import g.a.z.b.a
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel

/**
 * Use case that fetches the pension member data.
 */
class GetPensionMembersUseCase(private val pensionsRepository: PensionApi) {

    /**
     * Returns a single member model, not a list.
     */
    fun getPensionMembers(): w<PensionMemberDataModel> {
        return pensionsRepository.getPensionMember()
            .z(g.a.h0.a.c())
            .r(a.a())
    }

}
