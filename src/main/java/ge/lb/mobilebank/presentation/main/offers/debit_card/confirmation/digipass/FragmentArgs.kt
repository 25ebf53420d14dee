/*
 * Reads the operation and validation ids written by TwoFactorDigipassFragment.newInstance,
 * returning an empty string for a missing key. requireArgs throws when the fragment has no
 * arguments.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass

import android.os.Bundle

class FragmentArgs {

    fun requireArgs(fragment: TwoFactorDigipassFragment): Bundle =
        fragment.requireArguments()

    fun getOperationId(args: Bundle): String =
            args.getString(OPERATION_ID) ?: ""

    fun getValidationId(args: Bundle): String =
            args.getString(VALIDATION_ID) ?: ""

    companion object {
        const val OPERATION_ID = "operationId"
        const val VALIDATION_ID = "validationId"
    }
}
