package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval

import android.os.Bundle

/**
 * Reads ArgsHolder's arguments for ApprovalRequestPresenter: provideString operationId,
 * provideMessage validationId, provideLabel startingPoint, provideHint initialMethod,
 * provideFlag resendAllowed, provideSubtitle phoneNumber. ArgsHolder.newInstance must write
 * these keys.
 */
class TrustedDevicesModule {

    fun provideBundle(holder: ArgsHolder): Bundle = holder.arguments ?: Bundle()

    fun provideString(bundle: Bundle): String = bundle.getString("operation_id", "")

    fun provideMessage(bundle: Bundle): String = bundle.getString("validation_id", "")

    fun provideLabel(bundle: Bundle): String = bundle.getString("starting_point", "")

    fun provideHint(bundle: Bundle): String = bundle.getString("initial_method", "")

    fun provideFlag(bundle: Bundle): Boolean = bundle.getBoolean("resend_allowed")

    fun provideSubtitle(bundle: Bundle): String = bundle.getString("phone_number", "")
}
