/*
 * Reports an error by building a JSON object with Location, Error and Info fields, escaped and
 * quoted by JSONObject.quote, and passing it to the remote provider's sendError.
 */
package app.data.repository

import io.reactivex.Completable
import app.repository.LoanOfferApi
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import org.json.JSONObject

internal class ErrorRepositoryImpl(
    private val remoteProvider: RemoteDataProvider
) : LoanOfferApi {
    override fun confirmLoanOffer(location: String, error: String, info: String): Completable =
        remoteProvider.sendError("""{"Location":${JSONObject.quote(location)}, "Error":${JSONObject.quote(error)}, "Info":${JSONObject.quote(info)}}""")
}
