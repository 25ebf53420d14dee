/*
 * Reads back out of the activity's intent the extras that SecretWordAgreementActivity.start
 * writes. Call getExtras first and pass its Bundle to the other getters.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

class SecretWordAgreementArguments {

    fun getExtras(activity: SecretWordAgreementActivity): Bundle {
        // Throws if the activity was started without extras.
        return activity.intent.extras!!
    }

    fun getCodeWordApproveType(bundle: Bundle): CodeWordAction {
        // A missing extra makes this cast throw.
        return bundle.getSerializable("code_word_approve_type") as CodeWordAction
    }


    fun getApproveTypes(bundle: Bundle): ArrayList<ApproveType>? {
        return bundle.getParcelableArrayList("code_word_approve_types")
    }

    fun getOperationId(bundle: Bundle): String {
        // A missing id falls back to the default value instead of throwing.
        return bundle.getString("operationId", "")
    }

    //true if secret word will be droped
    fun isDropSecretWord(bundle: Bundle): Boolean {
        // Absent means false, which selects the add/edit texts and layout.
        return bundle.getBoolean("drop_secret_word", false)
    }
}
