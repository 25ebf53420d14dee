/*
 * Binds loan liabilities to rows showing loan type, amount with currency symbol, institute and a
 * refinancing checkbox, with names looked up in the config model. updateLiabilities must be called
 * before binding, because it fills the institute lists that binding and editing read. Checkbox
 * touches are intercepted. Liabilities already at the institute coded "LB" simply toggle
 * refinancing. For other liabilities, unchecking moves them to the NEED_CORRECTION institute, and
 * checking goes to the checkBoxTouched callback, which later ends in assignFinancialInstitute.
 * Liabilities are changed in place and only the affected row is redrawn.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount

class LiabilitiesAdapter(private val configModel: LoanRequestConfigModel, val checkBoxTouched: (MBLoanLiabilityDTO, View) -> Unit) : RecyclerView.Adapter<LiabilitiesAdapter.LiabilityViewHolder>() {

	/**
	 * Rows shown by the adapter; the DTOs are mutated in place by touches and institute
	 * assignment.
	 */
	private var liabilities = listOf<MBLoanLiabilityDTO>()
	/**
	 * Liabilities held at the home institute; stays empty when the config has no "LB" institute,
	 * so then every row takes the editor path.
	 */
	private var refinancingLiabilities = listOf<MBLoanLiabilityDTO>()
	private var financialInstitutes = listOf<FinancialInstitutesDTO>()
	/**
	 * Pickable institutes in id order; index i matches instituteNames[i + 1].
	 */
	private var sortedInstitutes = listOf<FinancialInstitutesDTO>()
	private var instituteNames = mutableListOf<String>()

	override fun getItemCount(): Int {
		return liabilities.size
	}

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: LiabilityViewHolder, position: Int) {
		val liability = liabilities[position]

		// Capitalises each space-separated word of the loan type name, e.g. "consumer loan"
		// becomes "Consumer Loan"; throws if the type id is not in the config.
		val loanName = configModel.loanTypes.firstOrNull { it.id == liability.loanTypeId }!!.name.split(" ").joinToString(" ") { part -> part.replaceFirstChar { char -> char.titlecase() } }
		holder.itemView.findViewById<TextView>(R.id.liabilityLoanTypeText).text = loanName
		val currencyName = configModel.currencies.firstOrNull { it.id == liability.currencyId }!!.name
		holder.itemView.findViewById<TextView>(R.id.liabilityAmountText).text = "${liability.amount.formatAmount(2)} ${AppHelper.currencyToSymbol(currencyName)}"

		// Throws if the liability's institute id is missing from the config; NEED_CORRECTION rows
		// show a string resource instead of the institute name.
		val liabilityInstitute = financialInstitutes.firstOrNull { it.id == liability.financialInstituteId }!!
		if (liabilityInstitute.code == "NEED_CORRECTION") {
			holder.itemView.findViewById<TextView>(R.id.liabilityInstituteText).text = holder.itemView.context.getString(R.string.consumer_loan_create_revenue_income_type)
		} else {
			holder.itemView.findViewById<TextView>(R.id.liabilityInstituteText).text = liabilityInstitute.name
		}
		holder.itemView.findViewById<AppCompatCheckBox>(R.id.liabilityRefinancingCheckBox).isChecked = liability.refinancing
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiabilityViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view = inflater.inflate(R.layout.item_loan_request_liability, parent, false)
		return LiabilityViewHolder(view)
	}

	/**
	 * Both comparators order by id, so the full institute list and the pickable list share the
	 * same ordering.
	 */
	class InstituteByIdComparator : Comparator<FinancialInstitutesDTO> {
		override fun compare(a: FinancialInstitutesDTO, b: FinancialInstitutesDTO): Int {
			return a.id.compareTo(b.id)
		}
	}

	class InstituteByIdOrderComparator : Comparator<FinancialInstitutesDTO> {
		override fun compare(a: FinancialInstitutesDTO, b: FinancialInstitutesDTO): Int {
			return a.id.compareTo(b.id)
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	fun updateLiabilities(liabilities: List<MBLoanLiabilityDTO>) {
		financialInstitutes = configModel.financialInstitutes.sortedWith(InstituteByIdComparator())
		// NEED_CORRECTION and CASH are left out of the institutes a user can pick.
		val sortedInstitutes = configModel.financialInstitutes.filter { institute -> institute.code != "NEED_CORRECTION" && institute.code != "CASH" }.sortedWith(InstituteByIdOrderComparator())
		this.sortedInstitutes = sortedInstitutes
		instituteNames = sortedInstitutes.map { dto -> dto.name }.toMutableList()

		// The blank first entry shifts every name one place: institutes [A, B] give names ["", A,
		// B], so picking "B" (index 2) maps to sortedInstitutes[1].
		instituteNames.add(0, "")

		val homeInstituteId = financialInstitutes.firstOrNull { it.code == "LB" }?.id
		if (homeInstituteId != null) {
			refinancingLiabilities = liabilities.filter { it.financialInstituteId == homeInstituteId }
		}
		this.liabilities = liabilities
		notifyDataSetChanged()
	}

	/**
	 * Maps the picked name back to an institute by its position in instituteNames, so names are
	 * assumed unique; assigning also marks the liability for refinancing.
	 */
	fun assignFinancialInstitute(myLiability: MBLoanLiabilityDTO, item: Any) {
		// The empty first entry names no institute, so picking it leaves the liability as it was
		if (instituteNames.indexOf(item) == 0) return
		val liability = liabilities[liabilities.indexOf(myLiability)]
		// instituteNames starts with an empty entry that has no institute
		liability.financialInstituteId = sortedInstitutes[instituteNames.indexOf(item) - 1].id
		liability.refinancing = true
		notifyItemChanged(liabilities.indexOf(myLiability))
	}

	@SuppressLint("ClickableViewAccessibility")
	inner class LiabilityViewHolder(liabilityView: View) : RecyclerView.ViewHolder(liabilityView) {
		init {
			// A touch listener is used instead of a change listener so the code, not the checkbox,
			// decides the new state.
			liabilityView.findViewById<AppCompatCheckBox>(R.id.liabilityRefinancingCheckBox).setOnTouchListener { view, event ->
				handleCheckBoxTouch(liabilityView, view, event)
			}
		}

		private fun handleCheckBoxTouch(liabilityView: View, view: View, event: MotionEvent): Boolean {
			// Acts only on ACTION_DOWN; returning true for every event consumes it, so the
			// checkbox never toggles itself.
			if (event.action == MotionEvent.ACTION_DOWN) {
				val liability = liabilities[adapterPosition]
				val checkBox = liabilityView.findViewById<AppCompatCheckBox>(R.id.liabilityRefinancingCheckBox)
				// contains relies on the DTO's equality to recognise a home-institute liability.
				if (refinancingLiabilities.contains(liability)) {
					liability.refinancing = !checkBox.isChecked
					notifyItemChanged(adapterPosition)
				} else {
					// Unchecking resets the institute; checking is handed over to the listener
					if (checkBox.isChecked) {
						liability.refinancing = false
						val needCorrectionInstituteId = financialInstitutes.firstOrNull { it.code == "NEED_CORRECTION" }!!.id
						liability.financialInstituteId = needCorrectionInstituteId
						notifyItemChanged(adapterPosition)
						return true
					} else {
						// The liability stays unchecked here; it becomes refinanced only once an
						// institute is assigned.
						checkBoxTouched(liability, liabilityView)
					}
				}
			}
			return true
		}
	}
}
