/*
 * Handles the outcome of an RxJava Completable for a BaseView screen. It shows a loading indicator
 * on subscribe, hides it on completion or error, and maps each kind of error to a view reaction.
 * Subclasses supply onSuccessResponse and may override onErrorResponse or onNetworkError. The view
 * is held weakly, so every view call is skipped once the view has been collected.
 */
package ge.lb.mobilebank.presentation.helper

import app.feature.base.BaseView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import io.reactivex.observers.DisposableCompletableObserver
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class ResponseObserver(view: BaseView,val isNeedLoading: Boolean = true) :
    DisposableCompletableObserver() {
    private val weakReference = WeakReference(view)

    abstract fun onSuccessResponse()
    private fun onUnauthorized() {
        weakReference.get()?.showSecurityDialog()
    }

    override fun onStart() {
        if(isNeedLoading)
            weakReference.get()?.showLoading()
    }

    override fun onComplete() {
        if(isNeedLoading)
            weakReference.get()?.hideLoading()
        onSuccessResponse()
    }

    override fun onError(e: Throwable) {
        if(isNeedLoading)
            weakReference.get()?.hideLoading()

        // NoContentException counts as success; onComplete then calls hideLoading a second time
        // before onSuccessResponse.
        if(e is NoContentException) {
            onComplete()
            return
        }

        if(e is SocketTimeoutException){
            onErrorResponse()
            return
        }

        // A 401 opens the security dialog. Other HTTP errors pass the parsed ErrorBody to
        // onErrorResponse, or null when the body is empty or not valid JSON. Any non-HTTP error
        // other than a timeout goes to onNetworkError.
        if (e is HttpException) {
            if (e.response()?.code() == 401) {
                onUnauthorized()
            } else if (e.response()?.errorBody() != null) {
                val errorString = e.response()!!.errorBody()!!.string()
                val errorBody = if(errorString.length > 0)
                try {
                    Gson().fromJson(
                        errorString,
                        ErrorBody::class.java
                    )
                } catch (ex: JsonParseException) {
                    null
                } else null
                onErrorResponse(errorBody)
            } else {
                onErrorResponse()
            }
        } else {
            onNetworkError()
        }
    }

    /**
     * Shows only the first error message; an absent or empty errors list falls back to the default
     * error.
     */
    open fun onErrorResponse(errorBody: ErrorBody? = null) {
        val t = weakReference.get()
        if (errorBody != null && !errorBody.errors.isNullOrEmpty()) {
            t?.showMessage(errorBody.errors.get(0))
        } else {
            t?.showDefaultError()
        }
    }

    open fun onNetworkError() {
        val view = weakReference.get()
        view?.showDefaultError()
    }
}
