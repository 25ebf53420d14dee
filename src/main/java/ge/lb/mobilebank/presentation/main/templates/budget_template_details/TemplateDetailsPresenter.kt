/*
 * Drives the template detail form: it checks the treasury code, saves the template and fills the
 * form from an existing transaction. Each edit to the treasury code goes through
 * onTreasuryCodeChanged. A code of exactly 9 characters is checked on the server, and every edit
 * re-evaluates the save button. The save paths send the view's templateModel through
 * SaveTemplateInteractor. On success they start a background template download, and then either
 * report the save or close the screen. onFirstAttach must run before any other method, because
 * everything reads state through the attached view.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details

import android.annotation.SuppressLint
import app.feature.base.BasePresenter
import app.templates.interactor.DownloadTemplatesInteractor
import app.templates.interactor.SaveTemplateInteractor
import app.templates.interactor.ValidateTreasuryCodeInteractor
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver

@SuppressLint("CheckResult")
class TemplateDetailsPresenter(
        private val validateTreasuryCodeInteractor: ValidateTreasuryCodeInteractor,
        private val saveTemplateInteractor: SaveTemplateInteractor,
        private val downloadTemplatesInteractor: DownloadTemplatesInteractor,
        private val editable: Boolean,
        private val transactionDetails: TransactionDetailsModel?,
        private val openAsTemplate: Boolean
) : BasePresenter<TemplateDetailsView>() {

    /**
     * Set in onFirstAttach to an observer that finishes the screen when a response succeeds.
     */
    private var refreshObserver: ResponseObserver? = null


    fun save() {
        addDisposable(saveTemplateInteractor.save(view?.templateModel!!)
                .subscribeWith(object : ResponseObserver(view!!) {
                    // FileTooLargeException is handled here with a dedicated alert, and loading is
                    // hidden first so the form does not stay blocked. Every other error falls
                    // through to the default handling in ResponseObserver.
                    override fun onError(e: Throwable) {
                        when (e) {
                            is FileTooLargeException -> {
                                view?.hideLoading()
                                view?.showFileTooLargeAlert()
                            }
                            else -> super.onError(e)
                        }
                    }

                    override fun onSuccessResponse() {
                        // The refreshed template list is downloaded without waiting for it, so the
                        // confirmation and navigation below happen at once.
                        addDisposable(downloadTemplatesInteractor.download().subscribe())
                        view?.notifySaved(true)
                        if (openAsTemplate) {
                            view?.openTemplatesPage()
                        }
                    }
                }))
    }

    fun updateSaveButton() {
        // The code must be non-empty and exactly 9 characters. For example, "12345678" (8
        // characters) keeps saving disabled whatever the other fields hold.
        var saveEnabled = view?.treasuryCode != "" && view?.treasuryCode?.length == 9

        // Budget transfers also need a description.
        if (view?.isBudgetTransfer!!) {
            saveEnabled = saveEnabled && view?.description != ""
        }

        // When a recipient is set, both the amount and the account number must be non-empty.
        if (view?.isRecipientSet!!) {
            saveEnabled = saveEnabled && view?.amount != "" && view?.accountNumber != ""
        }

        view?.setSaveButtonEnabled(saveEnabled && view?.isLoading == true)
    }

    fun saveAndRefresh() {
        // Only budget transfers are saved before closing; any other form closes straight away
        // without saving.
        if (view?.isBudgetTransfer!!) {
            saveTemplateInteractor.save(view?.templateModel!!)
                    .subscribe(object : ResponseObserver(view!!) {
                        override fun onError(e: Throwable) {
                            when (e) {
                                is FileTooLargeException -> {
                                    view?.hideLoading()
                                    view?.showFileTooLargeAlert()
                                }
                                else -> super.onError(e)
                            }
                        }

                        override fun onSuccessResponse() {
                            addDisposable(downloadTemplatesInteractor.download().subscribe())
                            view?.finishScreen()
                        }
                    })
        } else {
            view?.finishScreen()
        }
    }

    fun onTreasuryCodeChanged() {
        // The server is queried only when the code reaches 9 characters, matching the length rule
        // in updateSaveButton. The save button is re-evaluated on every edit.
        when (view?.treasuryCode?.length!!) {
            9 -> validateTreasuryCode()
        }
        updateSaveButton()
    }

    fun validateTreasuryCode() {
        // Loading is raised before the request and lowered in both the success and error
        // callbacks. Each callback then re-runs updateSaveButton, so the button reflects the
        // finished check.
        view?.setLoading(true)
        addDisposable(validateTreasuryCodeInteractor.validateCode(view?.treasuryCode!!).subscribe({ result ->
            view?.setLoading(false)
            view?.setTreasuryCodeInvalid(!result.isValid!!)

            // The recipient name is filled only for a valid code; an invalid code just flags the
            // field.
            if (result.isValid!!) {
                view?.setName(result.name)
            }

            updateSaveButton()
        }, { error ->
            view?.setLoading(false)
            view?.showMessage(error.localizedMessage)

            updateSaveButton()
        }))
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        refreshObserver = object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                view?.finishScreen()
            }
        }

        // This must come before the transaction block, because a mismatched sender below overrides
        // it with setEditable(false).
        view?.setEditable(editable)

        transactionDetails?.let {
            view?.setName(it.description)
            view?.setTaxCode(it.receiver?.taxCode!!)
            // When the sender's identifier differs from the third person's identification number,
            // the form is locked and the transaction details are shown instead.
            if (it.sender.identifierNumber != it.thirdPersonIdentificationNumber) {
                view?.setEditable(false)
                view?.showTransactionDetails(it)
            }
        }

        if(openAsTemplate){
            view?.showCreateMode()
        }
    }
}
