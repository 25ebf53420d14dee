/*
 * Completable counterpart of the single-result observer, with the same weakly held BaseView,
 * loading handling and error sorting, but success carries no value and goes to onSuccessResponse.
 * It has no onFinish hook, and a NoContentException counts as success.
 */
package ge.lb.omnichannelmobilemodule.app.helper

import com.google.gson.Gson
import io.reactivex.observers.DisposableCompletableObserver
import ge.lb.omnichannelmobilemodule.language.dto.error.ErrorResponse
import ge.lb.omnichannelmobilemodule.ui.base.BaseView
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class ApiResponseObserver(view: BaseView, private val showProgress: Boolean = true) : DisposableCompletableObserver() {

  private val viewRef = WeakReference<BaseView>(view)

  private fun onUnauthorized() {
    viewRef.get()?.showSecurityDialog()
  }

  abstract fun onSuccessResponse()

  open fun onError(error: ErrorResponse? = null) {
    if (error != null && error.errors.isNotEmpty())
      viewRef.get()?.showMessage(error.errors.first())
    else
      viewRef.get()?.showDefaultError()
  }

  override fun onComplete() {
    if (showProgress) viewRef.get()?.hideLoading()
    onSuccessResponse()
  }

  override fun onError(e: Throwable) {
    if (showProgress) viewRef.get()?.hideLoading()
    when (e) {
      is SocketTimeoutException -> onError()
      is HttpException -> {
        // A 401 only opens the security dialog; no error hook runs.
        if (e.response()?.code() == 401) {
          onUnauthorized()
          return
        }
        // Gson failures are caught by runCatching, and a parsed object whose errors is null is
        // dropped, so onError then shows the default error.
        val error =
            runCatching {
              e.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() }?.let {
                Gson().fromJson(
                    it, ErrorResponse::class.java
                )
              }
            }.getOrNull()?.takeIf { it.errors != null }
        onError(error)
      }
      is NoContentException -> {
        // Routes an empty response into the success path, so onSuccessResponse runs as if the call
        // had completed.
        onComplete()
      }
      else -> {
        onNetworkError()
      }
    }
  }

  /**
   * Override this function If want to show diffrent error message.
   * It's not called if request timeout or unauthorized
   */
  open fun onNetworkError() {
    viewRef.get()?.showDefaultError()
  }

  protected override fun onStart() {
    if (showProgress) viewRef.get()?.showLoading()
  }
}
