/*
 * Turns the parcelable passed in at construction into display strings for the detail view. On
 * first attach it picks one of two paths by the parcelable's runtime type. A BlockedAmountModel
 * hides the account and reason rows and fills date, time, location, operation amount, blocked
 * amount and card. An OtherBlockedAmountModel hides the location and operation amount rows and
 * fills date, account, reason and blocked amount.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details

import android.os.Parcelable
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.formatTime

class BlockedAmountDetailsPresenter(private val parcelable: Parcelable) :
        BasePresenter<BlockedAmountDetailsView>() {

    private fun showBlockedAmount(model: BlockedAmountModel) {
        view?.hideAccountRows()
        view?.hideReasonRows()

        val date: String = model.dateTime.formatDayMonthYear()
        view?.setDate(date)

        val time: String = model.dateTime.formatTime()
        view?.showTime(time)

        view?.setLocation(model.location)

        // Amounts are formatted with two decimals, followed by a space and the currency symbol.
        val operationAmount = model.operationAmount.formatAmount(2) + " " +
                currencyToSymbol(model.operationCurrency)
        view?.setOperationAmount(operationAmount)

        val blockedAmount = model.blockedAmount.formatAmount(2) + " " +
                currencyToSymbol(model.blockedCurrency)
        view?.setBlockedAmount(blockedAmount)

        view?.showCard(model.cardName, model.cardNumber)
    }

    private fun showOtherBlockedAmount(model: OtherBlockedAmountModel) {
        view?.hideLocationRows()
        view?.hideOperationAmountRows()

        val date: String = model.blockedDateTime.formatDayMonthYear()
        view?.setDate(date)

        view?.setAccount(model.iban)

        view?.setReason(model.cause)

        val blockedAmount = model.blockedAmount.formatAmount(2) + " " +
                currencyToSymbol(model.blockedCurrency)
        view?.setBlockedAmount(blockedAmount)
    }

    override fun onFirstAttach() {
        // A parcelable of any other type matches neither branch, so the view keeps its layout
        // defaults.
        when (parcelable) {
            is BlockedAmountModel -> showBlockedAmount(parcelable)
            is OtherBlockedAmountModel -> showOtherBlockedAmount(parcelable)
        }
    }

}
