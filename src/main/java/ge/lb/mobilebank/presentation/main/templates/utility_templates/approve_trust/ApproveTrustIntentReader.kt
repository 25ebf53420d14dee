/*
 * Reads the template id and flow flag that UtilityApproveTrustActivity puts in its launch intent;
 * both calls throw if the intent has no extras bundle.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust

class ApproveTrustIntentReader {

    fun isTransferResultInitiated(activity: UtilityApproveTrustActivity) =
        activity.intent.extras!!.getBoolean("UTILITY_APPROVE_TRUST_IS_TRANSFER_RESULT_INITIATED")

    fun getTemplateId(activity: UtilityApproveTrustActivity) =
        activity.intent.extras!!.getInt("UTILITY_APPROVE_TRUST_TEMPLATE_ID")
}
