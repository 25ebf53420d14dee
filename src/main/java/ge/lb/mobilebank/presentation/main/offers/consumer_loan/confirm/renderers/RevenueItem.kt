/*
 * Renders one income entry as a child row of an expandable list: a title naming the kind of income
 * and a value line built from that income's fields. bind picks its branch by the runtime subtype
 * of revenue. For leases and remittances it resolves the institute name by id from the config
 * model's list of financial institutes. The whole item, revenue plus config model, is Parcelable,
 * and writeToParcel and CREATOR share one field order.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.feature.base.BaseViewHolder

import ge.lb.mobilebank.R

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO
import ge.lb.mobilebank.presentation.helper.formatAmount

class RevenueItem(
    val revenue: RevenueModel,
    private val configModel: LoanRequestConfigModel
) : BaseViewHolder<RevenueItem.ViewHolder>(), Parcelable {


    @SuppressLint("SetTextI18n")
    override fun bind(vh: ViewHolder) {

        // revenue is a val, so each is-check smart-casts it and the branch can read subtype fields
        // such as organization or duration; a revenue of a type not listed here matches no branch
        // and leaves the row's text as it was.
        when (revenue) {
            is SalaryDTO -> {
                vh.itemView.findViewById<TextView>(R.id.revenueTitle).text =
                    vh.itemView.context.getString(R.string.consumer_loan_confirm_salary_)
                // Every branch follows the same rule: a null or empty attachmentName leaves the
                // attachment out of the value line, and otherwise it is added. For a salary from
                // organization A in position B with no attachment, the line is the formatted
                // amount, then ₾, then "- A, B".
                if (revenue.attachmentName.isNullOrEmpty())
                    vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                        "${revenue.amount.formatAmount(2)} ₾ - ${revenue.organization}, ${revenue.position}"
                else
                    vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                        "${revenue.amount.formatAmount(2)} ₾ - ${revenue.organization}, ${revenue.position} - ${revenue.attachmentName}"
            }
            is LeaseDTO -> {
                vh.itemView.findViewById<TextView>(R.id.revenueTitle).text =
                    vh.itemView.context.getString(R.string.consumer_loan_confirm_lease_)
                // Name of the institute the lease is with, looked up by its id
                val financialInstituteName = configModel.financialInstitutes.firstOrNull {
                    // firstOrNull yields null when no institute has that id, and ?.name passes the
                    // null on, so an unknown id is treated like a missing name.
                    it.id == revenue.financialInstituteId
                }?.name
                // Blank names count as absent too, so four texts are possible: with neither a name
                // nor an attachment the line is amount ₾ - duration, and each piece that is
                // present goes before the duration, attachment first.
                if (financialInstituteName.isNullOrBlank()) {
                    if (revenue.attachmentName.isNullOrEmpty())
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - ${revenue.duration}"
                    else
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - ${revenue.attachmentName}, ${revenue.duration}"
                } else {
                    if (revenue.attachmentName.isNullOrEmpty())
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - $financialInstituteName, ${revenue.duration}"
                    else
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - ${revenue.attachmentName}, $financialInstituteName, ${revenue.duration}"
                }
            }
            is TutorDTO -> {
                vh.itemView.findViewById<TextView>(R.id.revenueTitle).text =
                    vh.itemView.context.getString(R.string.consumer_loan_confirm_tutor_)
                if (revenue.attachmentName.isNullOrEmpty())
                    // The subject and the student count are joined with a dash, and an attachment,
                    // if there is one, goes between the amount and the subject.
                    vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                        "${revenue.amount.formatAmount(2)} ₾ - ${revenue.subject} - ${revenue.studentCount}"
                else
                    vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                        "${revenue.amount.formatAmount(2)} ₾ - ${revenue.attachmentName}, ${revenue.subject} - ${revenue.studentCount}"
            }
            is RemittanceDTO -> {
                vh.itemView.findViewById<TextView>(R.id.revenueTitle).text =
                    vh.itemView.context.getString(R.string.consumer_loan_confirm_remittance_)
                // This is the same lookup as for leases; remittances show the institute name but
                // have no duration.
                val financialInstituteName = configModel.financialInstitutes.firstOrNull {
                    it.id == revenue.financialInstituteId
                }?.name

                if (financialInstituteName.isNullOrBlank()) {
                    if (revenue.attachmentName.isNullOrEmpty())
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text = "${revenue.amount.formatAmount(2)} ₾"
                    else
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - ${revenue.attachmentName}"
                } else {
                    if (revenue.attachmentName.isNullOrEmpty())
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - $financialInstituteName,"
                    else
                        vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                            "${revenue.amount.formatAmount(2)} ₾ - ${revenue.attachmentName}, $financialInstituteName"
                }
            }
            is OtherIncomeDTO -> {
                vh.itemView.findViewById<TextView>(R.id.revenueTitle).text =
                    vh.itemView.context.getString(R.string.consumer_loan_confirm_other_)
                // Other income shows no descriptive fields, so the line is only the amount plus an
                // optional attachment name.
                if (revenue.attachmentName.isNullOrEmpty())
                    vh.itemView.findViewById<TextView>(R.id.revenueValue).text = "${revenue.amount.formatAmount(2)} ₾"
                else
                    vh.itemView.findViewById<TextView>(R.id.revenueValue).text =
                        "${revenue.amount.formatAmount(2)} ₾ - ${revenue.attachmentName}"
            }
        }

    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * writeParcelable records the concrete class of revenue before its data, so the matching
         * subtype can be recreated. configModel is written directly without that header, which is
         * why CREATOR reads it with LoanRequestConfigModel.CREATOR.
         */
        parcel.writeParcelable(revenue, flags)
        configModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun create(parent: ViewGroup) = ViewHolder(
            BaseViewHolder.inflateView(R.layout.item_confirm_revenue, parent)
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<RevenueItem> {
            override fun createFromParcel(parcel: Parcel): RevenueItem {
                // RevenueItem's class loader is used to find the concrete RevenueModel subclass
                // named in the parcel.
                return RevenueItem(
                    parcel.readParcelable<RevenueModel>(RevenueItem::class.java.classLoader)!!,
                    LoanRequestConfigModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RevenueItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
