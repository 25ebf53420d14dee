/*
 * Reads back the launch extras of SecretWordApproveActivity using the same keys that
 * SecretWordApproveActivity.start writes. getIntentExtras throws when the intent carries no
 * extras. getTwoFactorType throws unless the stored string names an ApproveType constant.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

class ApproveIntentExtras{

    fun getIntentExtras(activity: SecretWordApproveActivity): Bundle = activity.intent.extras!!

    fun getCodeWordApproveType(bundle: Bundle): CodeWordAction = bundle.getSerializable("code_word_approve_type") as CodeWordAction

    fun isViewMode(bundle: Bundle): Boolean = bundle.getBoolean("is_view", false)

    fun getOperationId(bundle: Bundle): String = bundle.getString("operationId", "")
    fun getTwoFactorType(bundle: Bundle): ApproveType =
        ApproveType.valueOf(bundle.getString("two_factor_type", ""))
}
