/*
 * Holds the attached view and a CompositeDisposable for a presenter's subscriptions. attachView
 * runs onFirstAttach only the first time and onReattach on later calls. detachView runs
 * onViewDetached, drops the view and clears the subscriptions.
 */
package ge.lb.omnichannelmobilemodule.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<T : BaseView> {
    var view: T? = null
        private set
    private var firstAttach = true
    private val disposables: CompositeDisposable

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun attachView(view: T) {
        this.view = view
        if (firstAttach) {
            onFirstAttach()
            firstAttach = false
        } else {
            onReattach()
        }
    }

    fun detachView() {
        onViewDetached()
        view = null
        // Uses clear rather than dispose, so the same composite still accepts disposables after a
        // later attach.
        disposables.clear()
    }

    // called before the view reference is released
    protected open fun onViewDetached() {}

    protected open fun onFirstAttach() {}
    protected open fun onReattach() {}

    init {
        disposables = CompositeDisposable()
    }
}
