/*
 * Handles the reply to a user-settings ordering update: success does nothing, while an error runs
 * ResponseObserver's handling and is then logged.
 */
package ge.lb.mobilebank.presentation.main.currency_priority

import android.util.Log
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class ChangeSettingsObserver(
    view: CurrencyPriorityView
) : ResponseObserver(view = view) {
    override fun onSuccessResponse() {
    }

    override fun onErrorResponse(errorBody: ErrorBody?) {
        super.onErrorResponse(errorBody)
        Log.e("userSettingsUpdateError", errorBody.toString())
    }
}
