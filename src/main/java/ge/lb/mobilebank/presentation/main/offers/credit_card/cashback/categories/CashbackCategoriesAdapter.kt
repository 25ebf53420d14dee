/*
 * Shows cashback categories in a list where one row at a time is meant to be chosen, with the
 * choice kept in two places that must agree: selectedPosition and each Category's isChoose flag.
 * setCategories replaces the list and redraws it. onBindViewHolder fills a row from its Category
 * and switches its description, icon and radio button on isChoose. A row click goes to
 * handleItemClick, which changes the flags, moves selectedPosition, redraws every row and reports
 * the change through onSelectedClicked.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.cashback.Category

internal class CashbackCategoriesAdapter(
  private val context: Context,
  private val onSelectedClicked: (isSelected: Boolean, id: Int) -> Unit
) : RecyclerView.Adapter<CashbackCategoriesAdapter.CategoryViewHolder>() {

  class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

  private var categories: List<Category> = emptyList()

  /**
   * Index into categories of the chosen row, or null when nothing is chosen; handleItemClick reads
   * it to decide between selecting, deselecting and switching.
   */
  private var selectedPosition: Int? = null

  private fun handleItemClick(
    position: Int,
    category: Category,
    view: View
  ) {
    when (selectedPosition) {
      null -> { /*nothing selected yet: select this category*/
        selectedPosition = position
        category.isChoose = true
        notifyDataSetChanged() /*Refresh UI*/
        onSelectedClicked(true, category.id)
      }
      position -> { /*the selected category was clicked again: deselect it*/
        onSelectedClicked(false, category.id)
        selectedPosition = null
        category.isChoose = false
        notifyDataSetChanged()
      }
      else -> {
        // Switching rows: with row 2 chosen and row 5 clicked, row 5 gets isChoose true, row 2
        // gets false, selectedPosition becomes 5 and the callback gets (true, id of row 5).
        category.isChoose = true
        categories[selectedPosition!!].isChoose = false
        selectedPosition = position
        notifyDataSetChanged()
        onSelectedClicked(true, category.id)
      }
    }
  }

  override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
    val category = categories[position]
    holder.itemView.findViewById<TextView>(R.id.categoryTitle).text =
        category.title
    holder.itemView.findViewById<TextView>(R.id.categoryDescription).text =
        category.description
    // percent is truncated by toInt, so 2.7 is shown as 2%.
    holder.itemView.findViewById<TextView>(R.id.categoryPercent).text =
        "${
          context.getString(
              ge.lb.mobilebank.R.string.cashback_3
          )
        } ${category.percent.toInt()}%"
    Glide.with(context)
        .load(category.photoUrl)
        .into(holder.itemView.findViewById<ImageView>(R.id.categoryImage))
    // A chosen row shows its description and hides unselectedIcon; an unchosen row does the
    // opposite.
    if (category.isChoose) {
      holder.itemView.findViewById<TextView>(R.id.categoryDescription)
          .visibility = View.VISIBLE
      holder.itemView.findViewById<ImageView>(R.id.unselectedIcon)
          .visibility = View.GONE
    } else {
      holder.itemView.findViewById<TextView>(R.id.categoryDescription)
          .visibility = View.GONE
      holder.itemView.findViewById<ImageView>(R.id.unselectedIcon)
          .visibility = View.VISIBLE
    }
    holder.itemView.findViewById<AppCompatRadioButton>(R.id.categoryRadioButton)
        .isChecked = category.isChoose
    // The listener is replaced on each bind and captures this bind's position and category; every
    // click calls notifyDataSetChanged, so all rows are bound again with fresh values.
    holder.itemView.setOnClickListener {
      this.handleItemClick(position, category, it)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): CategoryViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(
            R.layout.item_other_cashbcak_categories,
            parent,
            false
        )
    return CategoryViewHolder(view)
  }

  override fun getItemCount(): Int = categories.size

  fun setCategories(
    categories: List<Category>
  ) {
    this.categories = categories
    notifyDataSetChanged()
  }
}
