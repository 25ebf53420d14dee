/*
 * Loads the user's PAN transfer templates, keeps a local copy and shows the part of it that
 * matches the current search query. Each download replaces the whole copy and runs the filter
 * again, so a query typed earlier is applied to the fresh data. An empty or no-content result also
 * shows the empty view. Deleting sends the ids the view reports as selected and, on success,
 * downloads the list again instead of removing items locally. Downloads build their observer with
 * view!!, so they need an attached view; first attach, reload and a successful delete start them.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates

import app.feature.base.BasePresenter
import app.belbevo.usecase.DeleteP2PPanTemplates
import app.belbevo.usecase.GetP2PPanTemplates
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * The cards and own card are only passed on to openTransfer; the presenter never reads or changes
 * them.
 */
class P2PPanTemplatesPresenter(
    private val p2PTemplatesInteractor: GetP2PPanTemplates,
    private var deleteP2PPanTemplatesInteractor: DeleteP2PPanTemplates,
    private var cards: ArrayList<P2PCardModel>?,
    private val ownCard: P2PCardModel?,
) : BasePresenter<P2PPanTemplatesView>() {

    /**
     * Set by search; it starts empty, so the first download shows every template.
     */
    private var searchQuery: String = ""
    /**
     * Filtering reads this copy, so a new search needs no new request.
     */
    private val templates = mutableListOf<P2PPanTemplateModel>()

    private fun downloadTemplates() {
        addDisposable(
            p2PTemplatesInteractor.getP2PPanTemplates().subscribeWith(
                object : SecureBaseObserver<List<P2PPanTemplateModel>>(view!!, false) {
                    override fun onData(t: List<P2PPanTemplateModel>) {
                        // Clearing first makes each response replace the list instead of appending
                        // to it.
                        templates.clear()
                        templates.addAll(t!!)
                        // Filtering again applies the current query to the new data: with query
                        // "ab", a reload returning names "Abc" and "xyz" shows only "Abc".
                        filterTemplates()
                        view?.setProgress(0)
                        // The empty view depends on the full response, not the filtered list, so a
                        // non-empty download whose templates all miss the query does not show it.
                        if (t.isEmpty()) showEmptyState()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.onTemplatesLoadFinished()
                    }

                    // No content is handled like an empty list: the local copy is cleared, so
                    // later searches also show nothing.
                    override fun onNoContent() {
                        templates.clear()
                        filterTemplates()
                        view?.setProgress(0)
                        showEmptyState()
                    }
                }
            )
        )
    }

    fun getSearchQuery(): String {
        return searchQuery
    }

    // An empty query keeps every template; otherwise name, PAN or receiver must contain it, ignoring case.
    private fun filterTemplates() {
        view?.let { viewRef ->
            viewRef.showFilteredTemplates(
                templates.filter {
                    // For example, query "ann" matches receiver "Anna" because case is ignored,
                    // while a null name, pan or receiver never matches.
                    getSearchQuery().isEmpty() || listOf(
                        it.name,
                        it.pan,
                        it.receiver
                    ).any { item -> item?.contains(getSearchQuery(), true) ?: false }
                }
            )
        }
    }

    fun showEmptyState() {
        view?.showEmptyView()
    }

    /**
     * A null selection from the view is sent as an empty list.
     */
    fun onDeleteTemplatesClicked() {
        addDisposable(
            deleteP2PPanTemplatesInteractor.deleteP2PPanTemplates(view?.deleteSelectedTemplates().orEmpty())
                .subscribeWith(
                    object : ResponseObserver(view!!) {
                        override fun onSuccessResponse() {
                            downloadTemplates()
                        }
                    }
                )
        )
    }

    fun search(query: String) {
        searchQuery = query
        filterTemplates()
    }

    /**
     * The stored cards and own card are passed as given and may be null.
     */
    fun selectTemplate(panTemplate: P2PPanTemplateModel) {
        view?.openTransfer(panTemplate, cards, ownCard)
    }

    fun reload() {
        downloadTemplates()
    }

    /**
     * The first download runs only here, once per presenter.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        downloadTemplates()
        view?.setProgress(0)
    }
}
