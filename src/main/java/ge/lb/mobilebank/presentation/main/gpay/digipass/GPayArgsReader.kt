/*
 * Reads back the arguments that GPayDigipassFragment.newInstance stores, using the same keys.
 * Every getter uses !!, so a missing key throws NullPointerException, and getArguments throws
 * IllegalStateException when the fragment has no arguments.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.CardModel

class GPayArgsReader() {
    fun getArguments(fragment: GPayDigipassFragment) = fragment.requireArguments()

    fun getCard(bundle: Bundle) = bundle.getParcelable<CardModel>("gpay_card")!!

    fun getSessionId(bundle: Bundle) = bundle.getString("sessionID")!!

    fun getValidationId(bundle: Bundle) = bundle.getString("validationID")!!

    fun getDeviceId(bundle: Bundle) = bundle.getString("gpay_device_id")!!

    fun getWalletAccountId(bundle: Bundle) = bundle.getString("gpay_wallet_account_id")!!

    fun getWalletProvider(bundle: Bundle) = bundle.getString("gpay_wallet_provider")!!
}
