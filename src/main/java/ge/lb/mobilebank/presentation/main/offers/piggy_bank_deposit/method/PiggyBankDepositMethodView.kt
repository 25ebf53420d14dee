/*
 * Lists what the piggy-bank method presenter asks of its view: showing option lists, pickers and
 * account selections, and setting the amount, start date and confirm state. The presenter also
 * reads back the standing order id and transaction amount that gate confirmation.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import java.util.Calendar

interface PiggyBankDepositMethodView : BaseView {
    fun showPiggyBank(piggyBank: PiggyBankModel)
    fun showAccountPicker()
    fun showAccountNames(isAllSelected: Boolean, selectedAccounts: List<String>)
    fun showSelectedAccounts(isAllSelected: Boolean, accounts: List<PiggyBankAccountModel>)
    /**
     * selectedItem is a 1-based position in the list, or -1 when nothing matches.
     */
    fun showFixedAmounts(fixedAmounts: List<Double>, selectedItem: Int)
    fun showRoundingRates(fixedAmounts: List<Int>, selectedItem: Int)
    fun showTransactionDays(days: List<Int>, selectedItem: Int)
    fun showDatePicker()
    fun getStandingOrderId(): Long?
    fun getTransactionAmount(): Double
    fun setStartDate(calendar: Calendar, isFixed: Boolean)
    fun setConfirmEnabled(isEnabled: Boolean)
    fun setTransactionAmount(amount: Double)
    fun setAccountsSelected(isAll: Boolean, selectedAccountIds: List<Int?>)
    fun setProgressVisible(visible: Boolean)
}
