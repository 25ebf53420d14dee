/*
 * Holds the direct debit creation request passed in, so the params screen can read it.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel

class DirectDebitParamsPresenter(val createDirectDebitReqModel: CreateDirectDebitReqModel) :
    BasePresenter<DirectDebitParamsView>()
