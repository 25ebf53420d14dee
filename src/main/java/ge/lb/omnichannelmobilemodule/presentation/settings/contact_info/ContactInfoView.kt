/*
 * Contract the presenter drives: getters return the current input fields, setters show validity,
 * verified state and errors, and the navigation methods receive session values to open the next
 * step or email verification.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info

import ge.lb.omnichannelmobilemodule.language.dto.phone.PhoneIndexResponse
import ge.lb.omnichannelmobilemodule.ui.base.BaseView

interface ContactInfoView : BaseView{
    fun highlightPhone(phone: String)
    fun setSelectedPhone(exampleNumber: String)
    fun resetPhoneInput()
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showProfile(
        imageUrl: String,
        phoneNumber: String,
        email: String,
        address: String,
        name: String
    )
    /**
     * Position in the list given to `showPhoneNumbers`, which the presenter uses as an index into
     * its loaded codes.
     */
    fun getSelectedIndex(): Int
    fun requestEmailVerification(
        userAgent: String,
        accessToken: String,
        email: String,
        locale: String,
        isProd: Boolean
    )
    fun clearErrors()
    fun getPhoneNumber(): String?
    fun getAddress(): String?
    fun getEmail(): String?
    fun setPhoneValid(isValid: Boolean)
    fun setEmailValid(isValid: Boolean)
    fun setPhoneVerified(isVerified: Boolean)
    /**
     * The presenter fills `phoneNumber` in the phone flow and `operationId` after an OTP request,
     * leaving the other one at its empty default.
     */
    fun showNextStep(userAgent: String, accessToken: String, locale: String, operationId: String = "", phoneNumber:String = "", isProd: Boolean, isPhoneFlow: Boolean)
    fun setAddressValid(isValid: Boolean)
    fun showPhoneNumbers(phoneNumbers: List<PhoneIndexResponse>)
    fun resetOtp()
}
