/*
 * Filters and converts account lists for an account picker and sends a chosen account on to the
 * screen for a payment code. filterAccountList narrows a list by product ids, by the services an
 * account offers for the code, by a transfer target or source account, and finally by currency.
 * depositsToAccounts reshapes deposits into AccountModel so they can be shown in the same list.
 * openProductScreen switches on the same code strings to start the matching activity. The object
 * holds no state.
 */
package ge.lb.mobilebank.presentation.main.select_account

import android.app.Activity
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.AlertModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitActivity
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesActivity
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivity
import ge.lb.mobilebank.presentation.main.topup.TopupActivity
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityActivity

object AccountUtils {
fun filterAccountList(
    list: List<AccountModel>,
    code: String,
    currentAccount: AccountModel?,
    transferAccount: TransferAccountModel?,
    currencies: List<String>?,
    excludedProductIds: List<Int>? = null
): List<AccountModel> {
    var selectableAccounts: List<AccountModel> = list
    // When excludedProductIds is given, it alone decides the first step: accounts whose productId
    // is in it are kept, the service and transfer checks are skipped, and only the currency filter
    // below still applies.
    if (excludedProductIds != null) {
        selectableAccounts =
            selectableAccounts.filter { excludedProductIds.contains(it.productId) }
    } else if (currentAccount == null) {
        // With no source account, an account qualifies only if one of its services has this code
        // and lists the account's own currency as allowed.
        selectableAccounts = selectableAccounts.filter { account ->
            account.accountServices.any { service ->
                service.code == code && service.allowedCurrencies.contains(account.currency)
            }
        }
        // Transfer and template targets are returned without the currency filter below
        if (transferAccount is AccountModel) {
            // Keeps accounts where any service (not only the one for this code) lists a
            // participant of the target's subType, and drops the target account itself.
            return selectableAccounts.filter { account ->
                account.accountServices.any {
                    it.participant.any { it.subType == transferAccount.subType }
                } && transferAccount.id != account.id
            }
        } else if (transferAccount is TemplateModel) {
            // A template with no receiver currency is treated as GEL; for example,
            // receiverCurrency "USD" keeps only USD accounts.
            return if (transferAccount.receiverCurrency == null) {
                selectableAccounts.filter { "GEL" == it.currency }
            } else {
                val currency = transferAccount.receiverCurrency
                selectableAccounts.filter { currency == it.currency }
            }
        }
    } else if (transferAccount == null) {
        // The source account's first service for this code decides which subTypes may receive; if
        // it has no such service, the Elvis gives false and the result is empty.
        val accountServiceModel =
            currentAccount.accountServices.firstOrNull { it.code == code }

        return selectableAccounts.filter {
            accountServiceModel?.participant?.any { participantModel -> participantModel.subType == it.subType }
                ?: false && it.id != currentAccount.id
        }
    }
    // Reached when excludedProductIds is set, when there is no source and the target is neither
    // type, or when both source and target are given, in which case nothing has been filtered yet;
    // a null currencies list leaves the list as is.
    return if (currencies != null) selectableAccounts.filter { currencies.contains(it.currency) }
    else selectableAccounts
}


fun depositsToAccounts(
    list: List<DepositModel>,
    savingOnly: Boolean = false
): List<AccountModel> {
    return list.filter {
        // With savingOnly every SAVING deposit passes; otherwise a deposit must also be in GEL and
        // have no accumulation service.
        return@filter if (savingOnly) it.productCode == "SAVING"
        else {
            it.productCode == "SAVING" &&
                    it.currency == "GEL" &&
                    !it.savingAccountDetails.hasAccumulationService
        }

    }.map {
        // Positional arguments: fields a deposit lacks get empty strings, zeros, false or empty
        // lists, while name, iban and typeName each fill several slots, and every BalanceModel is
        // tagged GEL.
        AccountModel(
            it.id.toInt(),
            it.iban,
            "",
            it.currency,
            0L,
            0L,
            it.name,
            it.typeName,
            it.typeName,
            "",
            false,
            it.hidden,
            false,
            0,
            false,
            false,
            false,
            false,
            false,
            it.name,
            "",
            it.iban,
            "",
            it.typeName,
            it.productCode,
            it.typeName,
            0,
            emptyList(),
            listOf(it.imageUrl),
            it.alerts.map { alert ->
                AlertModel(alert.alertType, alert.message)
            },
            BalanceModel(it.balance, it.balance, "GEL"),
            BalanceModel(it.balanceGel, it.balanceGel, "GEL"),
            BalanceModel(it.balance, it.balance, "GEL"),
            it.balance,
            it.balanceGel,
            it.orderIndex,
            emptyList(),
            false
        )
    }.toList()
}


/**
 * Both productIds and penalties are force-unwrapped for their codes, and transferAccount is cast
 * for mobile and ID-phone codes, so a missing or wrong-typed value throws here; any other code
 * goes to the generic transfer screen.
 */
fun openProductScreen(
    activity: Activity,
    code: String,
    accountModel: AccountModel,
    transferAccount: TransferAccountModel?,
    amount: Double?,
    productIds: ArrayList<Int>?,
    allowsTransfer: Boolean,
    penalties: ArrayList<PenaltyModel>?,
    isFromMain: Boolean
) {
    when (code) {
        "TRN_UTILITY" -> PayUtilityActivity.start(activity, accountModel, productIds!!, isFromMain)
        "PENALTY" -> PayPenaltiesActivity.start(activity, accountModel, penalties!!)
        "TRN_MOBILE" -> TopupActivity.start(activity, transferAccount as MobileTemplateModel, accountModel)
        "ID_PHONE_TRANSFER" -> IDPhoneTransferActivity.launch(activity, transferAccount as IDPhoneTransferTModel, accountModel)
        "DIRECT_DEBET" -> PayDirectDebitActivity.start(activity, accountModel, productIds!!)
        else -> TransferActivity.start(activity, code, accountModel, transferAccount, amount, allowsTransfer)
    }
}
}
