/*
 * Runs the screen for adding, editing or saving a transfer receiver as a template, and for
 * starting a transfer from it. On first attach it loads account currencies and then fills the view
 * according to which of receiverInfo, templateModel and the mode flags were passed in. IBAN edits
 * start a receiver lookup that sets receiverLoaded, and updateSubmitButton combines that flag with
 * the view's fields to enable submit. Submitting either saves the template through
 * saveTemplateInteractor or gives a built model to the view to start a transfer, saving it first
 * if asked.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details

import android.annotation.SuppressLint
import app.account.usecase.GetAccountsUseCase
import app.account.usecase.GetAllAccountsUseCase
import app.templates.interactor.DownloadTemplatesInteractor
import app.templates.interactor.SaveTemplateInteractor
import transfer.usecase.ReceiverAccountInfoUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * The last five constructor values are fixed for the presenter's lifetime and decide the title,
 * how the form is filled and what submitting does.
 */
@SuppressLint("CheckResult")
class TemplateDetailsPresenter(
        private val getReceiverAccountInfoInteractor: ReceiverAccountInfoUseCase,
        private val getAccountsInteractor: GetAllAccountsUseCase,
        private val saveTemplateInteractor: SaveTemplateInteractor,
        private val downloadTemplatesInteractor: DownloadTemplatesInteractor,
        private val getAccountsPerCurrencyFlowableInteractor: GetAccountsUseCase,
        private val templateMode: Boolean,
        val templateModel : TemplateModel?,
        private val initialText : String?,
        private val receiverInfo : ReceiverAccountInfoModel?,
        private val saveAsTemplate : Boolean
) : BasePresenter<TemplateDetailsView>(){
    /**
     * Both save paths pass this path to the interactor, and they apply imageId to the model only
     * while it is empty.
     */
    var imagePath: String = ""
    var imageId: String? = null
    /**
     * Only the lookup, a passed receiverInfo or an existing template set this to true. An invalid
     * IBAN resets it, and updateSubmitButton needs it.
     */
    var receiverLoaded = false
    private val currencies = mutableListOf<String>()

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Every emission runs onAccountsLoaded again, which rebuilds the currencies and repeats
        // the form setup.
        getAccountsPerCurrencyFlowableInteractor.getAccounts().subscribe {
            onAccountsLoaded(accounts = it)
        }
    }

    fun isTemplateMode() : Boolean {
        return templateMode
    }

    private fun onAccountsLoaded(accounts: List<AccountModel>) {
        currencies.clear()
        // Currencies come from getAllAccounts rather than from the emitted list, for example USD,
        // GEL, USD, EUR becomes USD, GEL, EUR after distinct and a descending sort, and then each
        // code is mapped to its symbol.
        currencies.addAll(getAccountsInteractor
                .getAllAccounts()
                .map { it.currency }
                .distinct()
                .sortedByDescending { it }
                .map { AppHelper.currencyToSymbol(it) })

        view?.setCurrencies(currencies)

        // fill the form when a template was passed in
        templateModel?.let { view?.fillTemplate(it) }

        // There are three setups: a receiver passed in, no template (a new entry), or an existing
        // template being edited or saved as a template.
        if(receiverInfo != null){
            view?.setTitle(R.string.transfer_to_other_text)
            initialText?.let { view?.setInitialText(it) }
            view?.showReceiverInfo(receiverInfo)
            view?.showReceiverDetails()
            receiverLoaded = true
            // Continue is disabled when the receiver has a non-empty name, and it is enabled when
            // the name is null or empty.
            if(receiverInfo.receiver?.name?.isEmpty() == false){
                view?.setContinueEnabled(false)
            } else {
                view?.setContinueEnabled(true)
            }
            updateSubmitButton()
        } else if(templateModel == null){
            // Outside template mode the title is add_template, and in template mode it is
            // add_receiver.
            view?.setTitle((if (!templateMode) R.string.add_template else R.string.add_receiver))

            initialText?.let { view?.setInitialText(it) }
            view?.setContinueEnabled(false)
        } else {
            receiverLoaded = true
            // Both titles still mark the receiver as loaded, because the template already holds
            // it.
            if(saveAsTemplate){
                view?.setTitle(R.string.save_as_template)
            } else {
                view?.setTitle(R.string.edit_template)
            }
            view?.setContinueEnabled(false)
            updateSubmitButton()
        }
    }

    fun getCurrencies() : List<String> {
        return currencies
    }

    fun isSaveAsTemplate() : Boolean {
        return saveAsTemplate
    }

    fun getReceiverAccountInfo() {
        // Only an empty string stops here with nothing changed. A null IBAN goes on to the
        // validity check.
        if(view?.getIban() == "")
            return
        val validIban = isIbanValid()
        // The loading state is set to true when the IBAN fails validation and to false when it
        // passes.
        view?.setLoading(!validIban)
        if (validIban) {
            // When the view gives no currency, the lookup is sent with GEL.
            val currency = view?.getCurrency()
            view?.showProgress()
            addDisposable(
                getReceiverAccountInfoInteractor.loadReceiverInfo(
                    iban = view?.getIban()!!,
                    currency = currency ?: "GEL"
                )
                    .subscribeWith(object : SecureBaseObserver<ReceiverAccountInfoModel>(view!!, false) {
                        override fun onData(response: ReceiverAccountInfoModel) {
                            // Setting the flag here does not re-evaluate the submit button on its
                            // own.
                            receiverLoaded = true
                            view?.showReceiverInfo(response)
                        }

                        // Progress is hidden in onComplete, after the super call.
                        override fun onComplete() {
                            super.onComplete()
                            view?.hideProgress()
                        }
                    })
            )
        } else {
            // An invalid IBAN clears receiverLoaded and rechecks submit, so an earlier
            // successful lookup no longer counts.
            receiverLoaded = false
            updateSubmitButton()
        }
    }

    fun getReceiverInfo() : ReceiverAccountInfoModel? {
        return receiverInfo
    }

    fun setTemplateNameVisible(visible: Boolean) {
        view?.templatesNameVisibility(visible)
    }

    fun onSaveTemplateClicked() {
        val template = view?.buildTemplateModel()!!
        // An existing template keeps its id and image; otherwise the chosen imageId is applied
        // only while imagePath is empty.
        if(templateModel != null) {
            template.id = templateModel.id
            template.imageId = templateModel.imageId
        } else if(imagePath.isEmpty())
            template.imageId = imageId
        addDisposable(
                saveTemplateInteractor.save(template, imagePath)
                        .subscribeWith(object : ResponseObserver(view!!) {

                            // A FileTooLargeException is handled here by hiding loading and
                            // showing the alert. Every other error goes to ResponseObserver's
                            // default handling.
                            override fun onError(e: Throwable) {
                                if (e is FileTooLargeException) {
                                    view?.hideLoading()
                                    view?.showFileTooLargeAlert()
                                } else
                                    super.onError(e)
                            }

                            // In save-as-template mode the templates are downloaded again, and
                            // SaveTemplateObserver then opens the templates page. Otherwise the
                            // details screen just closes.
                            override fun onSuccessResponse() {
                                if(isSaveAsTemplate())
                                    addDisposable(downloadTemplatesInteractor.download()
                                            .subscribeWith(SaveTemplateObserver(this@TemplateDetailsPresenter, view!!))
                                    )
                                else
                                    view?.closeDetails()
                            }
                        })
        )
    }

    // submit needs every field filled, a template name when saving as template, and loaded receiver info
    fun updateSubmitButton()  {
        view?.apply {
            // The template clause reduces to "not checked, or name not empty": checked with name
            // "" gives !(true && (false || true)), which is false, and unchecked gives !(false),
            // which is true. A getter that returns null is not equal to "", so it counts as
            // filled.
            setSubmitEnabled(
                view?.getIban() != "" &&
                        view?.getAmount() != "" &&
                        view?.getNote() != "" &&
                        view?.getReceiverName() != ""  &&
                        !(view?.isSaveTemplateChecked()!! && (!view?.isSaveTemplateChecked()!! || view?.getTemplateName() == "")) &&
                        (receiverLoaded))
        }
    }

    fun onTransferClicked() {
        if(templateMode)
        {
            onSaveTemplateClicked()
        }
        else
        {
            val newTemplateModel = view?.buildTemplateModel()!!
            // Unlike onSaveTemplateClicked, this path never copies an id from templateModel.
            if (imagePath.isEmpty())
                newTemplateModel.imageId = imageId
            // When the box is checked the transfer starts only after the save succeeds. A failed
            // save shows an error and no transfer starts.
            if (view?.isSaveTemplateChecked()!!) {
                addDisposable(
                    saveTemplateInteractor.save(newTemplateModel, imagePath)
                        .subscribeWith(object : ResponseObserver(view!!) {
                            override fun onError(e: Throwable) {
                                if (e is FileTooLargeException) {
                                    view?.hideLoading()
                                    view?.showFileTooLargeAlert()
                                } else
                                    super.onError(e)
                            }

                            override fun onSuccessResponse() {
                                view?.startTransfer(templateModel = newTemplateModel)
                            }
                        })
                )
            } else
                view?.startTransfer(templateModel = newTemplateModel)
        }
    }

    fun isIbanValid(): Boolean {
        // only GEL accounts are checked against the 22-character format
        val iban = view?.getIban()
        val regex = Regex("[a-zA-Z0-9]{22}")
        // matches must cover the whole string, so a 21- or 23-character value fails, and any
        // currency other than GEL passes without a check.
        return if (view?.getCurrency() == "GEL") iban?.matches(regex)!! else true
    }
}
