/*
 * Runs a screen that saves an ID or phone transfer template. onFirstAttach caches the user's
 * existing templates from runtimeProvider and shows templateDetail. setAccount stores the chosen
 * account, and submit or buildTemplate read it with !!, so setAccount must run first. submit
 * checks the cached templates for clashes, then sends a request through the use case, and
 * TemplateSaveObserver handles the result.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details

import android.annotation.SuppressLint
import app.idphone.AddIdPhoneTemplateUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.AddIDPhoneTemplateRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ResponseAccountModel

class IdPhoneTransferTemplatePresenter(
    val addTemplateInteractor: AddIdPhoneTemplateUseCase,
    private val isEdit: Boolean,
    val receiverMobile: String?,
    val receiverPersonalNumber: String?,
    val message: String?,
    val templateDetail: IDPhoneTemplateDetailModel?
) : BasePresenter<IdPhoneTransferTemplateView>() {
    /**
     * Passed to addTemplate together with the request; stays null unless a caller sets it.
     */
    var imagePath: String? = null

    /**
     * Written only by setAccount and read by the rest of the class through account.
     */
    private var selectedAccount: ResponseAccountModel? = null

    val account: ResponseAccountModel?
        get() = selectedAccount

    /**
     * Filled by TemplateSaveObserver when a save finishes with isSaveTemplate false.
     */
    var savedTemplate: IDPhoneTransferTModel? = null

    private val recentNames = arrayListOf<String>()
    /**
     * Replaced whenever the subscription made in onFirstAttach emits; until then it is empty, so
     * every duplicate check in submit passes.
     */
    private var templates: List<IDPhoneTransferTModel> = emptyList()

    fun submit(isSaveTemplate: Boolean) {
        // If the view has no name, submit stops before loading starts or any request is built.
        val name = view?.name ?: return

        // Each check rejects a template that would duplicate an existing one
        if (templates.any { it.name == name && if (receiverMobile == null) it.payType == "ToSomeoneByPin" else it.payType == "ToSomeoneByMobile" }) {
            view?.showDuplicateName()
            return
        }

        if (templates.any { receiverMobile != null && it.payType == "ToSomeoneByMobile" && it.receiverPhoneNumber == receiverMobile && it.receiverAccountHash == account!!.hash!! }) {
            view?.showDuplicatePhone()
            return
        }

        if (templates.any { receiverPersonalNumber != null && it.payType == "ToSomeoneByPin" && it.receiverPersonalNumber == receiverPersonalNumber && it.receiverAccountHash == account!!.hash!! }) {
            view?.showDuplicateAccount()
            return
        }

        view?.setLoading(true)
        // The request is built and sent only when templateDetail is present.
        templateDetail?.let {
            // The receiver name mask comes from the detail's name, and the template name is the
            // one the view supplies; the currency is always "GEL".
            val request = AddIDPhoneTemplateRequest(
                name = name,
                receiverNameMask = it.name!!,
                imageId = it.imageId,
                receiverPhoneNumber = receiverMobile,
                receiverPersonalNumber = receiverPersonalNumber,
                receiverIbanMask = account!!.maskedIban!!,
                receiverCurrency = "GEL",
                receiverAccountHash = account!!.hash!!,
                receiverPhoneCountryCode = message!!
            )

            // The observer is given view!!, so a view must be attached when submit runs.
            addDisposable(
                addTemplateInteractor
                    .addTemplate(request, imagePath)
                    .subscribeWith(
                        TemplateSaveObserver(
                            isSaveTemplate,
                            this,
                            view!!
                        )
                    )
            )
        }
    }


    /**
     * Builds a model from the same inputs as submit without any request. The pay type uses
     * isNullOrEmpty, so receiverMobile "" gives "ToSomeoneByPin" and "599" gives
     * "ToSomeoneByMobile".
     */
    fun buildTemplate(): IDPhoneTransferTModel? {
        return templateDetail?.let {
            IDPhoneTransferTModel(
                "",
                it.name!!,
                it.name!!,
                it.imageId,
                if (!receiverMobile.isNullOrEmpty()) "ToSomeoneByMobile" else "ToSomeoneByPin",
                receiverMobile,
                receiverPersonalNumber,
                account!!.maskedIban!!,
                "GEL",
                account!!.hash!!,
                null,
                message
            )
        }
    }

    fun updateSaveEnabled(name: CharSequence?) {
        // Sends true when the name is empty or the account has no hash. The view names this
        // parameter disabled, so the name "Rent" with a hashed account sends false.
        view?.setSaveEnabled(name.isNullOrEmpty() || account?.hash == null)
    }

    fun setAccount(account: ResponseAccountModel) {
        selectedAccount = account
        // Uses only the hash, because the name is not passed here.
        view?.setSaveEnabled(account.hash == null)
        view?.setContinueEnabled(account.hash == null)
    }

    @SuppressLint("CheckResult")
    override fun onFirstAttach() {
        super.onFirstAttach()

        // Each emission replaces the whole cached list.
        addDisposable(runtimeProvider.getIDPhoneTemplates().subscribe {
            templates = it
        })

        templateDetail?.let {
            view?.showTemplateDetail(it)
        }
    }
}
