package ge.lb.omnichannelmobilemodule.repository

import g.a.w
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.phone.PhoneIndexResponse

/**
 * Supplies the phone index list; an empty list is passed through unchanged.
 */
class PhoneIndexRepository(private val remoteDataProvider: RemoteDataProvider) {

    fun getPhoneIndexes(): w<List<PhoneIndexResponse>> {
        // request runs on a background scheduler, result is delivered on the main thread
        return remoteDataProvider.getPhoneIndexes().z(g.a.h0.a.c()).r(g.a.z.b.a.a())
    }
}
