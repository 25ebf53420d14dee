/*
 * Shows a list of branches that the user picks from, one at a time. Each item's name and radio
 * button come from its Branche, and the checked flag is kept on the Branche objects themselves. A
 * row click updates those flags and selectedPosition, reports the choice through
 * onSelectedClicked, and redraws every row. setCategories swaps in a new list and drops the
 * current selection.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches.selection

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.Branche

class BranchesAdapter(private val context:Context, private val onSelectedClicked:( isClicked:Boolean, branche: Branche)->Unit) : RecyclerView.Adapter<BranchesAdapter.ViewHolder>() {
    /**
     * Holds no cached child views, so each bind looks its views up again with findViewById.
     */
    class ViewHolder(view:View): RecyclerView.ViewHolder(view)
    private var categories = listOf<Branche>()
    /**
     * Index of the chosen row in categories, or null when nothing is chosen.
     */
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchesAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_branches,parent,false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BranchesAdapter.ViewHolder, position: Int) {
        // The click listener below keeps this bind-time position, and it stays current because
        // every change redraws all rows.
        val item = categories[position]
        holder.itemView.findViewById<TextView>(R.id.branchNameText).apply {
            text = item.name
        }
        holder.itemView.findViewById<AppCompatRadioButton>(R.id.branchRadioButton).apply {
            isChecked = item.isChoose()
        }

        // Single selection: clicking the selected item again clears the selection
        holder.itemView.findViewById<ConstraintLayout>(R.id.branchItemLayout).setOnClickListener {
              // The three branches give these results: with nothing chosen, tapping row 2 chooses
              // it; with row 2 chosen, tapping row 5 moves the choice to 5; tapping row 5 again
              // sets selectedPosition to null and reports false for item 5.
              if (selectedPosition == null){
                  selectedPosition = position
                  item.setIsChoose(true)
                  onSelectedClicked(true,item)
                  notifyDataSetChanged()
              }
            else if (position != selectedPosition) {
                  item.setIsChoose(true)
                  // The previous choice is cleared through its index, which is reset
                  // whenever the list is replaced.
                  categories[selectedPosition!!].setIsChoose(false)
                  selectedPosition = position
                  onSelectedClicked(true,item)
                  notifyDataSetChanged()
            } else {
                  selectedPosition = null
                  item.setIsChoose(false)
                  onSelectedClicked(false,item)
                  notifyDataSetChanged()
              }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<Branche>){
           // A new list starts with nothing selected, so no index from the old list is used on it.
           this.categories = categories
           selectedPosition = null
           notifyDataSetChanged()
    }

}
