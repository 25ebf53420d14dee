/*
 * Turns RemittanceActivity's intent extras into the constructor values of RemittanceScreenState.
 * When no extras were sent it uses an empty Bundle, so each getter returns null or its default.
 */
package ge.lb.mobilebank.presentation.main.remittance

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel

/**
 * Reads RemittanceActivity's extras for RemittanceScreenState(account, template, sendModel,
 * isFirstFragment, hasToApproveSignature). RemittanceActivity's launchers must write these keys.
 */
class RemittanceModule {

    fun provideActivityBundle(activity: RemittanceActivity): Bundle = activity.intent.extras ?: Bundle()

    fun provideAccountModel(bundle: Bundle): AccountModel? = bundle.getParcelable("remittance_account")

    fun provideRemittanceTemplateModel(bundle: Bundle): RemittanceTemplateModel? = bundle.getParcelable("remittance_template")

    fun provideSendRemittanceModel(bundle: Bundle): SendRemittanceModel? = bundle.getParcelable("send_remittance_model")

    /**
     * Defaults to true, so a launch without the key, such as start(context), shows the templates
     * list first.
     */
    fun provideFirstFlag(bundle: Bundle): Boolean = bundle.getBoolean("is_first_fragment", true)

    /**
     * None of RemittanceActivity's three launchers writes this key, so it reads as false for them.
     */
    fun provideSecondFlag(bundle: Bundle): Boolean = bundle.getBoolean("has_to_approve_signature")
}
