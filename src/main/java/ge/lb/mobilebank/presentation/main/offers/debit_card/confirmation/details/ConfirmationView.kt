/*
 * View contract of the SMS code step; it adds nothing to BaseView.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details

import app.feature.base.BaseView

interface ConfirmationView : BaseView
