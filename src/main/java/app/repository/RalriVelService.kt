/*
 * Declares RalriVel pass operations. Most are synchronous and return Unit or plain values, plus a
 * Flowable FAQ stream and one Single confirmation request.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.digital_pass.ConfirmationNumberModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import ge.lb.mobilebank.data.models.network.digital_pass.ConfirmationResponse
import io.reactivex.Flowable
import io.reactivex.Single

interface RalriVelService {
    fun lockPass()
    fun unlockPass()
    fun refreshPassState()
    fun clearPassSession()
    fun isPassEnabled(): Boolean

    fun confirmPassCode(code: String?)

    fun getRalriVelFaq(): Flowable<List<FAQContentModel>>

    fun setFaqContents(faqModels: List<FAQContentModel>)

    fun ralriVelConfirmRequest(model: ConfirmationNumberModel): Single<ConfirmationResponse>

    /**
     * getPassNumber and getPassStatus are non-null, while getPassId and getPassPhone return
     * nullable Strings.
     */
    fun getPassNumber(): String
    fun setPassId(salt: String?)
    fun getPassPhone(): String?
    fun savePhoneNumber(mobilePhone: String?)
    fun getPassStatus(): String
    fun getPassId(): String?
}
