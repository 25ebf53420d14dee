package app.data.repository

import app.repository.LoggerRepository
import com.google.gson.JsonObject
import io.reactivex.Completable

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider

/**
 * The three parts travel as one JSON object in the send-error endpoint's "data" query parameter.
 */
class LoggerRepositoryImpl(private val remoteDataProvider: RemoteDataProvider) : LoggerRepository {
    override fun sendErrorLog(location: String, error: String, info: String): Completable {
        val data = JsonObject().apply {
            addProperty("location", location)
            addProperty("error", error)
            addProperty("info", info)
        }
        return remoteDataProvider.sendError(data.toString())
    }
}
