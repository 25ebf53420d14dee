package app.model.factory

import app.repository.PensionApi
import g.a.b_2
import g.a.z.b.a

/**
 * Use case that accepts the pensions agreement.
 */
class EnablePensionsUseCase(private val pensionsRepository: PensionApi) {

    /**
     * Has no inputs; it only forwards the repository's accept call.
     */
    fun enablePensions(): b_2 {
        return pensionsRepository.acceptPensionsAgreement()
            .o(g.a.h0.a.c())
            .j(a.a())
    }

}
