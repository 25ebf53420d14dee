/*
 * Shows one blocked amount on a detail screen whose rows the presenter fills or hides. start packs
 * the item into the intent under BLOCKED_AMOUNT_MODEL. onCreate inflates the layout and attaches
 * the presenter, which then calls the setters, hide methods and show methods below. Only showTime
 * and showCard make their rows visible. The account, reason, operation amount and location rows
 * are hidden in label and value pairs.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View.GONE
import android.view.View.VISIBLE
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import kotlinx.android.synthetic.main.activity_blocked_amount_details.*

class BlockedAmountDetailsActivity : BaseActivity<BlockedAmountDetailsPresenter>(), BlockedAmountDetailsView {

    companion object {

        fun start(context: Context, blockedAmount: Parcelable) {
            val intent = Intent(context, BlockedAmountDetailsActivity::class.java)
            intent.putExtra(BLOCKED_AMOUNT_MODEL, blockedAmount)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blocked_amount_details)
        // Attaching after setContentView lets any setter the presenter calls during attach find
        // its views.
        presenter.attach(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setDate(date: String) {
        tvDate.text = date
    }

    override fun setAccount(account: String) {
        tvAccount.text = account
    }

    override fun setReason(reason: String) {
        tvReason.text = reason
    }

    override fun hideAccountRows() {
        tvAccountLabel.visibility = GONE
        tvAccount.visibility = GONE
    }

    override fun hideReasonRows() {
        tvReasonLabel.visibility = GONE
        tvReason.visibility = GONE
    }

    override fun showTime(time: String) {
        tvTimeLabel.visibility = VISIBLE
        tvTime.visibility = VISIBLE
        tvTime.text = time
    }

    override fun setOperationAmount(operationAmount: String) {
        tvOperationAmount.text = operationAmount
    }

    override fun hideOperationAmountRows() {
        tvOperationAmountLabel.visibility = GONE
        tvOperationAmount.visibility = GONE

    }

    override fun setLocation(location: String) {
        tvLocation.text = location
    }

    override fun hideLocationRows() {
        tvLocationLabel.visibility = GONE
        tvLocation.visibility = GONE
    }

    override fun setBlockedAmount(blockedAmount: String) {
        tvBlockedAmount.text = blockedAmount
    }

    override fun showCard(cardName: String, cardNumber: String) {
        tvCardNameLabel.visibility = VISIBLE
        tvCardName.visibility = VISIBLE

        tvCardNumberLabel.visibility = VISIBLE
        tvCardNumber.visibility = VISIBLE

        tvCardName.text = cardName
        // Everything up to and including the first hyphen is replaced by the mask, so only the
        // text after it stays readable. With no hyphen, indexOf gives -1, the range is 0 to 0, and
        // the mask is simply put in front of the whole number.
        tvCardNumber.text = cardNumber
                .replaceRange(0, cardNumber.indexOf("-") + 1, "**** **** **** ")
    }

}
