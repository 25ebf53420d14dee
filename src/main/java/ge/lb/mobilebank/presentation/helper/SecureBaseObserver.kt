/*
 * Wraps an RxJava Single for a screen held by weak reference, with a loading indicator that
 * showLoading can switch off. Both success and error first call onComplete. After that, success
 * passes the value to onData, while errors are routed by type to overridable hooks.
 */
package ge.lb.mobilebank.presentation.helper

import app.feature.base.BaseView
import com.google.gson.Gson
import io.reactivex.observers.DisposableSingleObserver
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class SecureBaseObserver<T>(
    view: BaseView,
    private val showLoading: Boolean = true
) : DisposableSingleObserver<T>() {
    private val viewRef = WeakReference(view)

    override fun onStart() {
        if (showLoading) {
            viewRef.get()?.showLoading()
        }
    }

    override fun onSuccess(value: T) {
        if (showLoading) {
            viewRef.get()?.hideLoading()
        }

        // onComplete runs before onData here and before the loader is hidden in onError, so it
        // fires once for either outcome.
        onComplete()

        onData(value)
    }

    open fun onComplete() {}

    abstract fun onData(data: T)

    open fun onNoContent() {}

    open fun handleErrorBody(errorBody: ErrorBody? = null) {
        val view = viewRef.get()
        if (errorBody != null && errorBody.errors.isNotEmpty()) {
            view?.showMessage(errorBody.errors[0])
        } else {
            view?.showDefaultError()
        }
    }

    open fun handleGenericError() {
        val view = viewRef.get()
        view?.showDefaultError()
    }

    private fun handleUnauthorized() {
        viewRef.get()?.showSecurityDialog()
    }

    override fun onError(e: Throwable) {
        onComplete()

        if (showLoading) {
            viewRef.get()?.hideLoading()
        }
        if (e is NoContentException) {
            onNoContent()
        } else if (e is SocketTimeoutException) {
            handleErrorBody()
        } else if (e is HttpException) {
            // A 401 opens the security dialog and its body is never read. handleUnauthorized is
            // private, so subclasses cannot change this.
            if (e.response()?.code() == 401) {
                handleUnauthorized()
            } else {
                if (e.response()?.errorBody() != null) {
                    val errorBodyStr = e.response()?.errorBody()!!.string()
                    if (errorBodyStr.isNotEmpty()) {
                        // The try also covers handleErrorBody(errorBody), so an exception from an
                        // override or from reading the parsed body falls back to calling
                        // handleErrorBody with no argument.
                        try {
                            val errorBody =
                                Gson().fromJson(errorBodyStr, ErrorBody::class.java)
                            handleErrorBody(errorBody)
                        } catch (e: Exception) {
                            handleErrorBody()
                        }
                    } else {
                        handleErrorBody()
                    }
                } else {
                    handleErrorBody()
                }
            }
        } else {
            handleGenericError()
        }
    }
}
