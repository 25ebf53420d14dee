package app.repository

import io.reactivex.Completable

interface LoanOfferApi {
    /**
     * The location, error and info are sent to the logger, and only success or failure comes back.
     */
    fun confirmLoanOffer(location: String, error: String, info: String): Completable
}
