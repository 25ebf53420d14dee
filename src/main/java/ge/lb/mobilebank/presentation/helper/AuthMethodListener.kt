/*
 * Lists the callbacks a view implements for the auth-method flow. onOtherSelected and onAttached
 * do nothing by default, so implementers may skip them.
 */
package ge.lb.mobilebank.presentation.helper

import app.feature.base.BaseView

interface AuthMethodListener : BaseView {
  fun getStringRes(resId: Int): String?
  fun showError(error: String)
  fun setProgressVisible(visible: Boolean)
  fun hideProgress()
  fun onCancel()
  fun onOtpSelected()
  fun onAuthySelected()
  fun onOtherSelected() {}

  fun onAttached() {}
}
