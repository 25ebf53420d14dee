package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract

import android.os.Bundle

/**
 * Reads DeviceHolder's arguments for DeviceModel(name, id, type, enabled): provideName,
 * provideCode, provideType, provideFlag. DeviceHolder.newInstance must write these keys.
 */
class SettingsModule {

    fun provideBundle(holder: DeviceHolder): Bundle = holder.arguments ?: Bundle()

    fun provideName(bundle: Bundle): String = bundle.getString("name", "")

    fun provideCode(bundle: Bundle): String = bundle.getString("operation_id", "")

    fun provideType(bundle: Bundle): String = bundle.getString("starting_point", "")

    fun provideFlag(bundle: Bundle): Boolean = bundle.getBoolean("from_settings")
}
