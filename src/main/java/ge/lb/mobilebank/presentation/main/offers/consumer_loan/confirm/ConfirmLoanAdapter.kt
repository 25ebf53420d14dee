/*
 * Renders the loan confirmation screen as an expandable list of three groups: loan parameters,
 * revenues and liabilities. Each group has a header view holder and typed child rows.
 * getChildViewType maps each child item's class to a number. onCreateChildViewHolder builds the
 * matching holder for that number, and onBindChildViewHolder casts the item and holder back by it.
 * The four numbers must therefore stay in step across those methods and isChild. The add methods
 * append rows into groups found by fixed index and then redraw the whole list.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.LiabilityGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.LoanBaseGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.LoanParameterGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.RevenueGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.HeaderItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.LiabilityItem as LiabilityRenderer
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.ParameterItem as LoanParameterRenderer
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.TotalBalanceItem as LoanTotalBalanceRenderer
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.RevenueItem as RevenueRenderer

class ConfirmLoanAdapter(
    groups: List<com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<out Parcelable>>
) : MultiTypeExpandableRecyclerViewAdapter<HeaderItem.ViewHolder, ChildViewHolder>(groups) {

    init {
        // All groups start expanded
        expandableList.expandedGroupIndexes = booleanArrayOf(true, true, true, true, true)
    }

    /**
     * Fixed positions of the groups in the list passed to the constructor. The add methods cast by
     * these, so the caller must order the groups as parameters, revenues, liabilities, or the
     * casts throw ClassCastException.
     */
    private val paramsGroupIndex = 0
    private val revenueGroupIndex = 1
    private val liabilityGroupIndex = 2

    /**
     * Types 3 to 6 come from getChildViewType; any other number is a child type this adapter does
     * not know, and it fails at once.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return when (viewType) {
            3 -> LoanParameterRenderer.create(parent)
            4 -> RevenueRenderer.create(parent)
            5 -> LiabilityRenderer.create(parent)
            6 -> LoanTotalBalanceRenderer.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): HeaderItem.ViewHolder {
        return HeaderItem.create(parent)
    }

    /**
     * Every header is bound with expanded set to true, matching the all-expanded start state; the
     * cast throws if a group is not a LoanBaseGroup.
     */
    override fun onBindGroupViewHolder(holder: HeaderItem.ViewHolder, groupPosition: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?) {
        (group as LoanBaseGroup<*>).bindHeader(holder, true)
    }

    override fun onBindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>,
        childPosition: Int
    ) {
        // Recomputes the type from the item itself, so the holder cast matches the holder built
        // for that type. For example, a RevenueItem gives 4, which created a
        // RevenueItem.ViewHolder, and the item binds through it.
        when (getChildViewType(groupPosition, group, childPosition)) {
            3 -> (group.getItems()[childPosition] as LoanParameterRenderer).bind(
                holder as LoanParameterRenderer.ViewHolder
            )

            4 -> (group.getItems()[childPosition] as RevenueRenderer).bind(
                holder as RevenueRenderer.ViewHolder
            )

            5 -> (group.getItems()[childPosition] as LiabilityRenderer).bind(
                holder as LiabilityRenderer.ViewHolder
            )

            6 -> (group.getItems()[childPosition] as LoanTotalBalanceRenderer).bind(
                holder as LoanTotalBalanceRenderer.ViewHolder
            )
        }
    }

    override fun getChildViewType(
        groupPosition: Int,
        group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>,
        childPosition: Int
    ): Int {
        // TotalBalanceItem is tested first, so an item matching several branches would get type 6;
        // an item of any other class throws.
        return when (group.getItems()[childPosition]) {
            is LoanTotalBalanceRenderer -> 6
            is LoanParameterRenderer -> 3
            is RevenueRenderer -> 4
            is LiabilityRenderer -> 5
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    /**
     * Must be true for each number getChildViewType returns, otherwise the base adapter cannot
     * route that row to onCreateChildViewHolder.
     */
    override fun isChild(viewType: Int): Boolean {
        return viewType == 3 || viewType == 4 || viewType == 5 || viewType == 6
    }

    /**
     * Appends to the end of the parameters group without clearing it, so calling this twice shows
     * each parameter twice. The group's item list must accept additions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addLoanParameters(generalParams: MutableList<LoanParameterRenderer>) {
        val paramsGroup = expandableList.groups[paramsGroupIndex] as LoanParameterGroup
        paramsGroup.getItems().addAll(generalParams)
        notifyDataSetChanged()
    }

    /**
     * Adds the liabilities and then the total balance row, so the total lands after them. A
     * repeated call appends another set and another total.
     */
    fun addLiabilities(
        liabilities: List<LiabilityRenderer>,
        loanTotalBalance: LoanTotalBalanceRenderer
    ) {
        val liabilityGroup = expandableList.groups[liabilityGroupIndex] as LiabilityGroup
        liabilityGroup.getItems().addAll(liabilities)
        expandableList.groups[liabilityGroupIndex].getItems().add(loanTotalBalance)
        notifyDataSetChanged()
    }

    /**
     * Same pattern as addLiabilities for the revenues group: items first, then the total row at
     * the end, then a full redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addRevenues(
        revenues: MutableList<RevenueRenderer>,
        loanTotalBalance: LoanTotalBalanceRenderer
    ) {
        val revenueGroup = expandableList.groups[revenueGroupIndex] as RevenueGroup
        revenueGroup.getItems().addAll(revenues)
        expandableList.groups[revenueGroupIndex].getItems().add(loanTotalBalance)
        notifyDataSetChanged()
    }
}
