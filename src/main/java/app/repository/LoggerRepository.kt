package app.repository

import io.reactivex.Completable

/**
 * Sends an error report (where it happened, what went wrong, device info) to the bank's logger.
 */
interface LoggerRepository {
    fun sendErrorLog(location: String, error: String, info: String): Completable
}
