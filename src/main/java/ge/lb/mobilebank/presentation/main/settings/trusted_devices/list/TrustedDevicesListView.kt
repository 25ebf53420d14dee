/*
 * Callbacks the trusted-devices presenter uses to push the trusted and history lists, forward an
 * approvable response, and leave for the unauthorized screen.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.list

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice

interface TrustedDevicesListView : BaseView {
    fun openUnauthorizedScreen()
    fun showTrustedDevicesHistory(trustedDevicesHistory: List<LoginDevice>)
    fun showApprovable(response: ApprovableResponse)
    fun showTrustedDevices(trustedDevices: List<LoginDevice>)
}
