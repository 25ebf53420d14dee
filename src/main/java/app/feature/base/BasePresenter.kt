/*
 * Base presenter that holds a nullable view reference, collects Rx subscriptions to clear on
 * detach, and checks an inactivity window against a timestamp in RuntimeDataProvider. attach calls
 * onFirstAttach once and onNextAttach on every later attach, including attaches after a detach.
 */
package app.feature.base

import app.runtime.RuntimeDataProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<T : BaseView> {
    lateinit var runtimeProvider: RuntimeDataProvider

    var view: T? = null

    protected var isFirstAttach = true

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun attach(view: T) {
        this.view = view

        updateUserActiveTime()

        if (isFirstAttach) {
            onFirstAttach()
            isFirstAttach = false
        } else {
            onNextAttach()
        }
    }

    // True once at least 300 seconds have passed since the recorded time
    fun checkUserActiveTime(): Boolean {
        // Integer division truncates, so 299,999 ms elapsed counts as 299 s and gives false; a
        // timestamp of 0 or less gives false.
        return ((System.currentTimeMillis() - runtimeProvider.getTimestamp()) / 1000).toInt() >= 300
                && runtimeProvider.getTimestamp() > 0
    }

    /**
     * onDetach runs while view is still set. clear disposes the subscriptions but keeps the
     * container usable for the next attach.
     */
    fun detach() {
        onDetach()
        this.view = null
        compositeDisposable.clear()
    }

    fun removeDisposable(disposable: Disposable) {
        compositeDisposable.remove(disposable)
    }

    fun setDeepLinkRedirectPath(value: String?) {
        runtimeProvider.setToken(value)
    }

    fun updateUserActiveTime() {
        if (((System.currentTimeMillis() - runtimeProvider.getTimestamp()) / 1000).toInt() < 300
                && runtimeProvider.getTimestamp() > 0) {
            runtimeProvider.clearPhoneVerification()
        }
    }

    protected open fun onDetach() {}

    protected open fun onFirstAttach() {}

    protected open fun onNextAttach() {}
}
