/*
 * Lists the screen callbacks the confirm presenter drives: details and account lists, the
 * new-deposit prompt and its acknowledgement, cashback visibility and the registration result.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel

/**
 * ConfirmPiggyBankDepositView.kt
 *
 * View interface for piggy bank confirm page
 */
interface ConfirmPiggyBankDepositView : BaseView {
    fun showPiggyBankDetails(piggyBankModel: PiggyBankModel)

    /**
     * type is one of the presenter's method keys, such as piggy_bank_rounding.
     */
    fun showAccounts(list: List<PiggyBankAccountModel>, type: String)

    fun showNewDepositRequired()

    fun onNewDepositConfirmed()

    fun setCashbackVisible(visible : Boolean)

    fun showApproveResult(approveResult: ApproveResultModel)

    fun showAccountsLoaded()
}
