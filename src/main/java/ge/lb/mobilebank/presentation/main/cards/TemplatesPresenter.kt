/*
 * Backs a templates screen: on first attach it starts six template downloads at once. A click
 * handler that needs one of those lists either answers at once from runtimeProvider or, if its
 * download has not completed, shows loading and parks itself in pendingAction. Each download's
 * onComplete sets its loaded flag. If the parked handler is the one that download unblocks,
 * onComplete hides loading and calls the handler again, which now finds the flag set, shows its
 * result and clears pendingAction. Only one click can be parked, so a later waiting click replaces
 * an earlier one. Navigation-only handlers call the view directly without waiting.
 */
package ge.lb.mobilebank.presentation.main.cards

import app.idphone.SyncIdPhoneTemplatesUseCase
import app.billing.payments.DownloadTemplates
import app.billing.payments.SyncTemplates
import app.remittance.usecase.SyncRemittanceCache
import app.templates.interactor.DownloadTemplatesInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.TemplateType
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import kotlin.reflect.KFunction

/**
 * downloadTemplatesInteractor and downloadBudgetTemplatesInteractor share a type and both set
 * budgetTemplatesLoaded when they complete, so whichever finishes first marks budget templates as
 * loaded.
 */
class TemplatesPresenter(
    private val downloadTemplatesInteractor: DownloadTemplatesInteractor,
    private val downloadIdPhoneTemplatesInteractor: SyncIdPhoneTemplatesUseCase,
    private val downloadBudgetTemplatesInteractor: DownloadTemplatesInteractor,
    private val dwonloadMobileTemplatesInteractor: SyncTemplates,
    private val downloadUtilityTemplatesInteractor: DownloadTemplates,
    private val downloadRemittanceTemplatesInteractor: SyncRemittanceCache
) : BasePresenter<TemplatesView>() {
    // Click handler to run again once the templates it waits for have finished loading
    var pendingAction: KFunction<Unit>? = null
    /**
     * Each flag turns true only in onComplete. The interactors turn a failed download into a value
     * (onErrorReturnItem), so it completes too and a click waiting on it goes on with the cache.
     */
    var idPhoneTemplatesLoaded = false
    var budgetTemplatesLoaded = false
    var mobileTemplatesLoaded = false
    var communalTemplatesLoaded = false
    var remittanceTemplatesLoaded = false

    fun onContinueClicked() {
        view?.openAutomaticPaymentsScreen()
    }

    fun onBudgetClicked() {
        // Example: tapping Budget before its download completes shows loading and parks
        // ::onBudgetClicked. When the budget stream completes, its check matches, loading hides,
        // and this method runs again with the flag true.
        if (budgetTemplatesLoaded) {
            with(runtimeProvider) {
                // Only entries whose transferType equals TemplateType.BUDGET.type count, so
                // templates of other types in the list do not prevent the empty state.
                if (getTemplateList().filter {
                        it.transferType == TemplateType.BUDGET.type
                    }.isEmpty()) {
                    view?.showNoBudgetTemplates()
                } else view?.showBudgetTemplates()
            }
            // Clearing pendingAction means no later completion replays a click that has already
            // been answered.
            this.pendingAction = null
        } else {
            view?.showLoading()
            this.pendingAction = ::onBudgetClicked
        }
    }

    fun onCommunalPaymentsClicked() {
        if (communalTemplatesLoaded) {
            with(runtimeProvider) {
                // isNullOrEmpty treats a null list like an empty one, so both lead to the
                // no-templates view.
                if (getUtilityTemplateList().isNullOrEmpty() == true) view?.showNoCommunalTemplates() else view?.showCommunalTemplates()
            }
            this.pendingAction = null
        } else {
            view?.showLoading()
            this.pendingAction = ::onCommunalPaymentsClicked
        }
    }

    fun onMobilePaymentClicked() {
        if (mobileTemplatesLoaded) {
            with(runtimeProvider) {
                if (getMobileTemplateList().isNullOrEmpty() == true) view?.showNoMobileTemplates() else view?.showMobileTemplates()
            }
            this.pendingAction = null
        } else {
            view?.showLoading()
            this.pendingAction = ::onMobilePaymentClicked

        }
    }

    fun onCardsClicked() {
        view?.openCardsScreen()
    }

    fun onOtherAccountClicked() {
        // Uses two sources, so both budgetTemplatesLoaded and idPhoneTemplatesLoaded are checked here.
        // The replay below waits for both the budget and IdPhone flags before calling this again.
        if (budgetTemplatesLoaded && idPhoneTemplatesLoaded) {
            with(runtimeProvider) {
                // A transfer template counts unless its subType is "External Foreign Currency".
                // The empty state shows only when that filtered list is empty and the IdPhone list
                // is null or empty, so zero transfers plus one IdPhone template still shows
                // transfers.
                if (getTemplateList().filter { it.transferType == TemplateType.TRANSFER.type && it.subType != "External Foreign Currency" }
                        .isEmpty() && getIdPhoneTemplateList().isNullOrEmpty() == true)
                    view?.showNoOtherAccountTemplates()
                else view?.showTransferTemplates()
            }
            this.pendingAction = null
        } else {
            view?.showLoading()
            this.pendingAction = ::onOtherAccountClicked
        }
    }

    fun onAccountClicked() {
        view?.openAccountScreen()
    }

    fun onHistoryClicked() {
        view?.openHistoryScreen()
    }

    fun onPaymentsClicked() {
        view?.openPaymentsScreen()
    }

    fun onParkingClicked() {
        view?.openCarsScreen()
    }

    fun onScheduleClicked() {
        view?.openScheduleScreen()
    }

    fun onSendRemittanceClicked() {
        view?.openRemittanceScreen()
    }

    /**
     * Subscribes all six streams at once, with no ordering between them. Every subscription passes
     * view!!, so this must run while a view is attached. The observers ignore data and error
     * callbacks, and only onComplete changes state.
     */
    private fun downloadTemplates() {
        addDisposable(
            downloadTemplatesInteractor.download().subscribeWith(object :
                SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(data: Boolean) {
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {}

                override fun handleGenericError() {}

                // With RxJava semantics a stream that ends in onError never reaches onComplete, so
                // here it would neither set its flag nor replay a parked click.
                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    super.onComplete()
                    budgetTemplatesLoaded = true
                    // Bound references compare equal when they name the same function on this
                    // presenter, so only a parked Other-account click matches. It replays only if
                    // IdPhone is already done; otherwise the IdPhone completion replays it.
                    if (pendingAction == ::onOtherAccountClicked && idPhoneTemplatesLoaded) {
                        view?.hideLoading()
                        // call() runs the parked handler, which now sees its flags set, shows the
                        // result and sets pendingAction to null.
                        pendingAction?.call()
                    }
                }
            })
        )
        addDisposable(
            downloadRemittanceTemplatesInteractor.syncCache().subscribeWith(object :
                SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(data: Boolean) {}

                override fun handleErrorBody(errorBody: ErrorBody?) {}

                override fun handleGenericError() {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    super.onComplete()
                    remittanceTemplatesLoaded = true
                    if (pendingAction == ::onSendRemittanceClicked) {
                        view?.hideLoading()
                        pendingAction?.call()
                    }
                }
            })
        )
        addDisposable(
            downloadIdPhoneTemplatesInteractor.syncTemplates().subscribeWith(object :
                SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(data: Boolean) {
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {}

                override fun handleGenericError() {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    super.onComplete()
                    idPhoneTemplatesLoaded = true
                    // Mirrors the check in the budget-side completion, so whichever of the two
                    // downloads completes second is the one that replays the Other-account click.
                    if (pendingAction == ::onOtherAccountClicked && budgetTemplatesLoaded) {
                        view?.hideLoading()
                        pendingAction?.call()
                    }
                }
            })
        )
        addDisposable(
            downloadBudgetTemplatesInteractor.download().subscribeWith(object :
                SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(data: Boolean) {
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {}

                override fun handleGenericError() {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    super.onComplete()
                    // Sets the same flag as the general download. This completion replays only a
                    // parked budget click, not an Other-account one.
                    budgetTemplatesLoaded = true
                    if (pendingAction == ::onBudgetClicked) {
                        view?.hideLoading()
                        pendingAction?.call()
                    }
                }
            })
        )
        addDisposable(
            dwonloadMobileTemplatesInteractor.syncTemplates().subscribeWith(object :
                SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(data: Boolean) {
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {}

                override fun handleGenericError() {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    super.onComplete()
                    mobileTemplatesLoaded = true
                    if (pendingAction == ::onMobilePaymentClicked) {
                        view?.hideLoading()
                        pendingAction?.call()
                    }
                }
            })
        )
        addDisposable(
            downloadUtilityTemplatesInteractor.downloadTemplates().subscribeWith(object :
                SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(data: Boolean) {

                }

                override fun handleErrorBody(errorBody: ErrorBody?) {}

                override fun handleGenericError() {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    super.onComplete()
                    communalTemplatesLoaded = true
                    if (pendingAction == ::onCommunalPaymentsClicked){
                        view?.hideLoading()
                        pendingAction?.call()
                    }
                }
            }))
    }

    /**
     * Downloads start here rather than in the constructor because every observer is built with a
     * non-null view.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        downloadTemplates()
    }
}
