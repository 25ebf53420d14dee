/*
 * Adapts an RxJava Single to a screen: subscribing shows the view's loading state, and either
 * outcome hides it before results or errors are shown. The view is held weakly, so every view call
 * is skipped once it has been collected. Subclasses supply onData. HTTP errors whose body parses
 * as LoginErrorBody go to showLoginError, and every other failure shows the view's default error.
 */
package ge.lb.mobilebank.presentation.helper

import app.feature.base.BaseView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.observers.DisposableSingleObserver
import ge.lb.mobilebank.data.models.network.base.LoginErrorBody
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class BaseObserver<T>(view: BaseView) : DisposableSingleObserver<T>() {

    private val viewRef = WeakReference(view)

    override fun onStart() {
        viewRef.get()?.showLoading()
    }

    override fun onSuccess(value: T) {
        viewRef.get()?.hideLoading()
        onData(value)
    }

    abstract fun onData(data: T)

    open fun showLoginError(errorBody: LoginErrorBody) {
        val view = viewRef.get()
        // errorDescription is preferred, and error is shown only when errorDescription is null.
        view?.showMessage(errorBody.errorDescription ?: errorBody.error)
    }

    override fun onError(e: Throwable) {
        val view = viewRef.get()
        view?.hideLoading()
        if (e is SocketTimeoutException) {
            view?.showDefaultError()
        } else if (e is HttpException) {
            if (e.response()?.errorBody() != null) {
                // string() consumes the body stream, so the body is read once here and only the
                // text is used afterwards.
                val errorBodyStr = e.response()?.errorBody()!!.string()
                if (errorBodyStr.isNotEmpty()) {
                    // A body that is not valid JSON falls back to the default error.
                    val loginErrorBody = try {
                        Gson().fromJson<LoginErrorBody>(
                            errorBodyStr,
                            LoginErrorBody::class.java
                        )
                    } catch (ex: JsonParseException) {
                        null
                    }
                    if (loginErrorBody != null) showLoginError(loginErrorBody) else view?.showDefaultError()
                } else {
                    view?.showDefaultError()
                }
            } else {
                view?.showDefaultError()
            }
        } else {
            view?.showDefaultError()
        }
    }
}
