/*
 * Screen contract the PIN presenter drives: it supplies the typed PIN and a Context and shows
 * titles, lock state and navigation.
 */
package ge.lb.mobilebank.presentation.pincode

import android.content.Context

import app.feature.base.BaseView

interface PincodeView: BaseView {

    fun getPin(): String

    fun clearPin()

    fun deleteLastDigit()

    fun navigateToApproval(operationId: String)

    fun showTitle(res: Int)

    fun appendDigit(key: String)

    fun lockPin()

    fun navigateToMain()

    fun getContext(): Context

}
