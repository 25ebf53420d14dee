/*
 * Validates a standing order's amount and receiver IBAN, writes the returned two-factor type onto
 * the request, then loads the country list only when the response asks for a document issuer
 * country.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.ValidateCountryModel

class StandingOrderValidationUseCase(private val transferRepository: TransferApi) {
    fun validateCountry(createStandingOrderReqModel: CreateStandingOrderReqModel): Single<List<CountryModel>> {
        // A null receiverIban is sent as an empty string instead of skipping the validation call.
        return transferRepository.validateCountryAmount(createStandingOrderReqModel.amount, createStandingOrderReqModel.receiverIban
            ?:"")
            .onErrorReturn {
                // Only errors from validation are caught: the chain carries on with an empty
                // two-factor type and emits an empty list, while errors from getCountries still
                // reach the subscriber.
                ValidateCountryModel(
                    twoFactorType = "",
                    needDocumentIssuerCountry = false
                )
                }
            .flatMap {
                // This changes the caller's request object before countries are loaded, so the new
                // value stays even if getCountries later fails.
                createStandingOrderReqModel.twoFactorType = it.twoFactorType
                // Countries are only needed when the document issuer country has to be chosen
                if (it.needDocumentIssuerCountry) {
                    transferRepository.getCountries()
                } else {
                    // An empty list means no issuer country is needed; this is also what a failed
                    // validation produces.
                    Single.just(listOf())
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
