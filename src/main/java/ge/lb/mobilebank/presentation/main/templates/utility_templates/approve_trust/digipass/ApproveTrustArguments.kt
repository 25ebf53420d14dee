/*
 * Reads the operation and validation ids from the fragment's arguments under the keys
 * DigipassApproveFragment.create writes; a missing bundle or key throws.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass

class ApproveTrustArguments {
    fun getOperationId(
        otpFragment: DigipassApproveFragment,
    ): String = otpFragment.requireArguments().getString("UTILITY_APPROVE_TRUST_OPERATION_ID")!!

    fun getValidationId(
        otpFragment: DigipassApproveFragment,
    ): String = otpFragment.requireArguments().getString("UTILITY_APPROVE_TRUST_VALIDATION_ID")!!
}
