/*
 * Declares what a presenter can do on the piggy bank details screen: edit mode, the save button's
 * state and label, the save-up method, the cashback dialog, and finishing with a created product
 * id.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel

interface PiggyBankDepositView : BaseView{

    fun setEditMode(editMode: Boolean)

    fun submitPiggyBank()

    fun applySaveUpMethod(id: String, activeForCustomer: Boolean)

    /**
     * The return type is nullable, so callers must handle a view that has no model set.
     */
    fun getPiggyBankModel() : PiggyBankModel?

    fun setPiggyBankModel(model: PiggyBankModel)

    fun setSaveButtonLabel()

    fun showCashbackExistsDialog(cashbackExistsModel: CashbackExistsModel)

    fun finishWithProduct(id: Long)

    fun openSaveUpMethod(url: String)

    fun setSaveButtonEnabled(saveUpMethodAvailable: Boolean)
}
