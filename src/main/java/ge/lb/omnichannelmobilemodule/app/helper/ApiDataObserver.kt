/*
 * Turns an RxJava Single's outcome into screen feedback through a BaseView held weakly, so a
 * closed screen is not kept alive and calls to it are skipped once it is gone. Loading shows on
 * subscribe when showProgress is set and hides on either outcome. Success reaches onData, while
 * failures are sorted into timeout, 401, server error, no content or network error.
 */
package ge.lb.omnichannelmobilemodule.app.helper

import android.util.Log
import com.google.gson.Gson
import ge.lb.omnichannelmobilemodule.language.dto.error.ErrorResponse
import ge.lb.omnichannelmobilemodule.ui.base.BaseView
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import retrofit2.HttpException
import io.reactivex.observers.DisposableSingleObserver

abstract class ApiDataObserver<T>(view: BaseView, private val showProgress: Boolean = true)
  : DisposableSingleObserver<T>() {

  private val viewRef = WeakReference<BaseView>(view)

  private fun handleUnauthorized() {
    viewRef.get()?.showSecurityDialog()
  }

  protected override fun onStart() {
    if (showProgress) viewRef.get()?.showLoading()
  }

  override fun onSuccess(t: T) {
    if (showProgress) viewRef.get()?.hideLoading()
    // onFinish runs before onData and before any error handling, so it sees no result yet.
    onFinish()
    onData(t)
  }

  abstract fun onData(data: T)

  /**
   * Shows the first server message, else the default error; a timeout also lands here, with null.
   */
  open fun onError(error: ErrorResponse? = null) {
    if (error != null && error.errors.isNotEmpty()) {
      viewRef.get()?.showMessage(error.errors.first())
    } else viewRef.get()?.showDefaultError()
  }

  /**
   * Override this function If want to show diffrent error message.
   * It's not called if request timeout or unauthorized
   */
  open fun handleNetworkError() {
    viewRef.get()?.showDefaultError()
  }

  override fun onError(e: Throwable) {
    onFinish()
    if (showProgress) viewRef.get()?.hideLoading()
    when (e) {
      is SocketTimeoutException -> onError()

      is HttpException -> {
        // A 401 only opens the security dialog and skips every error hook, including onError.
        if (e.response()?.code() == 401) {
          handleUnauthorized()
          return
        } else {
          // A body such as {"errors":["Bad input"]} ends in showMessage("Bad input"); an empty,
          // missing or unparsable body gives null and so the default error.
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
      }

      is NoContentException -> onNoContent()

      else -> {
        Log.d("sam", "----------------onNetworkError()-----------------")
        Log.d("sam", e.toString())
        handleNetworkError()
      }
    }
  }

  open fun onNoContent() {}

  open fun onFinish() {}
}
