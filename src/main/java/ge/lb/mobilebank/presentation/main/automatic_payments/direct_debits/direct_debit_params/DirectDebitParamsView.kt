/*
 * Marker view contract for the direct debit params screen, adding nothing to BaseView.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params

import app.feature.base.BaseView

interface DirectDebitParamsView : BaseView
