/*
 * Links the requests screen to twilioAuth and to the navigator callbacks. loadRequests fetches all
 * approval requests off the main thread. It merges the four status groups, orders them newest
 * first, and expires pending requests superseded by a newer one with the same operation. It then
 * builds a day-label header map and hands both to the view. On failure it re-checks registration,
 * and otherwise picks between the empty state and an error message. The navigation methods only
 * forward to the navigator.
 */
package ge.lb.mobilebank.presentation.digipass.requests

import android.annotation.SuppressLint
import android.util.Log
import app.feature.base.BasePresenter
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.ApprovalRequestStatus
import com.twilio.auth.external.ApprovalRequests
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

class RalriVelRequestsPresenter(
    private val twilioAuth: TwilioAuth,
    private val ralriVelNavigator: RalriVelPresenterCallbacks,
) : BasePresenter<RalriVelRequestsView>() {

    /**
     * Day, full month name and year in the device locale, so every request created on the same
     * calendar day gets the same header key.
     */
    private val dateFormatPattern = "dd MMMM - yyyy"
    
    fun navigateBack() {
        ralriVelNavigator.recheckAuthorization()
    }

    fun navigateToRegistration() {
        ralriVelNavigator.showAddUser()
    }

    fun isDeviceRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered
    }

    @SuppressLint("CheckResult")
    fun loadRequests() {
        view?.showLoading()
        // Stops any swipe spinner at once; progress is then shown by showLoading until a result
        // arrives.
        view?.showRefreshing(false)
        // The blocking SDK call runs on the io scheduler, and results are delivered on the main
        // thread where the view is touched.
        io.reactivex.Observable.fromCallable { twilioAuth.getApprovalRequests(null, null) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it: ApprovalRequests ->
                    val list = (it.approved + it.pending) + (it.denied + it.expired)
                    // Descending by creationDate. compareValues treats null as smallest, so with
                    // the arguments reversed, requests without a date sort last.
                    val sortedList = list.sortedWith { o1: ApprovalRequest, o2: ApprovalRequest ->
                        compareValues(o2.creationDate, o1.creationDate)
                    }
                    // Insertion order is kept, so headers follow the newest-first list. Each day
                    // maps to the uuid of its first, newest request.
                    val headersMap = LinkedHashMap<String, String>()
                    val ops = mutableSetOf<String>()
                    for (request in sortedList) {
                        val headerDate: String =
                            SimpleDateFormat(dateFormatPattern, Locale.getDefault())
                                .format(request.creationDate)
                        // Newest first: a pending request whose operation was already seen is outdated
                        if (
                            request.isPending &&
                                ops.contains(request.hiddenDetails.get("operation_id"))
                        ) {
                            // Example: A is newer and B is older, both pending with operation 7. A
                            // adds 7 to ops, so B finds it and is marked expired. A newer approved
                            // request with operation 7 also expires B, because ops collects every
                            // status.
                            request.status = ApprovalRequestStatus.expired
                        }
                        request.hiddenDetails.get("operation_id")?.let { opId ->
                            ops.add(opId)
                        }

                        if (!headersMap.containsKey(headerDate)) {
                            headersMap.put(headerDate, request.uuid)
                        }
                    }
                    view?.showApprovalRequests(sortedList, headersMap)
                    view?.hideLoading()
                },
                {
                    Log.d("DIGITAL PASS REQUEST", it.toString())
                    view?.hideLoading()
                    // Registration is checked again because a failed fetch may mean the device was
                    // removed.
                    if (!isDeviceRegistered()) {
                        ralriVelNavigator.showAddUser()
                    } else {
                        // Only the message text is matched, so any message containing "-5" leads
                        // to the empty state instead of the error text.
                        if (it.message.toString().contains("-5")) {
                            view?.showEmptyState()
                        } else {
                            view?.showError(it.message.toString())
                        }
                    }
                },
            )
    }

    fun navigateToRalriVel() {
        ralriVelNavigator.onExitRequested()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
    }
}
