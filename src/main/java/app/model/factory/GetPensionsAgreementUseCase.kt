package app.model.factory

import app.repository.PensionApi
import g.a.w
import g.a.z.b.a
import okhttp3.ResponseBody

/**
 * Use case that fetches the pensions agreement as a raw response body.
 */
class GetPensionsAgreementUseCase(private val pensionsRepository: PensionApi) {

    /**
     * The body is HTML, and reading or closing it is left to the caller.
     */
    fun getPensionsAgreement(): w<ResponseBody> {
        return pensionsRepository.getPensionsAgreementHtml()
            .z(g.a.h0.a.c())
            .r(a.a())
    }

}
