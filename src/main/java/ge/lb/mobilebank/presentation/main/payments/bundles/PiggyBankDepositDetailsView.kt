/*
 * Contract the presenter uses to drive the deposit details screen: render a service with its
 * deposit, or open the details or create screen by id.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel

interface PiggyBankDepositDetailsView : BaseView {

    fun showAccumulationService(
        accumulationServiceModel: AccumulationServiceModel,
        depositModel: DepositModel
    )

    fun openPiggyBankDetails(depositId: Int)

    fun openCreateDeposit(depositId: Int)
}
