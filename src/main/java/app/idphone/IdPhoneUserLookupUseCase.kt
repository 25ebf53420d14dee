/*
 * Looks up a recipient's template details by currency, country code and a national code or mobile
 * number that may be null, running on io and emitting on the main thread.
 */
package app.idphone

import app.repository.IdPhoneTransferService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel

class IdPhoneUserLookupUseCase(
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun lookupUser(
        currency: String,
        nationalCode: String?,
        countryCode: String,
        mobileNumber: String?
    ): Single<IDPhoneTemplateDetailModel> {
        // Nulls are forwarded unchanged, and this class does not check that either identifier is
        // present.
        return idPhoneTransferRepository.getUserByPersonalInfo(
            currency,
            nationalCode,
            countryCode,
            mobileNumber
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
