/*
 * A base bottom sheet that gets its presenter and analytics injected when it is attached. Its
 * loading, message, error, keyboard and security-dialog calls are all forwarded to the host
 * activity, and each does nothing while there is no host.
 */
package app.feature.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection

/**
 * Bottom sheet with a presenter, set by DialogMembersInjector. Messages go through the host
 * BaseActivity.
 */
abstract class BaseDialogFragment<T : BasePresenter<out BaseView>> : BottomSheetDialogFragment() {
    lateinit var presenter: T

    lateinit var analytics: FirebaseAnalytics

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter and analytics are set before any
        // later callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Null while the fragment is detached, which turns every forwarding method into a no-op. A
     * host that is not a BaseActivity makes this cast throw.
     */
    private val baseHost get() = activity as BaseActivity<*>?

    fun showLoading() { baseHost?.showLoading() }

    fun hideLoading() { baseHost?.hideLoading() }

    fun showMessage(message: String) { baseHost?.showMessage(message) }

    fun showMessage(messageId: Int, titleId: Int?) { baseHost?.showMessage(messageId, titleId) }

    fun showHtmlMessage(message: String) { baseHost?.showHtmlMessage(message) }

    fun showDialogAndClose(text: String) { baseHost?.showDialogAndClose(text) }

    fun showNetworkError() { baseHost?.showNetworkError() }

    fun showDefaultError() { baseHost?.showDefaultError() }

    fun hideKeyboard() { baseHost?.hideKeyboard() }

    fun showSecurityDialog() { baseHost?.showSecurityDialog() }
}
