/*
 * Contract the registration presenter uses to read the entered ID, phone code position and number,
 * and to show codes, hints, the submit state and the already-registered notice.
 */
package ge.lb.mobilebank.presentation.registration.find_person

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.PhoneIndexModel

interface PersonInfoRegistrationView: BaseView {
    fun getPersonId(): String

    fun selectPhoneCode(code: String)

    fun showPhoneCodes(phoneIndexes: List<PhoneIndexModel>)

    fun showAlreadyRegistered()

    fun showPhoneHint(hint: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun getPhoneNumber(): String

    fun getSelectedPhoneCodePosition(): Int
}
