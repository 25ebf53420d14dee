/*
 * Shows a list of loan liabilities, reading the loan type, currency and institute names from the
 * config model, and lets the user choose which liabilities to refinance. `updateLiabilities` must
 * run before any row is bound, because it fills the institute lists that binding and the touch
 * handler look names up in. Liability objects are changed in place. The checkbox touch handler
 * flips own-bank liabilities directly. For other liabilities it either clears the choice or passes
 * the liability to `checkBoxTouched`. `selectBank` then records the picked bank and marks the
 * liability for refinancing.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.ui.binding2.LoanLiabilityItemBinding
import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount

class LiabilitiesAdapter(
    private val configModel: LoanRequestConfigModel,
    private val checkBoxTouched: (liability: MBLoanLiabilityDTO, view: View) -> Unit
) : RecyclerView.Adapter<LiabilitiesAdapter.LiabilityViewHolder>() {
    /**
     * Replaced on every `updateLiabilities` call; its elements are the same objects that the touch
     * handler and `selectBank` change.
     */
    private var liabilities = listOf<MBLoanLiabilityDTO>()

    /**
     * Only reassigned when the config has an institute with code "LB"; membership is tested with
     * `contains`, so it relies on equality with elements of `liabilities`.
     */
    private var ownBankLiabilities = listOf<MBLoanLiabilityDTO>()

    private var financialInstitutes = listOf<FinancialInstitutesDTO>()

    /**
     * Excludes "NEED_CORRECTION" and "CASH", so those two can't be picked in `selectBank`.
     */
    private var bankList = listOf<FinancialInstitutesDTO>()

    /**
     * `bankList` names with "" inserted at index 0: for `bankList` [A, B] this gives ["", A, B].
     */
    private var bankNames = mutableListOf<String>()

    override fun getItemCount(): Int {
        return liabilities.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LiabilityViewHolder, position: Int) {
        val liability = liabilities[position]

        // Every word gets an upper-case first letter, so "business loan" becomes "Business Loan";
        // the `!!` throws if the liability's type id is absent from the config.
        val loanType = configModel.loanTypes.firstOrNull {
            it.id == liability.loanTypeId
        }!!.name.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercaseChar() }
        }

        holder.itemView.findViewById<TextView>(R.id.loanTypeText).text = loanType

        val currency = configModel.currencies.firstOrNull {
            it.id == liability.currencyId
        }!!.name

        holder.itemView.findViewById<TextView>(R.id.amountText).text =
            "${liability.amount.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)}"

        // `financialInstitutes` is empty until `updateLiabilities` runs, so binding before that
        // throws here.
        val bank =
            financialInstitutes.firstOrNull { it.id == liability.financialInstituteId }!!
        // The correction marker shows a fixed string resource instead of an institute name.
        if (bank.code == "NEED_CORRECTION") {
            holder.itemView.findViewById<TextView>(R.id.bankNameText).text =
                holder.itemView.context.getString(R.string.consumer_loan_create_revenue_income_type)
        } else {
            holder.itemView.findViewById<TextView>(R.id.bankNameText).text = bank.name
        }
        // The box state comes only from `refinancing`, so each `notifyItemChanged` below redraws
        // the choice.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cbMark).isChecked = liability.refinancing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiabilityViewHolder {
        return LiabilityViewHolder(
            LoanLiabilityItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLiabilities(liabilities: List<MBLoanLiabilityDTO>) {
        this.financialInstitutes =
            configModel.financialInstitutes.sortedBy { it.id }
        this.bankList =
            configModel.financialInstitutes.filter { it.code != "NEED_CORRECTION" && it.code != "CASH" }
                .sortedBy { it.id }
        this.bankNames = bankList.map { it.name }.toMutableList().also { it.add(0, "") }
        // Own-bank liabilities are those whose institute has code "LB".
        val ownBankId = financialInstitutes.firstOrNull { it.code == "LB" }?.id
        if (ownBankId != null)
            ownBankLiabilities = liabilities.filter { it.financialInstituteId == ownBankId }
        this.liabilities = liabilities
        notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class LiabilityViewHolder(liabilitiesBinding: LoanLiabilityItemBinding) :
        RecyclerView.ViewHolder(liabilitiesBinding.root) {

        init {
            // Acts only on ACTION_DOWN but returns true for every event, so the touch is consumed
            // and the box changes only by rebinding.
            liabilitiesBinding.markCheckBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val liability = liabilities[adapterPosition]
                    if (ownBankLiabilities.contains(liability)) {
                        // Own-bank rows just flip `refinancing` with no bank choice.
                        liability.refinancing = !liabilitiesBinding.markCheckBox.isChecked
                        notifyItemChanged(adapterPosition)
                    } else {
                        // Unchecking another bank's liability clears `refinancing` and moves it to
                        // the "NEED_CORRECTION" institute, so it then binds with the fixed text.
                        if (liabilitiesBinding.markCheckBox.isChecked) {
                            liability.refinancing = false
                            liability.financialInstituteId =
                                financialInstitutes.firstOrNull { it.code == "NEED_CORRECTION" }!!.id
                            notifyItemChanged(adapterPosition)
                            return@setOnTouchListener true
                        }

                        // Nothing changes here; the liability becomes checked only if `selectBank`
                        // is later called with it.
                        checkBoxTouched(liability, liabilitiesBinding.root)
                    }
                }
                true
            }
        }
    }

    /**
     * `item` is matched by equality against `bankNames`; with duplicate names the first match
     * wins.
     */
    fun selectBank(myLiability: MBLoanLiabilityDTO, item: Any) {
        // The empty first entry names no bank, so picking it leaves the liability as it was
        if (bankNames.indexOf(item) == 0) return
        val liability =
            liabilities[liabilities.indexOf(myLiability)]
        // bankNames starts with an empty entry, so its indices are shifted by one against bankList
        liability.financialInstituteId = bankList[bankNames.indexOf(item) - 1].id
        // Choosing a bank always marks the liability for refinancing.
        liability.refinancing = true
        notifyItemChanged(liabilities.indexOf(myLiability))
    }
}
