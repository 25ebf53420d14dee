/*
 * Drives a list of utility payment templates for a view. On first attach it loads tags and,
 * through fetchUtilityTemplates, the stored templates, then the direct debit providers, then the
 * balances of every template. The shared templates list is rebuilt from each emission of stored
 * templates and updated in place as balance responses arrive. applyFilters then sorts and filters
 * it before it is shown. selectedProviderIds holds the provider ids from the last provider load,
 * and in local templates mode only templates of those providers are kept. Deletions, tag changes
 * and trust updates call the matching use case and, on success, reload the data or update the
 * view.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import app.billing.payments.DeleteTemplates
import app.billing.payments.DirectDebitProvidersUseCase
import app.billing.payments.DownloadTemplates
import app.billing.payments.RemoveTagFromTemplateUseCase
import app.billing.payments.UpdateTemplateTrustStatus
import app.billing.payments.UtilityBalanceUseCase
import app.billing.payments.UtilityTemplatesUseCase
import app.billing.tags.DeleteTag
import app.billing.tags.GetTags
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.data.models.business.billing.TemplateTrustStatusModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * localTemplatesMode limits the list to templates of direct debit providers and is passed on when
 * templates are opened or edited. autoLoad decides whether the first attach downloads templates
 * before reading the stored ones. refreshOnAttach only triggers the empty message on first attach.
 */
