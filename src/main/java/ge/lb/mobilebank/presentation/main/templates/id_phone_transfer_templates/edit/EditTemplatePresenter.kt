/*
 * Drives a screen that edits one saved transfer template, tying the view's typed fields to
 * receiver lookups and a save request. On first attach it shows the given template, caches the
 * user's template list, seeds the receiver account from the template and looks the receiver up to
 * list accounts; loadUser repeats that lookup for newly typed values. updateSaveButton,
 * validateInput and buildTemplate combine view fields with the account and loading state held
 * here. saveTemplate checks the built model against the cached list before submitting it with any
 * picked image path.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit

import android.annotation.SuppressLint
import app.idphone.IdPhoneUserLookupUseCase
import app.idphone.SubmitIdPhoneTransferUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ResponseAccountModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class EditTemplatePresenter (
	private val getUserInteractor: IdPhoneUserLookupUseCase,
	private val editTemplateInteractor: SubmitIdPhoneTransferUseCase,
	private val template: IDPhoneTransferTModel?
) :
	BasePresenter<EditTemplateView>() {

	/**
	 * Receiver account chosen for the template; buildTemplate returns null while it is null, and
	 * the save button needs a non-empty hash here unless loading is set.
	 */
	private var account: ResponseAccountModel? = null


	private var imagePath: String? = null

	private var templates: List<IDPhoneTransferTModel> = emptyList()


	/**
	 * Set true when a loadUser lookup fails and false when it returns data; while true,
	 * updateSaveButton skips the account check.
	 */
	private var loading = false

	@SuppressLint("CheckResult")
	override fun onFirstAttach() {
		super.onFirstAttach()
		// Without a template nothing is shown or looked up; a missing country code falls back to
		// "+995".
		template?.let { t ->
			val countryCode = t.receiverPhoneCountryCode ?: "+995"

			view?.showTemplate(t)

			// The template list feeds the duplicate checks in saveTemplate; until it emits, those
			// checks see an empty list and pass.
			addDisposable(runtimeProvider.getIDPhoneTemplates().subscribe {
				templates = it
			})

			// Seeding the account from the template lets buildTemplate and the save button work
			// before the user picks one of the looked-up accounts.
			setAccount(ResponseAccountModel(hash = t.receiverAccountHash, maskedIban = t.receiverIbanMask))


			addDisposable(getUserInteractor.lookupUser(
				"GEL",
				t.receiverPhoneNumber,
				countryCode,
				t.receiverPersonalNumber
			)
				.subscribeWith(object : SecureBaseObserver<IDPhoneTemplateDetailModel>(view!!, true) {
					override fun onData(response: IDPhoneTemplateDetailModel) {
						this@EditTemplatePresenter.view?.showTemplateDetail(response)
						this@EditTemplatePresenter.view?.showAccounts(response.accounts!!)
					}
				}))
		}
	}


	/**
	 * Clears the account and the account list first, so an account of the previous receiver cannot
	 * be saved with new receiver details. The "+995" prefix is sent only when the number is null
	 * or lacks "+": "599123456" gets "+995", "+44..." gets "".
	 */
	fun loadUser() {
		account = null
		view?.showAccounts(emptyList())
		val phoneNumber = view?.getPhoneNumber()
		val countryCode =
			if (phoneNumber == null || !phoneNumber.startsWith("+")) "+995" else ""
		val personalNumber = view?.getPersonalNumber()

		addDisposable(getUserInteractor.lookupUser(
			"GEL",
			phoneNumber,
			countryCode,
			personalNumber
		)
			.subscribeWith(object : SecureBaseObserver<IDPhoneTemplateDetailModel>(view!!, true) {
				override fun handleErrorBody(body: ErrorBody?) {
					super.handleErrorBody(body)
					// After a failed lookup the save button is re-evaluated with loading true, so
					// only the name and receiver field decide it.
					setLoading(true)
					updateSaveButton()
				}

				override fun onData(response: IDPhoneTemplateDetailModel) {
					this@EditTemplatePresenter.view?.clearNameAndImage()
					setLoading(false)
					this@EditTemplatePresenter.view?.showAccounts(response.accounts!!)
					this@EditTemplatePresenter.view?.showLoadedState()

					this@EditTemplatePresenter.view?.showTemplateDetail(response)
					// The template is updated in place, so buildTemplate later copies the
					// looked-up name and image id.
					template?.let { t ->
						t.imageId = response.imageId
						t.name = response.name!!
						t.receiverNameMask = response.name!!
						this@EditTemplatePresenter.view?.showName(response.name!!)
					}

					this@EditTemplatePresenter.view?.showImage(response.imageId)
				}
			}))
	}


	fun onPickContactClicked() {
		view?.openContactPicker()
	}


	/**
	 * The regex accepts an optionally signed integer or decimal. A mobile number needs at least 6
	 * characters and must match it or start with "+"; a personal number needs exactly 11
	 * characters matching it, e.g. "01234567890". Any other payType, or no template, gives false
	 * with no message.
	 */
	fun validateInput(): Boolean {
		val template = template ?: return false

		return when (template.payType) {
			"ToSomeoneByMobile" -> {
				if (
					view?.getPhoneNumber().isNullOrEmpty() ||
					view?.getPhoneNumber()!!.length < 6 ||
					(!view?.getPhoneNumber()!!.matches("-?\\d+(\\.\\d+)?".toRegex()) && !view?.getPhoneNumber()!!
						.startsWith("+"))
				) {
					view?.showMessageDefaults(R.string.phone_format_error)
					return false
				}
				return true
			}
			"ToSomeoneByPin" -> {
				if (
					view?.getPersonalNumber()
						.isNullOrEmpty() || view?.getPersonalNumber()!!.length != 11 || !view?.getPersonalNumber()!!
						.matches("-?\\d+(\\.\\d+)?".toRegex())
				) {
					view?.showMessageDefaults(R.string.id_format_error)
					return false
				}
				return true
			}
			else -> false
		}
	}

	/**
	 * Enabled when the name and the field for the template's payType are non-empty and either
	 * loading is true or the account has a non-empty hash.
	 */
	fun updateSaveButton() {
		template?.let { t ->
			view?.run {
				setSaveEnabled(
					when {
						getName().isNullOrEmpty() -> false
						t.payType == "ToSomeoneByMobile" -> {
							(getPhoneNumber().isNullOrEmpty()).not()
						}
						else -> {
							(getPersonalNumber().isNullOrEmpty()).not()
						}
					} && ((loading.not() && (account != null && account!!.hash.isNullOrEmpty()
							.not())) || loading)
				)
			}
		}
	}

	fun setLoading(b: Boolean) {
		loading = b
	}


	/**
	 * Only the field matching the payType is taken from the view; the other comes from the
	 * template. The typed name goes first, the template's stored name second, and the IBAN mask
	 * and hash come from the current account.
	 */
	fun buildTemplate(): IDPhoneTransferTModel? {

		if (account == null) return null

		val name = view?.getName()
		val phoneNumber = view?.getPhoneNumber()
		val persNum = view?.getPersonalNumber()
		val t = getTemplate() ?: return null

		return IDPhoneTransferTModel(
			t.id,
			name!!,
			t.name!!,
			t.imageId,
			t.payType,
			if (t.payType != "ToSomeoneByMobile") t.receiverPhoneNumber else phoneNumber,
			if (t.payType != "ToSomeoneByPin") t.receiverPersonalNumber else persNum,
			getAccount()!!.maskedIban!!,
			t.receiverCurrency,
			getAccount()!!.hash!!,
			null,
			t.receiverPhoneCountryCode
		)
	}

	fun getTemplate(): IDPhoneTransferTModel? = template


	fun saveTemplate(model: IDPhoneTransferTModel) {

		// The screen is closed only when the unchanged template is saved with no picked image; saving
		// still proceeds.
		if (model == template && imagePath == null) {
			view?.close()
		}

		// Each duplicate check skips the entry with the model's id, so the template being edited
		// never matches itself; name clashes count only within the same payType.
		if (templates.any { it.name == model.name && it.payType == model.payType && it.id != model.id }) {
			view?.showDuplicateName()
			return
		}
		if (templates.any {
				// A receiver counts as a duplicate only when both its phone number and the current
				// account's masked IBAN match.
				model.payType == "ToSomeoneByMobile" && it.payType == model.payType && it.receiverPhoneNumber == model.receiverPhoneNumber && it.receiverIbanMask == getAccount()!!.maskedIban!! && it.id != model.id
			}) {
			view?.showDuplicateMobile()
			return
		}
		if (templates.any {
				model.payType == "ToSomeoneByPin" && it.payType == model.payType && it.receiverPersonalNumber == model.receiverPersonalNumber && it.receiverIbanMask == getAccount()!!.maskedIban!! && it.id != model.id
			}) {
			view?.showDuplicatePin()
			return
		}


		// Success is reported to the view; failures are left to ResponseObserver.
		addDisposable(editTemplateInteractor.submitTransfer(model, imagePath)
			.subscribeWith(object : ResponseObserver(view!!) {
				override fun onSuccessResponse() {
					this@EditTemplatePresenter.view?.onTemplateSaved()
				}
			}))
	}

	fun setImagePath(path: String?) {
		this.imagePath = path
	}

	fun setAccount(acc: ResponseAccountModel?) {
		this.account = acc
	}


	fun getAccount(): ResponseAccountModel? = account


	fun updateAccount(account: ResponseAccountModel) {
		this.account = account
	}
}
