package ge.lb.mobilebank.presentation.main.gpay.bind

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.CardModel

/**
 * Reads OtpFragment's arguments (the keys GPayDigipassFragment's factory writes for the same six
 * values) for GPayBindPresenter: getCardModel card, getTitle deviceId, getSubtitle
 * walletProvider, getLabel walletAccountId, getHint sessionID, getIcon validationID.
 */
class DetailModule {

    fun getArgsBundle(target: OtpFragment): Bundle = target.requireArguments()

    fun getCardModel(bundle: Bundle): CardModel = bundle.getParcelable("gpay_card")!!

    fun getTitle(bundle: Bundle): String = bundle.getString("gpay_device_id", "")

    fun getSubtitle(bundle: Bundle): String = bundle.getString("gpay_wallet_provider", "")

    fun getLabel(bundle: Bundle): String = bundle.getString("gpay_wallet_account_id", "")

    fun getHint(bundle: Bundle): String = bundle.getString("sessionID", "")

    fun getIcon(bundle: Bundle): String = bundle.getString("validationID", "")
}