class UtilityTemplatesPresenter(
    private val downloadUtilityTemplatesInteractor: DownloadTemplates,
    private val deleteUtilityTemplatesInteractor: DeleteTemplates,
    private val getUtilityTemplatesInteractor: UtilityTemplatesUseCase,
    private val account: AccountModel?,
    private var getUtilityBalanceInteractor: UtilityBalanceUseCase,
    val localTemplatesMode: Boolean,
    private val autoLoad: Boolean,
    private val refreshOnAttach: Boolean,
    private val getTagsByContextInteractor: GetTags,
    private val deleteTagInteractor: DeleteTag,
    private val removeTagFromTemplateInteractor: RemoveTagFromTemplateUseCase,
    private val getDirectDebitProvidersInteractor: DirectDebitProvidersUseCase,
    private val templateTrustStatusInteractor: UpdateTemplateTrustStatus
) : BasePresenter<UtilityTemplatesView>() {

    /**
     * Shared working list: cleared before each download, rebuilt in onProvidersLoaded and changed
     * in place by onBalancesLoaded. The view receives filtered lists built from it by
     * applyFilters.
     */
    val templates = mutableListOf<UtilityTemplateViewModel>()
    /**
     * Provider ids from the last direct debit provider load; each load replaces them rather than
     * merging.
     */
    private val selectedProviderIds = mutableSetOf<Int>()
    private var isActive = true
    /**
     * An empty value turns text filtering off; reloadTemplates resets it to empty.
     */
    var searchQuery = ""

    private fun downloadTags() {
        view?.resetTags()
        view?.showTagsLoading(true)
        // Tags are requested for the UTILITY context, the same context string that deleteTag uses.
        val disposable = getTagsByContextInteractor.getTags("UTILITY")
            .subscribeWith(
                object : SecureBaseObserver<List<TagModel>>(view!!) {
                    override fun onComplete() {
                        super.onComplete()
                        view?.showTagsLoading(false)
                        view?.showTags(listOf())
                    }

                    override fun onNoContent() {
                        super.onNoContent()
                        view?.showNoTags(true)
                        view?.showTags(listOf())
                    }

                    override fun onData(response: List<TagModel>) {
                        // Tags with id -1 are dropped; in applyFilters that id is the one matched
                        // by templates without tags.
                        val tagsViewModels =
                            response.filter { it.id != -1 }.map { TagViewModel(it, false) }
                        view?.showNoTags(tagsViewModels.isEmpty())
                        view?.showTags(tagsViewModels)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showNoTags(true)
                    }
                }
            )
        addDisposable(disposable)
    }

    private fun fetchUtilityTemplates(
        refresh: Boolean = true,
        block: () -> Unit = {}
    ) {
        // With refresh, the list is cleared and block is handed to the download observer. Without
        // it, block runs at once against the stored templates, as onFirstAttach does when autoLoad
        // is false.
        if (refresh) {
            templates.clear()
            val downloadTemplates = downloadUtilityTemplatesInteractor.downloadTemplates()
                .subscribeWith(TemplatesDownloadObserver(block, this, view!!))
            addDisposable(downloadTemplates)
        } else block()
    }

    /**
     * True when the template's provider came from the last direct debit provider load.
     */
    fun getSelectedProviderIdsCheck(template: UtilityTemplateViewModel): Boolean =
        selectedProviderIds.contains(
            template.template.providerId
        )

    fun onSearchQueryChanged(searchQuery: String?) {
        this.searchQuery = searchQuery ?: ""
        applyFilters()
    }

    /**
     * Order of steps: text filter, then a split into single-positive-amount templates and the
     * rest, each group sorted by its own comparator and concatenated, then the tag filter, then
     * showTemplates.
     */
    private fun applyFilters() {
        val filteredTemplates = templates.filter { template ->
            var matchesSearchQuery = true

            // Apply search query filter
            if (searchQuery.isNotEmpty()) {
                // Exact, case-insensitive comparison, not a substring match: with the query
                // "water", a provider named "Water" matches but "Water Co" does not. param1 is
                // checked the same way, and a missing param1 never matches.
                matchesSearchQuery =
                    template.template.providerName.equals(searchQuery, ignoreCase = true)
                    || (template.template.parameters["param1"]?.equals(searchQuery, ignoreCase = true) == true)
            }

            matchesSearchQuery
        }

        // A template counts as positive when it has exactly one amount and that amount is above
        // zero. A null or empty amounts list counts as not positive.
        val positiveTemplates: (UtilityTemplateViewModel) -> Boolean = {
            val model = it.template
            model.amounts?.let { amounts ->
                amounts.size == 1 && amounts.first() > 0.0
            } ?: false
        }

        // Templates with a single positive amount come first
        val either = filteredTemplates.partition(positiveTemplates)
        val prTemplates =
            either.first.sortedWith(HighPriorityComparator())
        val otherTemplates =
            either.second.sortedWith(LowPriorityComparator())

        // The positive group always comes first: a template with amounts [12.5] is placed ahead of
        // one with [0.0] or [3.0, 4.0], whatever the comparators decide within each group.
        var result: List<UtilityTemplateViewModel> = prTemplates + otherTemplates

        // Templates without tags match the tag with id -1
        if (view?.getSelectedTags()?.isEmpty() != true) {
            result = result.filter {
                val tags = it.template.tags
                // Only the first tag is compared, so a template tagged A then B is hidden when
                // only B is selected.
                val tagId = if (tags.isNullOrEmpty()) -1 else tags[0].id
                view?.getSelectedTags()?.any { tag ->
                    tag.tagModel.id == tagId
                } == true
            }
        }

        // The second argument is true when any visible template has a single amount above zero,
        // the same test as positiveTemplates.
        view?.showTemplates(result, result.any {
            val model = it.template
            model.amounts?.let { amounts ->
                amounts.size == 1 && amounts.first() > 0.0
            } ?: false
        })
    }

    /**
     * Clears the search text but not the selected tags, then downloads templates and tags again.
     */
    fun reloadTemplates() {
        searchQuery = ""
        fetchUtilityTemplates()
        downloadTags()
    }

    /**
     * Opens only this template and always passes true as the mode flag, whereas
     * confirmCheckedTemplates passes localTemplatesMode.
     */
    fun openTemplate(template: UtilityTemplateViewModel) {
        view?.openTemplates(
            mutableListOf(template.template.id),
            account,
            true
        )
    }

    fun confirmCheckedTemplates() {
        view?.let {
            // Selection is read from the isSelected flags on the shared list, which
            // onProvidersLoaded carries over rebuilds by matching template ids.
            val ids = templates.filter { it.isSelected }.map { it.template.id }
            it.openTemplates(ids, account, localTemplatesMode)
        }
    }

    fun highlightSelectedProviders() {
        // Null is sent outside local mode or when no provider ids are known, so the view gets
        // either a non-empty set or null.
        view?.highlightProviders(
            if (selectedProviderIds.isNotEmpty() && localTemplatesMode) selectedProviderIds else null
        )
    }

    private fun fetchBalances() {
        // The list is shown before any balances exist, so templates appear with their stored
        // amounts while the request runs.
        applyFilters()
        view?.scrollToPosition(0)
        // One request covers the whole list. Each emission is matched to a single template by the
        // id of its first entry in onBalancesLoaded.
        val disposable = getUtilityBalanceInteractor.getUtilityBalances(templates)
            .subscribe(
                this::onBalancesLoaded,
                this::onBalancesError
            )
        addDisposable(disposable)
    }

    fun addTemplate() {
        view?.openCreateTemplate(selectedProviderIds)
    }

    // Templates are edited only outside the local (direct debit) mode.
    fun isEditable(template: UtilityTemplateViewModel): Boolean = !localTemplatesMode

    // Called once the trust approval came back approved.
    fun setTrustStatus() {
        view?.showTrustSuccess()
    }

    fun showEmptyMessage() {
        view?.showEmptyMessage()
    }

    /**
     * Setup order: local mode layout, then tags, then templates. The block passed to
     * fetchUtilityTemplates reads the stored templates and chains into loadProviders.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        if (localTemplatesMode) view?.setupLocalTemplatesMode()
        downloadTags()
        fetchUtilityTemplates(autoLoad) {
            // Each emission of stored templates starts a new provider load and a full rebuild of
            // the list.
            addDisposable(getUtilityTemplatesInteractor.getUtilityTemplates().subscribe {
                loadProviders(it)
            })
        }
        view?.scrollToPosition(0)
        if (refreshOnAttach) showEmptyMessage()
    }

    private fun loadProviders(list: List<UtilityTemplateModel>) {
        addDisposable(getDirectDebitProvidersInteractor.getDirectDebitProviders()
            .subscribe { providers ->
                onProvidersLoaded(list, providers)
            })
    }

    private fun onProvidersLoaded(
        list: List<UtilityTemplateModel>,
        providers: List<ProviderModel>
    ) {
        val ids = providers.map { it.providerId }.toSet()
        selectedProviderIds.clear()
        selectedProviderIds.addAll(ids)
        // The stored templates are emitted again whenever they are downloaded: the list is rebuilt, not appended to.
        val previous = ArrayList(templates).also { templates.clear() }
        // Example: with provider ids {3, 7}, local mode keeps only templates whose providerId is 3
        // or 7; otherwise every template is kept. Each new view model starts with state 0.
        if (localTemplatesMode) templates.addAll(
            list.filter { ids.contains(it.providerId) }
                .map { t -> UtilityTemplateViewModel(t, 0, previous.firstOrNull { it.template.id == t.id }?.isSelected ?: false) }
        )
        else list
            .forEach { t ->
                templates.add(UtilityTemplateViewModel(t, 0, previous.firstOrNull { it.template.id == t.id }?.isSelected ?: false))
            }
        fetchBalances()
    }

    private fun onBalancesLoaded(it: List<ProviderBalanceResponse>) {
        // The id of the first response entry picks the template. If no template matches, the list
        // stays unchanged, but the filters and onBalanceLoaded still run.
        templates.firstOrNull { it1 -> it1.template.id == it[0].id }
            ?.run {
                template.abonentInfo = it[0].abonentInfo
                // A single entry without an amount gives null amounts; otherwise each entry's
                // amount is taken with a non-null assertion. Example: entries with 10.0 and 5.5
                // give amounts [10.0, 5.5].
                template.amounts = if (it.size == 1 && it.first().amount == null) null
                else it.map { it.amount!! }
                // Several entries mean several services, so the three balance parameters are
                // copied from the first entry and any missing one becomes an empty string. A
                // single entry reuses the template's own parameters.
                if (it.size > 1) {
                    template.balanceParameters = LinkedHashMap<String, String>().also { map ->
                        map["param1"] = it[0].parameters["param1"] ?: ""
                        map["param2"] = it[0].parameters["param2"] ?: ""
                        map["param3"] = it[0].parameters["param3"] ?: ""
                    }
                } else {
                    template.balanceParameters = template.parameters
                }
                template.amountChangeable = it[0].amountChangeable
                template.paymentProviderId = it[0].providerId
                if (it.size > 1 && it[0].serviceName != null)
                    template.serviceNames = it.map { it.serviceName!! }
                template.balances = ArrayList<ProviderBalanceResponse>().apply {
                    addAll(it)
                }
                // State 1 marks a loaded balance. onBalancesError moves only state 0 templates to
                // 2, so templates that already loaded keep their values.
                state = 1
                template.amounts?.run {
                    // showNoDebts(false) is sent when this template has one amount above zero;
                    // nothing here sets it back to true.
                    if (size < 2) if (first() > 0.0) view?.showNoDebts(false)
                }
            }
        applyFilters()
        view?.onBalanceLoaded(it[0])
    }

    private fun onBalancesError(it: Throwable) {
        // An error ends the shared balance subscription, so every template still pending is marked
        // failed at once.
        for (index in 0 until templates.size) if (templates[index].state == 0) templates[index].state =
            2
        view?.showBalancesError()
    }

    fun deleteTag(id: Int) {
        val disposable = deleteTagInteractor.deleteTag(id, "UTILITY")
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // Reloads templates and tags and clears the search text.
                    reloadTemplates()
                }
            })
        addDisposable(disposable)
    }

    fun deleteTemplate(template: UtilityTemplateViewModel) {
        val disposable = deleteUtilityTemplatesInteractor.deleteTemplates(listOf(template.template.id))
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // Refreshes the templates only; tags and the search text are left as they are.
                    fetchUtilityTemplates()
                }
            })
        addDisposable(disposable)
    }

    fun removeTag(templateId: Int) {
        val disposable = removeTagFromTemplateInteractor.removeTagFromTemplate(templateId)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    view?.onTagRemoved(templateId)
                }
            })
        addDisposable(disposable)
    }

    fun deleteTemplates() {
        val ids = view?.getCheckedTemplateIds()
        // These ids come from the view's checked state, not from the isSelected flags that
        // confirmCheckedTemplates reads.
        val disposable = deleteUtilityTemplatesInteractor.deleteTemplates(ids!!)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    fetchUtilityTemplates()
                }
            })
        addDisposable(disposable)
    }

    fun editTemplate(utilityTemplateModel: UtilityTemplateModel) {
        // The last flag is true only for a trusted provider whose template has trustStatus 0.
        view?.openEditTemplate(
            mutableListOf(utilityTemplateModel.id),
            account,
            localTemplatesMode,
            utilityTemplateModel.isProviderTrusted && utilityTemplateModel.trustStatus == 0
        )
    }

    fun updateTrustStatus(templateId: Int) {
        val res = templates.firstOrNull { it.template.id == templateId }?.template
        res?.let {
            // A non-zero trustStatus sends a request with the flags false and true, while zero
            // only asks the view for confirmation. An unknown templateId does nothing.
            if (res.trustStatus != 0) {
                val model = TemplateTrustStatusModel(
                    false,
                    true
                )
                val disposable = templateTrustStatusInteractor.updateTemplateTrustStatus(templateId, model)
                    .subscribeWith(object : SecureBaseObserver<UtilityTemplateOperationModel>(view!!) {
                        // No content refreshes the list, while a response body opens the trust
                        // approval flow for this template.
                        override fun onNoContent() {
                            super.onNoContent()
                            fetchUtilityTemplates()
                        }
                        override fun onData(response: UtilityTemplateOperationModel) {
                            view?.openApproveTrust(templateId)
                        } })
                addDisposable(disposable)
            } else
                view?.showTrustConfirmation(templateId)
        }
    }
}
