/*
 * Drives the mobile-templates screen. On first attach it subscribes to the session stream for the
 * user icon and to the stored-templates stream; each emission replaces the in-memory list and
 * re-renders it through the search filter. A sync runs on attach when requested, on retry, and
 * after a successful delete, but its result is discarded, so the list shown comes only from the
 * templates stream. Tapping a template opens payment when an account was supplied, otherwise
 * details.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates

import android.annotation.SuppressLint
import app.billing.payments.DeleteMobileTemplatesUseCase
import app.billing.payments.GetMobileTemplates
import app.billing.payments.SyncTemplates
import f.a.a.e.a.session.SessionFlowInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class MobileTemplatesPresenter(
    private val deleteMobileTemplatesInteractor: DeleteMobileTemplatesUseCase,
    private val account: AccountModel?,
    private val refreshOnAttach: Boolean,
    private val getSessionFlowableInteractor: SessionFlowInteractor,
    private val dwonloadMobileTemplatesInteractor: SyncTemplates,
    private val getMobileTemplatesInteractor: GetMobileTemplates
) : BasePresenter<MobileTemplatesView>() {

    /**
     * Survives template reloads, so each new list is filtered by the last query; only
     * onQueryChanged changes it.
     */
    var searchQuery: String = ""
        private set

    /**
     * Unfiltered copy of the last emitted list; applyFilter reads it, so a query change never
     * needs a reload.
     */
    private val templates = mutableListOf<MobileTemplateModel>()

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Cleared before subscribing so nothing left from an earlier attach is shown before the
        // first emission.
        templates.clear()

        addDisposable(getSessionFlowableInteractor.observeSession()
            .subscribe {
                showUserIcon(it)
            })

        addDisposable(getMobileTemplatesInteractor.getMobileTemplates()
            .subscribe {
                onTemplatesLoaded(it)
            })

        // Progress shown here is hidden only in the sync observer's onComplete.
        if (refreshOnAttach) {
            view?.showProgress()
            downloadTemplates()
        }

        view?.selectTab(0)
    }

    private fun showUserIcon(session: Session) {
        // An empty icon path is skipped, leaving whatever icon the view already shows.
        if (session.userCredentials.icon.isNotEmpty())
            view?.showIcon(session.userCredentials.icon)
    }

    private fun onTemplatesLoaded(list: List<MobileTemplateModel>) {
        templates.clear()
        templates.addAll(list)
        // Every emission resets the view to the first tab.
        view?.selectTab(0)
        applyFilter()
    }

    // An empty query shows every template; otherwise name or phone number must contain it, ignoring case.
    private fun applyFilter() {
        view?.let {
            it.showTemplates(templates.filter {
                // A null name counts as empty, so it can only match by phone; e.g. query "55"
                // keeps a template whose phone number contains "55".
                searchQuery == "" || (it.name ?: "")
                    .contains(searchQuery, true) || it.phoneNumber.contains(
                    searchQuery,
                    true
                )
            })
        }
    }

    private fun downloadTemplates() {
        addDisposable(dwonloadMobileTemplatesInteractor.syncTemplates().subscribeWith(object :
            SecureBaseObserver<Boolean>(view!!, false) {
            // The Boolean from the sync is ignored; only completion matters here.
            override fun onData(data: Boolean) {
            }

            override fun onComplete() {
                super.onComplete()
                view?.hideProgress()
            }
        }))
    }

    fun openNewTemplateDetails() {
        view?.openDetails()
    }

    fun deleteSelectedTemplates() {
        // Ids are read from the view at call time; a null view yields an empty id list.
        addDisposable(deleteMobileTemplatesInteractor.deleteMobileTemplates(
            view?.getSelectedIds() ?: listOf()
        ).subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                // Re-syncs after deletion without showing progress.
                downloadTemplates()
            }
        }))
    }

    fun onQueryChanged(query: String) {
        searchQuery = query
        applyFilter()
    }

    fun onTemplateClicked(mobileTemplate: MobileTemplateModel) {
        // Whether an account was supplied decides between paying with the template and editing it.
        if (account != null) view?.openTemplatePayment(mobileTemplate, account)
        else view?.openTemplateDetails(mobileTemplate)
    }

    fun onRetry() {
        downloadTemplates()
    }
}
