/*
 * Lists risk categories as rows with inside-country and outside-country checkboxes, and records on
 * each category which boxes the user has changed from the stored values. setRiskCategories
 * replaces the list. Binding sets visibility, the comment and the checked states from the
 * category, then installs click listeners. These listeners recompute isChanged,
 * insideCountryChanged and outsideCountryChanged and call changeListener. Unchecking the outside
 * box may first pass the category's unblock message to showDialog. The flags are written onto the
 * category objects themselves, so the owner finds them on the same instances it passed in.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.RiskCategoryType

/**
 * changeListener takes no arguments, so the owner must look through its categories for the flags;
 * showDialog receives the message text to show.
 */
class RiskCategoryAdapter(
    private val changeListener: () -> Unit,
    private val showDialog: (String) -> Unit
) : RecyclerView.Adapter<RiskCategoryAdapter.RiskViewHolder>() {

    /**
     * Starts empty, so no rows appear until setRiskCategories is called.
     */
    private var riskCategories = listOf<RiskCategoryType>()

    fun setRiskCategories(currentRiskCategories: List<RiskCategoryType>) {
        this.riskCategories = currentRiskCategories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RiskViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_restriction_operation, parent, false)
        return RiskViewHolder(view)
    }

    override fun getItemCount(): Int = riskCategories.size

    override fun onBindViewHolder(holder: RiskViewHolder, position: Int) {
        val riskCategory = riskCategories[position]

        // Views are shown or hidden on every bind, so a reused row matches the current category.
        if (riskCategory.outsideCountryChangeIsAllowed) {
            holder.itemView.findViewById<TextView>(R.id.outsideCountryLabel).visibility = View.VISIBLE
            holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.outsideCountryLabel).visibility = View.GONE
            holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).visibility = View.GONE
        }
        if (riskCategory.insideCountryChangeIsAllowed) {
            holder.itemView.findViewById<TextView>(R.id.insideCountryLabel).visibility = View.VISIBLE
            holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.insideCountryLabel).visibility = View.GONE
            holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.commentText).text = riskCategory.comment
        // Setting isChecked here does not fire the OnClickListeners below, which react only to
        // taps, so binding leaves the changed flags untouched.
        holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).isChecked = riskCategory.insideCountry == true
        holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).isChecked = riskCategory.outsideCountry == true


        // Suppose insideCountry is null and outsideCountry is true. Tapping the inside box checks
        // it: true differs from false, so insideCountryChanged and isChanged become true, while
        // outsideCountryChanged stays false. A second tap unchecks it and sets all three back to
        // false.
        holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).setOnClickListener {
            // changed is set when either box differs from its stored value. A null stored value
            // counts as unchecked, matching how it is shown.
            riskCategory.isChanged =
                holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).isChecked != (riskCategory.insideCountry == true)
                        ||
                        holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).isChecked != (riskCategory.outsideCountry == true)
            riskCategory.insideCountryChanged =
                holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).isChecked != (riskCategory.insideCountry == true)

            riskCategory.outsideCountryChanged =
                holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).isChecked != (riskCategory.outsideCountry == true)
            // Called on every tap, including one that undoes an earlier change and leaves every
            // flag false.
            changeListener()
        }

        // Both listeners compute the same three flags from the current state of both boxes, so the
        // result does not depend on which box was tapped last.
        holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).setOnClickListener {
            // Unchecking the outside-country box shows the unblock message, if there is one
            if ((riskCategory.outsideCountryUnblockMessage?.isNotEmpty() == true || riskCategory.outsideCountryUnblockMessage?.isNotBlank() == true) && holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).isChecked.not())
                // isNotEmpty alone decides here, so a message of only spaces still opens the
                // dialog; checking the box never does.
                showDialog(riskCategory.outsideCountryUnblockMessage)

            riskCategory.isChanged =
                holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).isChecked != (riskCategory.insideCountry == true)
                        ||
                        holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).isChecked != (riskCategory.outsideCountry == true)

            riskCategory.insideCountryChanged =
                holder.itemView.findViewById<CheckBox>(R.id.insideCountryCheckBox).isChecked != (riskCategory.insideCountry == true)

            riskCategory.outsideCountryChanged =
                holder.itemView.findViewById<CheckBox>(R.id.outsideCountryCheckBox).isChecked != (riskCategory.outsideCountry == true)
            changeListener()
        }
    }

    /**
     * Holds no view references; each bind looks its views up with findViewById.
     */
    class RiskViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
