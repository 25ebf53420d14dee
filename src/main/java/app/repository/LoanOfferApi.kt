package app.repository

import io.reactivex.Completable

interface LoanOfferApi {
    /**
     * The OTP is sent with the user and loan ids, and only success or failure comes back.
     */
    fun confirmLoanOffer(userId: String, loanId: String, offerOtp: String): Completable
}
