/*
 * Contract between the template edit screen and its presenter: getters hand over the typed name,
 * phone and personal number, while the other methods receive lookup results, account lists,
 * duplicate warnings and the save button state.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ResponseAccountModel

interface EditTemplateView : BaseView {
	fun openContactPicker()

	fun onTemplateSaved()

	fun showName(name: String)

	fun getPersonalNumber(): String

	fun getPhoneNumber(): String

	fun setSaveEnabled(enable: Boolean)

	fun showAccounts(accounts: List<ResponseAccountModel>)

	fun getName(): String

	fun showTemplate(template: IDPhoneTransferTModel)

	fun showDuplicateName()

	fun showDuplicateMobile()

	fun showDuplicatePin()

	/**
	 * Called before a save of an unchanged template with no picked image.
	 */
	fun close()

	/**
	 * Called on each successful loadUser lookup, before the new name and image are shown.
	 */
	fun clearNameAndImage()

	fun showLoadedState()

	fun showTemplateDetail(detail: IDPhoneTemplateDetailModel)

	fun showImage(imageId: String?)
}
