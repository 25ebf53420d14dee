/*
 * Base fragment that inflates the subclass's layout, runs Dagger injection on attach, and passes
 * loading, keyboard and security calls to the host BaseActivity. The message and error dialogs
 * share the activity's isErrorShown flag. Each one sets the flag before it opens, and the shared
 * dismissListener clears it, so another flag-checked dialog is skipped while one is showing. The
 * presenter is detached when the view is destroyed.
 */
package app.feature.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import ge.lb.mobilebank.BuildConfig
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

abstract class BaseFragment2<T: BasePresenter<out BaseView>> : Fragment() {

    lateinit var presenter: T

    lateinit var analytics: FirebaseAnalytics

    /**
     * Injection runs before super.onAttach so that injected members are ready for the lifecycle
     * callbacks that follow.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false)
    }

    @CallSuper
    override fun onDestroyView() {
        // presenter must be set by now, or reading the lateinit throws; detach drops its view
        // reference and clears its subscriptions.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * The host activity must be a BaseActivity, or this cast throws, as do the other casts in this
     * class.
     */
    open fun hideLoading() {
        (activity as BaseActivity<*>).hideLoading()
    }

    open fun showLoading() {
        (activity as BaseActivity<*>).showLoading()
    }

    fun logEvent(event: String) {
        // Events are sent only for the release build type, always without parameters.
        if (BuildConfig.BUILD_TYPE == "release" && "production" != "staging") {
            analytics.logEvent(event,
                    null)
        }
    }

    fun hideKeyboard() {
        (activity as BaseActivity<*>).hideKeyboard()
    }

    fun showDefaultError() {
        // The activity null check covers a detached fragment, and the flag check skips this dialog
        // while another flag-checked dialog is open.
        if (activity != null && !(activity as BaseActivity<*>).isErrorShown) {
            (activity as BaseActivity<*>).isErrorShown = true
            val message = getString(R.string.default_network_error)
            showHtmlDialog(activity!!,
                    message,
                    null,
                    null,
                    dismissListener)
        }
    }

    fun showDialogAndClose(text: String) {
        // This dialog ignores isErrorShown, so it can open over another message; both its click
        // listener and its dismiss listener finish the activity.
        activity?.let { localActivity ->
            showHtmlDialog(localActivity,
                    text,
                    DialogInterface.OnClickListener { dialog, button ->
                        localActivity.finish()
                    },
                    null,
                    DialogInterface.OnDismissListener {
                        localActivity.finish()
                    })
        }
    }

    fun showHtmlMessage(message: String) {
        if (activity != null && !(activity as BaseActivity<*>).isErrorShown) {
            (activity as BaseActivity<*>).isErrorShown = true
            showHtmlDialog(activity!!,
                    message,
                    null,
                    null,
                    dismissListener,
                    isHtml = true)
        }
    }

    /**
     * This is set when the object is built, before any show call. Clearing the flag on dismiss
     * lets the next message through, and the null check skips the reset once the fragment is
     * detached.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        if (activity != null) {
            (activity as BaseActivity<*>).isErrorShown = false
        }
    }

    fun showMessage(message: String) {
        if (activity != null && !(activity as BaseActivity<*>).isErrorShown) {
            (activity as BaseActivity<*>).isErrorShown = true
            showHtmlDialog(activity!!,
                    message,
                    null,
                    null,
                    dismissListener)
        }
    }

    fun showMessage(messageId: Int, titleId: Int?) {
        if (activity != null && !(activity as BaseActivity<*>).isErrorShown) {
            (activity as BaseActivity<*>).isErrorShown = true
            // A null titleId passes a null title.
            val title = titleId?.let { getString(it) }
            val message = getString(messageId)
            showHtmlDialog(activity!!,
                    message,
                    null,
                    title,
                    dismissListener)
        }
    }

    fun showNetworkError() {
        if (activity != null && !(activity as BaseActivity<*>).isErrorShown) {
            (activity as BaseActivity<*>).isErrorShown = true
            val message = getString(R.string.network_error)
            showHtmlDialog(activity!!,
                    message,
                    null,
                    null,
                    dismissListener)
        }
    }

    @LayoutRes
    abstract fun layoutId(): Int

    fun showSecurityDialog() {
        (activity as BaseActivity<*>).showSecurityDialog()
    }
}
