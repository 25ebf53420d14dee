/*
 * Declares the screen operations RecipientPresenter needs: getters for field values, setters that
 * enable buttons, show and hide calls for parts of the form, plus navigation to confirmation and
 * closing.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.remittance.TranslateNameResponse

interface RecipientView : BaseView {

    fun getTemplateName(): String
    fun getFirstName(): String
    fun getLastName(): String
    fun getFirstNameEn(): String
    fun getLastNameEn(): String
    fun getFirstNameRu(): String
    fun getLastNameRu(): String
    fun getPhone(): String
    fun getMiddleName(): String

    fun setFormValid(valid: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun setTransferEnabled(enabled: Boolean)

    fun showFullForm()
    fun showFormActions()
    /**
     * Restores the phone field to the given value when the presenter rejects new input.
     */
    fun showPreviousPhone(phone: String?)
    fun showFileTooLargeAlert()

    fun showProviderInfo(
            provider: RemittanceProviderModel,
            remittance: SendRemittanceModel
    )
    /**
     * Receives a translation of the entered first name; the presenter passes one built from empty
     * strings when the name is empty.
     */
    fun showTranslatedFirstName(response: TranslateNameResponse)
    fun showTranslatedLastName(response: TranslateNameResponse)
    fun showTemplate(template: RemittanceTemplateModel)
    fun showTemplateDetails()

    fun hideLibertyFields()
    fun hideRuFields()
    fun hideAdditionalFields()
    fun showLibertyFields()

    /**
     * Opened after a successful send with the server's payment and validation ids and the
     * remittance model as filled by the presenter.
     */
    fun openConfirmation(
            paymentId: String,
            validationId: String,
            remittance: SendRemittanceModel,
            account: AccountModel,
            providerName: String,
            twoFactorType: String,
    )

    fun showEditLayout()
    fun close()

    /**
     * Called only before data is loaded, driven by the first and last names.
     */
    fun setNextEnabled(enabled: Boolean)
    /**
     * Called by the presenter for automatic prefill while its prefilling flag is set.
     */
    fun setFullName(fullName: String)
    fun setNameFocused(focused: Boolean)

}
