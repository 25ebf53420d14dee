/*
 * Pulls each picker option out of SelectAccountActivity's intent extras, using an empty Bundle
 * when none were sent. Missing keys give false for Boolean getters, null for optional values and
 * an empty list for getStringList. Callers that write only a few extras therefore get defaults for
 * the rest.
 */
package ge.lb.mobilebank.presentation.main.select_account

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

/**
 * Reads the extras written by SelectAccountActivity.start. Presenter parameter served by each:
 * getFlag selectMode, getAccount currentAccount, getTransferAccount transferAccount, getText
 * productCode, getAmount amountValue, getAccountIds productIds, getNames currencies, getChecked
 * selectable, getEnabled allowsTransfer, getPenalties penalties, getIds excludedProductIds,
 * getIndex requestCode, getSelected loadDeposits, getString accountCode, getVisible
 * allowsCardProducts, getStringList restrictedAccounts.
 */
class SelectAccountModule {

    fun getActivityExtras(activity: SelectAccountActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getFlag(bundle: Bundle): Boolean = bundle.getBoolean("is_primary")

    fun getAccount(bundle: Bundle): AccountModel? = bundle.getParcelable("sender_key")

    fun getTransferAccount(bundle: Bundle): TransferAccountModel? = bundle.getTransferAccount("receiver_key")

    fun getText(bundle: Bundle): String? = bundle.getString("filter")

    /**
     * Read with get and a safe cast, so a missing key or a value of another type yields null
     * rather than 0.0.
     */
    fun getAmount(bundle: Bundle): Double? = bundle.get("SELECT_ACCOUNT_AMOUNT_KEY") as? Double

    fun getAccountIds(bundle: Bundle): ArrayList<Int>? = bundle.getIntegerArrayList("utility_orders")

    fun getNames(bundle: Bundle): ArrayList<String>? = bundle.getStringArrayList("allowed_currencies")

    fun getChecked(bundle: Bundle): Boolean = bundle.getBoolean("is_favorite_visible")

    fun getEnabled(bundle: Bundle): Boolean = bundle.getBoolean("is_favorite_changeable")

    fun getPenalties(bundle: Bundle): ArrayList<PenaltyModel>? = bundle.getParcelableArrayList("penalties_key")

    fun getIds(bundle: Bundle): ArrayList<Int>? = bundle.getIntegerArrayList("dc_dependencies")

    /**
     * containsKey separates an absent value from a stored 0, which getInt alone would return in
     * both cases.
     */
    fun getIndex(bundle: Bundle): Int? = if (bundle.containsKey("dc_max_allowed_cards")) bundle.getInt("dc_max_allowed_cards") else null

    /**
     * The safe cast gives three states: true, false, or null when the key is absent or holds
     * another type.
     */
    fun getSelected(bundle: Bundle): Boolean? = bundle.get("is_piggy_bank_deposit") as? Boolean

    fun getString(bundle: Bundle): String? = bundle.getString("single_account_iban")

    fun getVisible(bundle: Bundle): Boolean = bundle.getBoolean("from_transaction_action")

    /**
     * Falls back to an empty list so callers need no null check.
     */
    fun getStringList(bundle: Bundle): List<String> = bundle.getStringArrayList("restricted_accounts") ?: emptyList()
}
