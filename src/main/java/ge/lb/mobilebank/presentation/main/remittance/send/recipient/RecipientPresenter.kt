/*
 * Drives the remittance recipient form: it reads the entered names and phone from RecipientView,
 * keeps the form's buttons in step with validation, and turns the input into a template (created
 * or updated) or a send request. Until dataLoaded is set, name edits only toggle the next button;
 * after translateBothNames succeeds, or in edit mode, or when a template is supplied, each name
 * edit revalidates, re-translates that name and may prefill the full name. Saving uploads the
 * image first when imagePath is set, then creates the template, keeps its id and calls transfer.
 * transfer fills the shared remittance model and opens confirmation with the server's payment
 * data.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient

import android.util.Log
import app.remittance.usecase.CreateRemittanceTemplate
import app.remittance.usecase.SendRemittance
import app.remittance.usecase.TranslateName
import app.remittance.usecase.UpdateRemittanceTemplate
import app.user.interactor.UploadFileInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.remittance.CreateRemittanceTemplateResponse
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.TranslateNameResponse
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.Single

class RecipientPresenter(

    private val editMode: Boolean,

    private val uploadImageInteractor: UploadFileInteractor,

    private val sendRemittanceInteractor: SendRemittance,

    private val createRemittanceTemplateInteractor: CreateRemittanceTemplate,

    private val updateRemittanceTemplateInteractor: UpdateRemittanceTemplate,

    private val translateNameInteractor: TranslateName,

    private val account: AccountModel?,

    private val provider: RemittanceProviderModel?,

    private val remittance: SendRemittanceModel?,

    private val template: RemittanceTemplateModel?

) : BasePresenter<RecipientView>() {

    /**
     * Id of the template created by saveAndTransfer; once set, onSaveClicked skips creating
     * another template and only calls transfer again.
     */
    private var templateId: Int? = null

    /**
     * Local path of the chosen image; blank means no upload, so save sends a null image id and
     * update keeps the template's existing one.
     */
    private var imagePath: String =

        ""

    /**
     * False until both names are translated or a template is shown; it switches the name-change
     * handlers from only toggling next to full revalidation and translation.
     */
    private var dataLoaded = false

    /**
     * True only while the presenter itself calls setFullName, so an onTextEdited call made during
     * that call does not count as a user edit.
     */
    private var prefilling = false

    // Stops prefillFullName() once a change did not come from prefilling
    private var fillSkipped = false

    /**
     * Last phone value that passed the leading-5 rule; an empty string also passes and is stored
     * here.
     */
    private var lastValidPhone = ""

    /**
     * Builds a template from the current field values; a blank middle name or phone becomes null
     * rather than an empty string, and the caller supplies the uploaded image id or null.
     */
    private fun buildTemplateModel(

        imageId: String?

    ): RemittanceTemplateModel {

        return RemittanceTemplateModel(

            templateName =
                view!!.getTemplateName(),

            receiverFirstName =
                view!!.getFirstName(),

            receiverLastName =
                view!!.getLastName(),

            receiverMiddleName =
                if (view!!.getMiddleName().isBlank())
                    null
                else
                    view!!.getMiddleName(),

            receiverFirstNameEn =
                view!!.getFirstNameEn(),

            receiverLastNameEn =
                view!!.getLastNameEn(),

            receiverFirstNameRu =
                view!!.getFirstNameRu(),

            receiverLastNameRu =
                view!!.getLastNameRu(),

            receiverPhone =
                if (view!!.getPhone().isBlank())
                    null
                else
                    view!!.getPhone(),

            imageId =
                imageId
        )
    }

    /**
     * All six name fields must be non-blank. A phone of exactly 9 characters is demanded only
     * outside edit mode for a provider with isLibertyExpress; editMode is checked first, so
     * provider is not dereferenced when editing. Example: 59912345 (8 digits) fails for such a
     * provider, 599123456 passes.
     */
    private fun validate(): Boolean {

        return view!!.getFirstName().isNotBlank() &&
                view!!.getLastName().isNotBlank() &&
                view!!.getFirstNameEn().isNotBlank() &&
                view!!.getLastNameEn().isNotBlank() &&
                view!!.getFirstNameRu().isNotBlank() &&
                view!!.getLastNameRu().isNotBlank() &&
                (if (editMode) true
                else if (
                    provider!!.isLibertyExpress
                ) view!!.getPhone().length == 9
                else true)
    }

    /**
     * Writes first and last name joined by a space into the full name field, e.g. first A and last
     * B give "A B", only when creating from scratch (no edit mode, no template) and no
     * onTextEdited call outside prefilling has happened yet.
     */
    private fun prefillFullName() {

        if (!editMode
            && template == null
            && !fillSkipped
        ) {

            prefilling = true

            view?.setFullName(

                "${view!!.getFirstName()} ${view!!.getLastName()}"
            )

            prefilling = false
        }
    }

    private fun saveAndTransfer(

        imageId: String?

    ) {

        // The template request goes first and transfer runs only from its onData callback, after
        // templateId is stored.
        val model =
            buildTemplateModel(imageId)

        addDisposable(

            createRemittanceTemplateInteractor
                .createTemplate(model)

                .subscribeWith(

                    object : SecureBaseObserver<CreateRemittanceTemplateResponse>(

                        view!!
                    ) {
                        override fun onData(

                            data:
                            CreateRemittanceTemplateResponse
                        ) {

                            templateId =
                                data.templateId

                            transfer()
                        }
                    }
                )
        )
    }

    /**
     * Copies the current names, provider commission and provider id into the remittance object
     * itself, so the same object later passed to openConfirmation carries these values.
     */
    private fun transfer() {

        val model =
            remittance!!

        model.receiverFirstName =
            view!!.getFirstName()

        model.receiverLastName =
            view!!.getLastName()

        model.receiverFirstNameEn =
            view!!.getFirstNameEn()

        model.receiverLastNameEn =
            view!!.getLastNameEn()

        model.receiverFirstNameRu =
            view!!.getFirstNameRu()

        model.receiverLastNameRu =
            view!!.getLastNameRu()

        model.commission =
            provider!!.commission

        model.providerId =
            provider!!.providerId

        // A blank phone leaves any earlier receiverPhone in the model unchanged rather than
        // clearing it.
        if (view!!.getPhone().isNotBlank()){

            model.receiverPhone =
                view!!.getPhone()

        }

        // Middle name is sent only for providers without isLibertyExpress, and only when
        // non-blank.
        if (!provider!!.isLibertyExpress &&  view!!.getMiddleName().isNotBlank()) {

            model.receiverMiddleName =
                view!!.getMiddleName()
        }
        addDisposable(

            sendRemittanceInteractor
                .send(model)

                .subscribeWith(

                    object : SecureBaseObserver<RemittanceResponse>(

                        view!!
                    ) {

                        override fun onData(

                            data: RemittanceResponse
                        ) {

                            // A null validationId is passed on as an empty string; account and
                            // provider must be non-null at this point.
                            view?.openConfirmation(

                                data.paymentId,

                                data.validationId.orEmpty(),

                                remittance,

                                account!!,

                                provider!!.name,
                                data.twoFactorType
                            )
                        }
                    }
                )
        )
    }

    /**
     * Translates first and last name in parallel; zip emits only when both succeed, so the list
     * always holds the first-name result and then the last-name result.
     */
    private fun translateBothNames() {

        addDisposable(

            Single.zip(

                translateNameInteractor
                    .translateName(
                        view!!.getFirstName()
                    ),

                translateNameInteractor
                    .translateName(
                        view!!.getLastName()
                    )
            ) { first, last ->

                listOf(first, last)
            }

                .subscribe({

                    view?.showTranslatedFirstName(it.first())

                    view?.showTranslatedLastName(it.last())

                    view?.showFullForm()

                    view?.showFormActions()

                    // Only after this success do later name edits revalidate and re-translate; on
                    // failure the error is just logged and the form stays in its initial state.
                    dataLoaded = true

                }, {

                    Log.e("error", "translate")
                })
        )
    }

    private fun translateFirstName() {
        val firstName = view!!.getFirstName()

        // An empty first name skips the network call and shows a response built from two empty
        // strings; controls are not refreshed on this path.
        if (firstName.isEmpty()) {
            view?.showTranslatedFirstName(TranslateNameResponse("", ""))
            return
        }

        addDisposable(
            translateNameInteractor
                .translateName(firstName)
                .subscribe({ result ->
                    view?.showTranslatedFirstName(result)
                    // Revalidate after the translated fields are filled, since validate also
                    // checks the En and Ru names.
                    refreshControls()
                }, {
                    Log.e("error", "translate")
                })
        )
    }
    private fun translateLastName() {
        val lastName = view!!.getLastName()

        // Same rule as for the first name: empty input shows an empty response without a request
        // or a control refresh.
        if (lastName.isEmpty()) {
            view?.showTranslatedLastName(TranslateNameResponse("", ""))
            return
        }

        addDisposable(
            translateNameInteractor
                .translateName(lastName)
                .subscribe({ result ->
                    view?.showTranslatedLastName(result)
                    refreshControls()
                }, {
                    Log.e("error", "translate")
                })
        )
    }
    /**
     * Save and transfer share one flag: both need a valid form plus a non-blank template name,
     * while setFormValid gets validity alone.
     */
    private fun refreshControls() {

        val valid = validate()

        view?.setFormValid(valid)

        val canSave =
            valid &&
                    view!!
                        .getTemplateName()
                        .isNotBlank()

        view?.setSaveEnabled(canSave)

        view?.setTransferEnabled(canSave)
    }

    /**
     * Used before dataLoaded: next is enabled once both first and last names are non-blank.
     */
    private fun updateNextEnabled() {
        val firstFilled = !view!!.getFirstName().isBlank()
        val lastFilled  = !view!!.getLastName().isBlank()
        view?.setNextEnabled(firstFilled && lastFilled)
    }


    fun refreshState() {

        refreshControls()
    }

    fun onFirstNameChanged() {
        // Controls are refreshed now with the old translations and again when the new translation
        // arrives.
        if (dataLoaded) {
            refreshControls()
            translateFirstName()
            prefillFullName()
        } else {
            updateNextEnabled()
        }
    }

    fun onLastNameChanged() {
        if (dataLoaded) {
            refreshControls()
            translateLastName()
            prefillFullName()
        } else {
            updateNextEnabled()
        }
    }

    // Only numbers starting with 5 are accepted; otherwise the last accepted value is restored
    fun onPhoneChanged() {

        val phone =
            view!!.getPhone()

        // Example: with lastValidPhone "59", a field value of "7" shows "59" again, while "" and
        // "599" are accepted and stored.
        if (!phone.startsWith("5") &&
            phone != ""
        ) {

            view?.showPreviousPhone(lastValidPhone)

        } else {

            lastValidPhone = phone

            refreshControls()
        }
    }

    fun onTextEdited() {

        refreshControls()

        // Any edit that does not come from the presenter's own setFullName stops further automatic
        // full-name prefill.
        if (!prefilling)
            fillSkipped = true
    }

    fun onSaveClicked() {

        // If a template was already created here, for example before a failed send, only the
        // transfer is repeated.
        if (templateId != null) {

            transfer()

            return
        }

        if (imagePath.isNotBlank()) {

            uploadImage { imageId ->

                saveAndTransfer(imageId)
            }

        } else {

            saveAndTransfer(null)
        }
    }

    fun onUpdateClicked() {

        // When no new image is chosen, update keeps the template's existing image id.
        if (imagePath.isNotBlank()) {

            uploadImage { imageId ->

                update(imageId)
            }

        } else {

            update(null)
        }
    }

    fun onTransferClicked() {

        transfer()
    }

    fun onTranslateClicked() {

        translateBothNames()
    }

    fun setImagePath(

        imagePath: String
    ) {

        this.imagePath = imagePath
    }

    /**
     * On focus the full name is refilled whenever no template is set, even in edit mode and even
     * after fillSkipped; the prefilling flag covers the resulting edit callback.
     */
    fun onNameFieldFocus(hasFocus: Boolean) {
        view?.setNameFocused(hasFocus)
        if (hasFocus && template == null) {
            prefilling = true
            view?.setFullName("${view!!.getFirstName()} ${view!!.getLastName()}")
            prefilling = false
        }
    }

    private fun update(imageId: String?) {

        // The model is built with a null image so the copy decides it: the new upload id if any,
        // otherwise the template's current one. template must be non-null, as in edit mode.
        val model =
            buildTemplateModel(null)

        val updated =
            model.copy(

                templateId =
                    template!!.templateId,

                imageId =
                    imageId ?: template!!.imageId
            )

        addDisposable(

            updateRemittanceTemplateInteractor
                .updateTemplate(updated)

                .subscribeWith(

                    object : ResponseObserver(

                        view!!
                    ) {
                        override fun onSuccessResponse() {
                            // The screen closes only after the update request succeeds.
                            view?.close()
                        }
                    }
                )
        )
    }

    private fun uploadImage(

        callback: (String) -> Unit

    ) {

        addDisposable(

            uploadImageInteractor
                .uploadFile(imagePath)

                .subscribeWith(

                    object : SecureBaseObserver<String>(

                        view!!
                    ) {
                        // Receives the uploaded file's id and hands it to the caller's
                        // continuation, which creates or updates the template.
                        override fun onData(data: String) {

                            callback(data)
                        }

                        override fun onError(e: Throwable) {
                            // An oversized file gets its own alert after hiding the loader; any
                            // other error falls back to the base observer's handling.
                            if (e is FileTooLargeException) {
                                view?.hideLoading()
                                view?.showFileTooLargeAlert()
                            } else {
                                super.onError(e)
                            }
                        }
                    }
                )
        )
    }
    // =========================
// ON FIRST ATTACH
// =========================
    override fun onFirstAttach() {
        // Edit mode shows the full form at once, so dataLoaded is set without translation;
        // template must be non-null here.
        if (editMode) {
            dataLoaded = true
            view?.showFullForm()
            view?.showTemplate(template!!)
            view?.showEditLayout()
        } else {
            // Outside edit mode provider and remittance must be non-null.
            view?.showProviderInfo(provider!!, remittance!!)
            if (provider!!.isLibertyExpress) {
                view?.showLibertyFields()
                view?.hideLibertyFields()
                view?.hideRuFields()
                view?.hideAdditionalFields()
            }
            // A supplied template also skips translation: the form is shown filled and name edits
            // revalidate straight away.
            if (template != null) {
                dataLoaded = true
                view?.showFullForm()
                view?.showFormActions()
                view?.showTemplate(template)
                view?.showTemplateDetails()
            }
        }
    }

}
