package ge.lb.mobilebank.presentation.main

/**
 * Local-broadcast actions and extras shared by the main screen, the base activity and the push
 * handlers.
 */
object MainConstants {
    // Sent by ApprovalRequestHandler with a DigipassEvents.ApprovalRequestEvent under twilioReceiverExtra
    const val twilioReceiverAction = "ge.lb.mobilebank.TWILIO_RECEIVER_ACTION"
    const val twilioReceiverExtra = "ge.lb.mobilebank.TWILIO_RECEIVER_EXTRA"

    // Sent when the session can no longer be refreshed; every BaseActivity shows the security dialog
    const val securityReceiverAction = "ge.lb.mobilebank.SECURITY_RECEIVER_ACTION"

    private const val mainReceiverAction = "ge.lb.mobilebank.MAIN_RECEIVER_ACTION"
    private const val dashboardLoadedAction = "ge.lb.mobilebank.DASHBOARD_LOADED_ACTION"

    // MainActivity returns to the home screen on this action
    fun receiverAction() = mainReceiverAction

    fun getDashboardLoadedAction() = dashboardLoadedAction

    fun getTwilioReceiverAction() = twilioReceiverAction

    fun getTwilioReceiverExtra() = twilioReceiverExtra
}
