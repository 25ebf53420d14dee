/*
 * Validates the contact person form of a credit card application and copies accepted values into
 * the register request passed along the flow. validateFields runs on every text change and only
 * toggles the next button. validatePhoneAndProceed runs on the button press and checks the phone
 * more strictly. It then either navigates to the design step or sends an error key that the view
 * turns into a message.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest

class ContactPersonPresenter(
    val registerRequest: NewCreditCardRegisterRequest,
    val commissionValue: String,
    val isRefinance: Boolean,
    val productId: String
) : BasePresenter<ContactPersonView>() {

    fun validatePhoneAndProceed() {
        var errorMessage = ""
        val phone = view?.getPhone()
        var areAllFieldsValid = true
        // With no attached view the phone is null, no check runs and the flag stays true, but
        // navigateToDesign then goes to a null view and does nothing.
        if (phone != null) {
            if (phone.length < 9) {
                areAllFieldsValid = false
                errorMessage = "contact_person_phone_length_error"
            } else if (runtimeProvider.getSession()!!.userCredentials.phoneNumber.equals(phone, true)) {
                areAllFieldsValid = false
                errorMessage = "contact_person_phone_match_error"
            } else if (phone.first() == '5' || phone.first() == '7') {
                areAllFieldsValid = true
                registerRequest.ensurerPhone = phone
            } else {
                areAllFieldsValid = false
                errorMessage = "contact_person_phone_first_char_error"
            }
        }
        if (areAllFieldsValid) {
            view?.navigateToDesign()
        } else {
            view?.setNextButtonState(areAllFieldsValid, errorMessage)
        }
    }

    private fun isLettersOnly(str: String): Boolean {
        // An empty string returns true, so callers rule out blank input before calling this.
        for (c in str.indices) {
            if (!Character.isLetter(str[c])) {
                return false
            }
        }
        return true
    }

    // The next button is enabled only when both names hold letters only and a phone is entered
    fun validateFields() {
        var isValid = false
        val firstName = view?.getFirstName()
        if (!firstName.isNullOrBlank() && isLettersOnly(firstName)) {
            isValid = true
            registerRequest.ensurerFirstName = firstName
        }

        val lastName = view?.getLastName()
        if (!lastName.isNullOrBlank() && isLettersOnly(lastName)) {
            registerRequest.ensurerLastName = lastName
        } else {
            isValid = false
        }

        val phone = view?.getPhone()
        if (!phone.isNullOrBlank()) {
            registerRequest.ensurerPhone = phone
        } else {
            isValid = false
        }

        // No error key is passed, so the view only enables or disables the button.
        view?.setNextButtonState(isValid)
    }
}
