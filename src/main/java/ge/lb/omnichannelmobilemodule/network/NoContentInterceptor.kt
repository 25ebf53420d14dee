/*
 * Turns any HTTP 204 response into a NoContentException thrown from the call, so callers get an
 * error instead of an empty body.
 */
package ge.lb.omnichannelmobilemodule.network

import ge.lb.omnichannelmobilemodule.app.helper.NoContentException
import okhttp3.Interceptor
import okhttp3.Response

class NoContentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        val response = chain.proceed(request)
        if (response.code == 204) {
            throw NoContentException()
        }
        return response
    }

}
