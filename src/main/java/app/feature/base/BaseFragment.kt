/*
 * Gives fragments the same loading and message behaviour as BaseActivity by casting the host
 * activity and sharing its isErrorShown flag, so an activity and its fragments show one blocking
 * message at a time. Each onAttach overload injects before calling super; the view is inflated
 * from layoutId(), and the presenter is detached when the view is destroyed. Message methods show
 * nothing while the fragment is detached, and a host that is not a BaseActivity causes a
 * ClassCastException.
 */
package app.feature.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

abstract class BaseFragment<T : BasePresenter<out BaseView>> : Fragment() {
    lateinit var presenter: T

    /**
     * The host may already be gone when the dialog closes, so the flag is reset only while
     * attached.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        if (activity != null) (activity as BaseActivity<*>).isErrorShown = false
    }

    /**
     * Subclasses return the layout resource that onCreateView inflates.
     */
    abstract fun layoutId(): Int

    fun hideKeyboard() {
        (activity as BaseActivity<*>).hideKeyboard()
    }

    open fun hideLoading() {
        (activity as BaseActivity<*>).hideLoading()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onDestroyView() {
        // Runs whenever the view is destroyed, which can happen while the fragment stays on the
        // back stack.
        presenter.detach()
        super.onDestroyView()
    }

    fun showDefaultError() {
        activity?.let {
            if ((it as BaseActivity<*>).isErrorShown) return
            it.isErrorShown = true
            val message = getString(R.string.default_network_error)
            showHtmlDialog(it, message = message, onDismiss = dismissListener)
        }

    }

    fun showDialogAndClose(text: String) {
        activity?.let {
            // Finishes the host activity, not just this fragment.
            showHtmlDialog(it, message = text, onClick = { _, _ -> it.finish() }, onDismiss = { _ -> it.finish() })
        }
    }

    fun showHtmlMessage(message: String) {
        activity?.let {
            if ((it as BaseActivity<*>).isErrorShown) return
            it.isErrorShown = true
            showHtmlDialog(it, message = message, onDismiss = dismissListener, isHtml = true)
        }
    }

    open fun showLoading() {
        (activity as BaseActivity<*>).showLoading()
    }

    fun showMessage(message: String) {
        activity?.let {
            if ((it as BaseActivity<*>).isErrorShown) return
            it.isErrorShown = true
            showHtmlDialog(it, message = message, onDismiss = dismissListener)
        }
    }

    fun showNetworkError() {
        activity?.let {
            if ((it as BaseActivity<*>).isErrorShown) return
            it.isErrorShown = true
            val message = getString(R.string.network_error)
            showHtmlDialog(it, message = message, onDismiss = dismissListener)
        }
    }

    /**
     * Delegates so the activity hides its own content and owns the dismiss handling.
     */
    fun showSecurityDialog() {
        (activity as BaseActivity<*>).showSecurityDialog()
    }

    override fun onAttach(activity: Activity) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    fun showMessage(messageId: Int, titleId: Int?) {
        activity?.let {
            if ((it as BaseActivity<*>).isErrorShown) return
            it.isErrorShown = true
            // The inner lambda names its parameter title to avoid shadowing the outer it.
            showHtmlDialog(it, title = titleId?.let { title -> getString(title) }, message = getString(messageId), onDismiss = dismissListener)
        }
    }
}
