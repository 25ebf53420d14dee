/*
 * Fills one loan schedule child row. bind writes the principal directly and sends every other
 * amount through populateAmount, which sets the text and decides whether the value and its label
 * are shown. Fields the adapter adjusts after bind are public, and the rest stay private. All
 * views are nullable, so a layout missing an id leaves that row untouched, because each safe call
 * does nothing on null.
 */
package ge.lb.mobilebank.presentation.main.loanschedule

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.TextView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.formatAmount

class LoanScheduleChildHolder(itemView: View?) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(itemView) {
    private val principal: TextView? = itemView?.findViewById(R.id.txtPrincipal)
    val interestRate: TextView? = itemView?.findViewById(R.id.txtInterestRate)
    val interestRateLabel: TextView? = itemView?.findViewById(R.id.txtInterestRateLabel)
    private val clientInterestRate: TextView? = itemView?.findViewById(R.id.txtClientInterestRate)
    private val clientInterestRateLabel: TextView? = itemView?.findViewById(R.id.txtClientInterestRateLabel)
    val subsidizedInterestRate: TextView? = itemView?.findViewById(R.id.txtSubsidizedInterestRate)
    val subsidizedInterestRateLabel: TextView? = itemView?.findViewById(R.id.txtSubsidizedInterestRateLabel)
    private val disbursement: TextView? = itemView?.findViewById(R.id.txtDisbursement)
    private val disbursementLabel: TextView? = itemView?.findViewById(R.id.txtDisbursementLabel)
    val fee: TextView? = itemView?.findViewById(R.id.txtFee)
    val feeLabel: TextView? = itemView?.findViewById(R.id.txtFeeLabel)
    val subsidizedContainer: View? = itemView?.findViewById(R.id.clSubsidizedInterestRate)
    val interestDivider: View? = itemView?.findViewById(R.id.vInterestDivider)
    private val lifeInsuranceLabel: TextView? = itemView?.findViewById(R.id.txtLifeInsuranceLabel)
    private val lifeInsurance: TextView? = itemView?.findViewById(R.id.txtLifeInsurance)
    private  val prepaymentFeeLabel: TextView? = itemView?.findViewById(R.id.txtPrepaymentFeeLable)
    private  val prepaymentFee: TextView? = itemView?.findViewById(R.id.txtPrepaymentFee)

    /**
     * Shows the row first and hides it again only when needed, so a recycled row never keeps a
     * stale GONE.
     */
    @SuppressLint("SetTextI18n")
    fun populateAmount(
        currency: String, amount: Double?, amountText: TextView?,
        amountLabel: TextView?, alwaysShow: Boolean = false,
    ) {
        Log.i("LoanScheduleChildHolder", "populateData() -> text: ${amountLabel?.text}")

        // A null amount leaves the text null, and the check below then removes the row.
        amountText?.text = amount?.let { "${it.formatAmount(2)} $currency" }
        amountText?.visibility = View.VISIBLE
        amountLabel?.visibility = View.VISIBLE

        // Hide empty or non-positive amounts unless they must always be shown
        if (amount == null || amount <= 0 && !alwaysShow) {
            // Any null amount reaches this block, since && binds tighter than ||. alwaysShow only
            // keeps 0 or negative values, so an interest of 0.0 stays shown while a fee of 0.0 is
            // hidden.
            Log.i("LoanScheduleChildHolder", "populateData() -> text: ${amountLabel?.text}, visibility: GONE")
            amountText?.visibility = View.GONE
            amountLabel?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(currency: String, data: LoanScheduleChildModel) {
        // Principal is non-null and is always written as is, without the hide rule.
        principal?.text = "${data.principal.formatAmount(2)} $currency"

        populateAmount(currency, data.interest, interestRate, interestRateLabel, alwaysShow = true)

        populateAmount(currency, data.disbursement, disbursement, disbursementLabel)
        populateAmount(currency, data.fee, fee, feeLabel)

        // The client and subsidized parts stay visible for subsidized rows even at zero, while for
        // other rows a zero hides them.
        populateAmount(currency, data.clientInterestPayment, clientInterestRate, clientInterestRateLabel, data.isSubsidized)
        populateAmount(currency, data.subsidizedInterestPayment, subsidizedInterestRate, subsidizedInterestRateLabel, data.isSubsidized)

        // Life insurance is non-null in the model, so alwaysShow keeps it visible even at 0.
        populateAmount(currency, data.lifeInsurance, lifeInsurance, lifeInsuranceLabel, alwaysShow = true)
        populateAmount(currency, data.prePaymentFree, prepaymentFee, prepaymentFeeLabel, false)
    }
}
