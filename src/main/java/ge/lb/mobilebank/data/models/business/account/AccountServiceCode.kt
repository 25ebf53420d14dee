/*
 * Groups the string codes for account services and transactions. Each one is a const val, so its
 * value is inlined where it is used, and every user must be rebuilt after a change.
 */
package ge.lb.mobilebank.data.models.business.account

object AccountServiceCode {

    const val INTERNAL = "TRN_INTERNAL"
    const val PENALTY = "PENALTY"
    const val OWN = "TRN_OWN"
    const val EXTERNAL = "TRN_EXTERNAL"
    const val REMITTANCE_SEND = "MT_SEND"
    const val REMITTANCE_RECEIVE = "MT_RECEIVE"
    const val ID_PHONE_TRANSFER = "ID_PHONE_TRANSFER"
    const val TREASURE = "TRN_TREASURE"
    const val UTILITY = "TRN_UTILITY"
    const val MOBILE = "TRN_MOBILE"
    const val DIRECT_DEBET = "DIRECT_DEBET"
    const val STANDING_ORDER_OWN = "STANDING_ORDER_OWN"
    const val STANDING_ORDER_EXT = "STANDING_ORDER_EXT"
    /**
     * Some names differ from their values, as with this one and DIGITAL_CARD_ORDER, so compare by
     * value, not by name.
     */
    const val OPEN_DEPOSIT_ACCUMULATIVE = "TRN_DEPO_ACCUMULATIVE_REGISTER"
    const val OPEN_DEPOSIT = "TRN_DEPOSIT_OPENTERM_REGISTER"
    const val DIGITAL_CARD_ORDER = "TRN_DEPO_DIGITAL_CARD_ORDER"
    const val DEPOSIT_ACCUMULATIVE_TOP_UP = "TRN_DEPOSIT_ACCUMULATIVE_TOPUP"
    const val DEPOSIT_ACCUMULATIVE_ST_ORDER_TOP_UP = "TRN_DEPO_ACCUMULATIVE_STORDER"
    const val ACCUMULATION_SERVICE_REGISTER = "ACCUMULATION_SERVICE_REGISTER"
}
