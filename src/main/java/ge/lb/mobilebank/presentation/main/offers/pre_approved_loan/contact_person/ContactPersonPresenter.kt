/*
 * Validates the contact person's first name, last name and phone and writes accepted values into
 * the shared LoanOfferRegisterRequest. updateFieldsAndValidate runs on each text change, enabling
 * Next only when both names are letters-only and the phone is non-blank. submitContactPerson then
 * applies the stricter phone rules and either navigates on to insurance with the updated offer or
 * reports an error key.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person

import app.feature.base.BasePresenter
import app.runtime.RuntimeDataProvider

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest

class ContactPersonPresenter(
        private var offer: LoanOfferRegisterRequest,
        private val paymentDay: String,
        private val iBan: String,
        private val loanDue: String,
        private val runtimeDataProvider: RuntimeDataProvider
): BasePresenter<ContactPersonView>() {

    /**
     * Checks each character with Char.isLetter, so letters of any script pass but spaces, hyphens
     * and digits fail; an empty string returns true, which is why callers check for blank first.
     */
    private fun isAlphabetic(s: String): Boolean {
        for (c in s) {
            if (!c.isLetter()) {
                return false
            }
        }
        return true
    }

    fun submitContactPerson() {
        val phoneNumber = view?.getPhoneNumber()
        var buttonState = false
        var messageStressId = ""
            // With no view attached phoneNumber is null, buttonState stays false, and the view?
            // call below does nothing.
            if (phoneNumber != null) {
            // Rules are checked in order and the first failure wins. Example: "59912345" (8 chars)
            // gives the length error; "599123456" passes length, then fails only if it equals the
            // session user's own number, else its leading '5' passes.
            if(phoneNumber.length < 9) {
                buttonState = false
                messageStressId = "contact_person_phone_length_error"
            } else if (runtimeDataProvider.getSession()!!.userCredentials.phoneNumber.equals(phoneNumber, ignoreCase = true)) {
                buttonState = false
                messageStressId = "contact_person_phone_match_error"
            } else if (phoneNumber.first().toString() != "5" && phoneNumber.first().toString() != "7") {
                buttonState = false
                messageStressId = "contact_person_phone_first_char_error"
            } else {
                offer.contactPersonPhoneNumber = phoneNumber
                buttonState = true
            }
        }
        if(buttonState == true) {
            view?.navigateToInsurance(offer, paymentDay, iBan, loanDue)
        } else {
            // Only reached with a failure, so this always carries an error key, or an empty one
            // when no view was attached.
            view?.setNextButtonState(buttonState, messageStressId)
        }
    }

    fun updateFieldsAndValidate() {
        val firstName = view?.getFirstName()
        // A name is copied into offer only when valid, so an invalid edit leaves the last valid
        // value in the offer.
        var nextEnabled = when {
                firstName.isNullOrBlank() || !isAlphabetic(firstName) -> false
                else -> true.also { offer.contactPersonFirstName = firstName }
        }

        val lastName = view?.getLastName()
        nextEnabled = when {
            lastName.isNullOrBlank() || !isAlphabetic(lastName) -> false
            else -> nextEnabled.also { offer.contactPersonLastName = lastName }
        }

        val phoneNumber = view?.getPhoneNumber()
        when {
            // The phone is stored as soon as it is non-blank; its length, own-number and
            // first-digit rules are applied only in submitContactPerson.
            !phoneNumber.isNullOrBlank() -> offer.contactPersonPhoneNumber = phoneNumber
            else -> nextEnabled = false
        }

        view?.setNextButtonState(nextEnabled)
    }
}
