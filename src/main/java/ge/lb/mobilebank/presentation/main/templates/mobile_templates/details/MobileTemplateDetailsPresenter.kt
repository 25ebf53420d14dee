/*
 * Drives the screen that creates or edits a mobile top-up template, and can pass the result on to
 * a transfer. The optional template decides between edit and create mode. The view supplies the
 * form values, and the presenter answers by finding the operator from the phone number (falling
 * back to the full provider list), loading an avatar, and turning the save button on or off. Saved
 * templates from runtimeProvider are cached in providers, so saveTemplate and transferTemplate can
 * reject a new template whose service and phone number already exist before calling the save use
 * case.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details

import android.annotation.SuppressLint

import app.billing.payments.GetMobileProviders
import app.billing.payments.MobileAvatarUseCase
import app.billing.payments.MobileProviderByIdUseCase
import app.billing.payments.MobileProviderByPhoneUseCase
import app.billing.payments.SaveTemplate
import f.a.a.e.a.session.SessionFlowInteractor
import app.feature.base.BasePresenter

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * template is null when a new template is being created; its id also marks a model as an edit in
 * isUniqueTemplate.
 */
@SuppressLint("CheckResult")
class MobileTemplateDetailsPresenter(
    private val getMobileProvidersInteractor: GetMobileProviders,
    private val getMobileProviderById: MobileProviderByIdUseCase,
    private val template: MobileTemplateModel?,
    private val saveMobileTemplateInteractor: SaveTemplate,
    private val getSessionFlowableInteractor: SessionFlowInteractor,
    private val getMobileAvatarInteractor: MobileAvatarUseCase,
    private val getMobileProviderByPhone: MobileProviderByPhoneUseCase
) :
    BasePresenter<MobileTemplateDetailsView>() {
    /**
     * Holds the part of the session icon after '='. It is used as the photo value only when the
     * form shows a photo but avatarUrl is still empty.
     */
    private var iconCode: String? = null
    /**
     * Mirrors the latest saved-template list; each emission replaces it wholesale, and only
     * isUniqueTemplate reads it.
     */
    private val providers =
        mutableListOf<MobileTemplateModel>()
    /**
     * The empty string means no avatar URL is known; requestSessionIcon and the model building
     * both test for it.
     */
    private var avatarUrl = ""
    /**
     * Sent together with the template on every save call.
     */
    private var note = ""

    /**
     * Runs once: it computes the initial save state, fills the form and picks the title depending
     * on whether a template was passed, then starts caching saved templates.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()

        setLoadingState(false)

        template?.let { view?.showTemplate(it) }
        if (template == null) {
            view?.setTitle(R.string.top_up_mobile)
        } else {
            view?.setTitle(R.string.edit_template)
        }
        addDisposable(
            runtimeProvider.getMobileTemplates().subscribe {
                providers.clear()
                providers.addAll(it)
            }
        )
    }

    fun getTemplate() = template

    /**
     * Falls back to the signed-in user's session icon only when neither the template nor an
     * earlier avatar lookup supplied a photo.
     */
    fun requestSessionIcon() {
        if ((template?.photoAddress.isNullOrEmpty() && avatarUrl == "")) {
            addDisposable(getSessionFlowableInteractor.observeSession().subscribe {
                if (it.userCredentials.icon.isNotEmpty()) {
                    avatarUrl = ""
                    // the icon code is the part of the session icon after '='
                    if (it.userCredentials.icon.contains("=") && it.userCredentials.icon.length > 1) {
                        // For an icon "x=42" the code becomes "42"; an icon without '=' leaves
                        // iconCode at its previous value.
                        iconCode =
                            it.userCredentials.icon.substring(it.userCredentials.icon.indexOf("=") + 1)
                    }

                    view?.showAvatar(it.userCredentials.icon)
                }
            })
        }
    }

    /**
     * Skipped for templates that already have a photoAddress and for an empty number; no content
     * resets both the shown avatar and avatarUrl to empty.
     */
    private fun getAvatar() {
        if (template?.photoAddress == null || template.photoAddress == "") {
            view?.getPhoneNumber()?.let {
                if (it.isNotEmpty()) {
                    addDisposable(getMobileAvatarInteractor.getMobileAvatar(it).subscribeWith(object :
                        SecureBaseObserver<String>(view!!, false) {
                        override fun onNoContent() {
                            view?.showAvatar("")
                            avatarUrl = ""
                        }

                        override fun onData(response: String) {
                            view?.showAvatar(response)
                            avatarUrl = response
                        }
                    }))
                }
            }
        }
    }

    fun refreshAvatar() {
        getAvatar()
    }

    /**
     * Passes the flag straight to setButtonsEnabled, then recomputes whether saving is allowed.
     */
    fun setLoadingState(isLoading: Boolean) {
        view?.setButtonsEnabled(isLoading)
        updateSaveState()
    }

    /**
     * Save is enabled only when all three hold: a name exists or the view is not in savable mode,
     * the phone number is not "", and the form is valid. For example, isSavable false with name
     * "", number "555" and a valid form gives true.
     */
    fun updateSaveState() {
        val hasName: Boolean = view?.isSavable() == false || view?.getName() != ""
        val hasNumber: Boolean = view?.getPhoneNumber().equals("").equals(false)
        val isValid: Boolean = view?.isFormValid() == true
        view?.setSaveEnabled(hasNumber && isValid && hasName)
    }

    fun openAvatarPicker() {
        view?.openAvatarPicker()
    }

    /**
     * Needs an attached view and a non-null number, since both are force-unwrapped. A match shows
     * the provider and any service information, then reloads the avatar; no content or an error
     * body falls back to getProviders.
     */
    fun findProvider() {
        addDisposable(
            getMobileProviderByPhone.getMobileProviderByPhone(view?.getPhoneNumber()!!)
                .subscribeWith(object :
                    SecureBaseObserver<ProviderModel>(view!!, false) {
                    override fun onData(response: ProviderModel) {
                        view?.clearServiceInformation()

                        view?.hideProviderLoading()
                        view?.setProviderLoading(true)
                        view?.showProvider(response)
                        if (response.serviceInformation != null) {
                            view?.setServiceInfoVisible(true)
                            view?.showServiceInformation(response.serviceInformation!!)
                        }
                        getAvatar()
                    }

                    override fun onNoContent() {
                        getProviders()
                    }

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        getProviders()
                    }
                })
        )
    }

    /**
     * Shows the wrong-number message and loads every operator so the user can choose one by hand.
     */
    private fun getProviders() {
        view?.showMessageDefaults(R.string.wrong_mobile_number_text)
        addDisposable(
            getMobileProvidersInteractor.getMobileProviders().subscribeWith(object :
                SecureBaseObserver<List<ProviderModel>>(view!!, false) {
                override fun onData(response: List<ProviderModel>) {
                    view?.setProviderLoading(true)
                    // A string entry is put before the providers, which is why showProviders takes
                    // List<Any>.
                    view?.showProviders(mutableListOf<Any>("აირჩიეთ ოპერატორი").also {
                        it.addAll(response)
                    })
                    view?.hideProviderLoading()
                    view?.hideProgress()
                    getAvatar()
                }

                // Clears the progress indicators and provider loading so the form does not stay
                // busy after a failure.
                override fun handleErrorBody(error: ErrorBody?) {
                    super.handleErrorBody(error)
                    view?.hideProgress()
                    view?.setProviderLoading(false)
                    view?.hideProviderLoading()
                }
            })
        )
    }

    fun setNote(note: String) {
        this.note = note
    }

    fun getNote() = note

    fun setAvatarUrl(avatarUrl: String) {
        this.avatarUrl = avatarUrl
    }

    /**
     * Fetches provider details for the chosen operator and number, hiding service information
     * first. No content and error bodies both show the not-found message; completion hides
     * progress and recomputes the save state.
     */
    fun onProviderChanged() {
        view?.setServiceInfoVisible(false)
        addDisposable(getMobileProviderById.getMobileProviderById(
            view?.getPhoneNumber()!!,
            view?.getSelectedProviderId()!!
        ).subscribeWith(object : SecureBaseObserver<ProviderModel>(view!!, false) {
            override fun onData(response: ProviderModel) {
                if (response.serviceInformation != null) {
                    view?.setServiceInfoVisible(true)
                    view?.showServiceInformation(response.serviceInformation!!)
                }
                view?.clearServiceInformation()
            }

            override fun onNoContent() {
                super.onNoContent()
                view?.setServiceInfoVisible(false)
                view?.showMessageDefaults(R.string.mobile_number_not_found_text)
            }

            override fun onComplete() {
                super.onComplete()
                view?.hideProgress()
                view?.hideProviderLoading()
                updateSaveState()
            }

            override fun handleErrorBody(error: ErrorBody?) {
                view?.setServiceInfoVisible(false)
                view?.showMessageDefaults(R.string.mobile_number_not_found_text)
            }
        }))
    }

    /**
     * A model with an id (an edit) always passes. A new one fails when a cached template has the
     * same service and phone number, and the duplicate message is shown; because of the
     * short-circuit, the also block runs only when id is null.
     */
    private fun isUniqueTemplate(e: MobileTemplateModel): Boolean {
        return e.id != null || this.providers.none { t -> t.service == e.service && t.phoneNumber == e.phoneNumber }
            .also { if (!it) view?.showMessageDefaults(R.string.phone_service_already_exists_text) }
    }

    /**
     * When the view is savable, the model is checked, saved, and the transfer opens on success.
     * Otherwise the transfer opens at once, with no save and no duplicate check.
     */
    fun transferTemplate() {
        // The photo value is iconCode when a photo is shown and avatarUrl is "", otherwise
        // avatarUrl. For example, hasPhoto true with avatarUrl "" gives iconCode, and avatarUrl
        // "u" gives "u".
        val temp = MobileTemplateModel(
            template?.id,
            view?.getName() ?: "",
            view?.getPhoneNumber() ?: "",
            view?.getSelectedProviderId()!!,
            view?.getAccountNumber(),
            if (view?.hasPhoto() == true && avatarUrl == "") iconCode else avatarUrl,
            view?.hasPhoto() == true
        )

        if (view?.isSavable() == true) {
            if (!this.isUniqueTemplate(temp)) return
            val saveObservable =
                saveMobileTemplateInteractor.saveTemplate(temp, note)
            addDisposable(
                saveObservable.subscribeWith(object : ResponseObserver(view!!) {
                    // FileTooLargeException hides loading and shows its own alert; every other
                    // error goes to the base handling.
                    override fun onError(exception: Throwable) {
                        if (exception is FileTooLargeException) {
                            view?.hideLoading()
                            view?.showFileTooLargeAlert()
                        } else {
                            super.onError(exception)
                        }
                    }

                    // temp keeps the values captured before the save, so the transfer gets the
                    // form as it was submitted.
                    override fun onSuccessResponse() {
                        view?.close()
                        view?.openTransfer(temp)
                    }
                })
            )
        } else {
            view?.openTransfer(temp)

        }
    }


    /**
     * Builds the model the same way as transferTemplate but always saves after the duplicate
     * check, and only closes the screen on success.
     */
    fun saveTemplate() {
        val f = MobileTemplateModel(
            template?.id,
            view?.getName() ?: "",
            view?.getPhoneNumber() ?: "",
            view?.getSelectedProviderId()!!,
            view?.getAccountNumber(),
            if (view?.hasPhoto() == true && avatarUrl == "") iconCode else avatarUrl,
            view?.hasPhoto() == true
        )

        if (!this.isUniqueTemplate(f)) return
        val saveObservable = saveMobileTemplateInteractor.saveTemplate(f, note)
        addDisposable(
            saveObservable.subscribeWith(object : ResponseObserver(view!!) {
                override fun onError(exception: Throwable) {
                    if (exception is FileTooLargeException) {
                        view?.hideLoading()
                        view?.showFileTooLargeAlert()
                    } else {
                        super.onError(exception)
                    }
                }

                override fun onSuccessResponse() {

                    view?.close()
                }
            })
        )
    }
}
