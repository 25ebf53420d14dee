package ge.lb.mobilebank.presentation.main.profile

import android.os.Bundle

/**
 * Reads SettingsFragment's arguments for ProfilePresenter's reloadOnAttach (isRestored) and
 * fetchSessionOnAttach (shouldRestore); SettingsFragment.newInstance(powerLeft, scanAvailable)
 * must write these keys.
 */
class SettingsArguments {

    fun getArguments(fragment: SettingsFragment): Bundle = fragment.arguments ?: Bundle()

    fun isRestored(bundle: Bundle): Boolean = bundle.getBoolean("power_left")

    fun shouldRestore(bundle: Bundle): Boolean = bundle.getBoolean("scan_available")
}
