/*
 * Merges transfer templates and ID phone templates into one shared list, filters it by the search
 * query and sorts it by name for the view. On first attach it subscribes to both template streams,
 * then either starts a download or seeds the list from runtimeProvider. A download clears the list
 * and resets two completion flags, and each stream's results are rendered only after the other
 * side's flag is set. Deletion removes the selected transfer templates, then the selected ID phone
 * templates, and ends with a fresh download.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates

import android.annotation.SuppressLint
import app.idphone.DeleteIdPhoneTemplatesUseCase
import app.idphone.IdPhoneTemplatesFetcher
import app.idphone.SyncIdPhoneTemplatesUseCase
import app.templates.interactor.DeleteTemplatesInteractor
import app.templates.interactor.DownloadTemplatesInteractor
import app.templates.interactor.GetTemplatesInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class TemplateListPresenter(
    private val deleteTemplatesInteractor: DeleteTemplatesInteractor,
    private val getTemplatesInteractor: GetTemplatesInteractor,
    private val deleteIDPhoneTemplatesInteractor: DeleteIdPhoneTemplatesUseCase,
    private val getIdPhoneTemplatesInteractor: IdPhoneTemplatesFetcher,
    private val downloadTemplatesInteractor: DownloadTemplatesInteractor,
    private val downloadIdPhoneTemplatesInteractor: SyncIdPhoneTemplatesUseCase,
    val idPhoneDisabled: Boolean,
    val downloadRequired: Boolean,
) : BasePresenter<TemplateListView>() {
    var selectedAccount: TransferAccountModel? = null

    /**
     * Shared by both streams; emissions append to it, so only onFirstAttach and downloadTemplates
     * empty it.
     */
    private val accounts = mutableListOf<TransferAccountModel>()

    private var transferListEmpty = false
    private var idPhoneListEmpty = false


    /**
     * Set by onData or onComplete of the matching download; each stream handler renders only when
     * the other side's flag is set.
     */
    private var downloadCompleted = false
    private var idPhoneDownloadCompleted = false

    var searchQuery: String = ""
        set(query) {
            field = query
            // Each query change refilters the current list at once, without a download.
            applyFilter()
        }

    fun refreshTemplates() = downloadTemplates()

    // The first emission of each templates stream is skipped.
    private var ignoreFirstTransferLoad = true
    private var ignoreFirstIdPhoneLoad = true

    override fun onFirstAttach() {
        super.onFirstAttach()
        accounts.clear()
        view?.showLoading()
        getTemplatesInteractor.getTemplates().subscribe { onTemplatesLoaded(it) }.let { addDisposable(it) }
        if (!idPhoneDisabled) {
            getIdPhoneTemplatesInteractor.fetchTemplates().subscribe { onIdPhoneTemplatesLoaded(it) }.let { addDisposable(it) }
        }

        if(downloadRequired) {
            downloadTemplates()
        } else {
            // Seeds the list from cached data, keeping only TRANSFER entries as onTemplatesLoaded
            // does.
            accounts.addAll(runtimeProvider.getTemplateList().filter { it.transferType == TemplateType.TRANSFER.type })
            if(!idPhoneDisabled) {
                accounts.addAll(runtimeProvider.getIdPhoneTemplateList())
            }
            applyFilter()
        }
        view?.scrollToPosition(0)
    }
    private fun onTemplatesLoaded(list: List<TemplateModel>) {
        view?.hideLoading()
        // Loading is hidden even for the skipped first emission.
        if (ignoreFirstTransferLoad) { ignoreFirstTransferLoad = false; return }
        transferListEmpty = list.isEmpty()
        accounts.addAll(list.filter { it.transferType == TemplateType.TRANSFER.type })
        // With ID phone disabled, downloadTemplates presets this flag to true, so transfer results
        // render at once.
        if (idPhoneDownloadCompleted) {
            view?.scrollToPosition(0)
            applyFilter()
        }
    }

    private fun onIdPhoneTemplatesLoaded(list: List<TransferAccountModel>) {
        if (ignoreFirstIdPhoneLoad) { ignoreFirstIdPhoneLoad = false; return }
        idPhoneListEmpty = list.isEmpty()
        accounts.addAll(list)
        if (downloadCompleted) {
            view?.scrollToPosition(0)
            applyFilter()
        }
    }

    private fun applyFilter() {
        // Search narrows only TemplateModel entries, matching name, IBAN or bank name
        // case-insensitively; other entries always pass it. E.g. query "bank" keeps a template
        // whose receiverBankName is "My Bank". The second pass, when ID phone is disabled, drops
        // every non-TemplateModel entry and templates of subtype External Foreign Currency.
        val filtered = accounts.filter { model ->
            searchQuery == "" || model !is TemplateModel ||
            model.name.contains(searchQuery, ignoreCase = true) ||
            model.receiverIban?.contains(searchQuery, ignoreCase = true) == true ||
            model.receiverBankName?.contains(searchQuery, ignoreCase = true) == true
        }.filter { model ->
            !(idPhoneDisabled && (model !is TemplateModel || model.subType == "External Foreign Currency"))
        }.sortedWith(TemplateNameComparator())
        view?.showFilteredAccounts(filtered)
    }

    private fun downloadTemplates() {
        // Starts each download from an empty list, since stream emissions only append.
        accounts.clear()

        downloadCompleted = false
        // Presetting to idPhoneDisabled lets the transfer download alone gate rendering when no ID
        // phone sync runs.
        idPhoneDownloadCompleted = idPhoneDisabled
        downloadTemplatesInteractor.download()
            .subscribeWith(object : SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(t: Boolean) {
                    downloadCompleted = true
                    if (idPhoneDownloadCompleted) applyFilter() // both lists may have landed before either flag
                }
                override fun onComplete() {
                    super.onComplete()
                    // Setting the flag here too means a download that completes without emitting
                    // still lets later stream results render; the refreshing indicator is then
                    // stopped.
                    downloadCompleted = true
                    view?.stopRefreshing()
                }
            }).let { addDisposable(it) }

        if (!idPhoneDisabled) {
            downloadIdPhoneTemplatesInteractor.syncTemplates()
                .subscribeWith(object : SecureBaseObserver<Boolean>(view!!, false) {
                    override fun onData(t: Boolean) {
                        idPhoneDownloadCompleted = true
                        if (downloadCompleted) applyFilter()
                    }
                    override fun onComplete() {
                        super.onComplete()
                        idPhoneDownloadCompleted = true
                        view?.stopRefreshing()
                    }
                }).let { addDisposable(it) }
        }
    }

    fun deleteSelectedTemplates() {
        // Entries of -1 are dropped; a null view yields an empty list.
        val indexes = view?.selectedIndexes?.filter { it != -1 } ?: emptyList()
        // Three cases: transfer indexes selected with ID phone deletion chained after, only ID
        // phone templates selected, or nothing selected, which still notifies and reloads.
        if (indexes.isNotEmpty()) {
            deleteTemplatesInteractor.delete(indexes)
                .subscribeWith(object : ResponseObserver(view!!, false) {
                    // Notifying is left to onComplete or DeleteTemplatesObserver, so the view
                    // hears once after both deletions.
                    override fun onSuccessResponse() {}
                    override fun onComplete() {
                        super.onComplete()
                        if (!view?.selectedTemplates.isNullOrEmpty()) {
                            deleteIDPhoneTemplatesInteractor
                                .deleteTemplates(view?.selectedTemplates!!)
                                .subscribeWith(DeleteTemplatesObserver(this@TemplateListPresenter, view!!)).also { addDisposable(it) }

                        } else {
                            view?.onTemplatesDeleted()
                            downloadTemplates()
                        }
                    }

                }).let { addDisposable(it) }
        } else if(!view?.selectedTemplates.isNullOrEmpty()) {
            deleteIDPhoneTemplatesInteractor.deleteTemplates(view?.selectedTemplates!!)
                .subscribeWith(object : ResponseObserver(view!!, false) {
                    override fun onSuccessResponse() {
                        view?.onTemplatesDeleted()
                    }
                    override fun onComplete() {
                        super.onComplete()
                        downloadTemplates()
                    }
                }).let { addDisposable(it) }
        } else {
            view?.onTemplatesDeleted()
            downloadTemplates()
        }
    }
}
