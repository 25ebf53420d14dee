/*
 * An expandable RecyclerView adapter with two fixed groups: blocked amounts at index 0 and
 * transactions at index 1. getChildViewType maps each child item's class to a view-type constant,
 * and creating and binding holders both dispatch on those constants. Callers fill the groups with
 * setBlockedAmounts and setTransactions, and extend the transaction list with addTransactions.
 * Each of these changes the group item lists in place and then calls notifyDataSetChanged.
 */
package ge.lb.mobilebank.presentation.main.transactions.adapter

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.parseDayMonthYearSeconds
import ge.lb.mobilebank.presentation.main.accounts.item.ShowMoreItem
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.GroupsHeaderItem
import ge.lb.mobilebank.presentation.main.feed.TransactionDateItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import ge.lb.mobilebank.presentation.main.home.section.BlockedAmountSection
import ge.lb.mobilebank.presentation.main.home.section.SectionBase
import ge.lb.mobilebank.presentation.main.home.section.TransactionSection

class TransactionsExpandableAdapter(
    private val listener: TransactionActionListener,
    groups: List<com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<out Parcelable>>,
    private val showAll: Boolean,
    private var showMoreListener: ShowMoreItem.ShowMoreListener? = null,
) : MultiTypeExpandableRecyclerViewAdapter<GroupsHeaderItem.ViewHolder, ChildViewHolder>(groups) {

    init {
        // Marks both groups as expanded from the start; the array has one entry for each of the
        // two fixed groups.
        expandableList.expandedGroupIndexes = booleanArrayOf(true, true)
    }

    /**
     * Every method below reaches the groups in expandableList through these two indexes.
     */
    private val blockedGroupIndex = 0
    private val transactionGroupIndex = 1

    /**
     * Without showAll, at most this many blocked amounts are shown, followed by a ShowMoreItem
     * row.
     */
    private val blockedPreviewLimit = 2

    override fun onCreateGroupViewHolder(parent: ViewGroup, type: Int): GroupsHeaderItem.ViewHolder {
        return GroupsHeaderItem.create(parent)
    }

    override fun onBindGroupViewHolder(holder: GroupsHeaderItem.ViewHolder, groupPosition: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?) {
        val section = group as SectionBase<*>

        val items = section.getItems()
        val hasItems = items.isNotEmpty()

        // The header is shown only when the section has items and showAll is off, so an empty
        // section or showAll mode hides it.
        section.bind(
            viewHolder = holder,
            shouldBeDisplayed = hasItems && !showAll,
        )
    }

    /**
     * Any other item class throws, so a new item kind needs an entry here and in
     * onCreateChildViewHolder.
     */
    override fun getChildViewType(groupPosition: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>, childPosition: Int): Int {
        val item = group.getItems()[childPosition] as Parcelable

        return when (item) {
            is TransactionItem -> VIEW_TYPE_TRANSACTION_ITEM
            is BlockedAmountItem -> VIEW_TYPE_BLOCKED_ITEM
            is TransactionDateItem -> VIEW_TYPE_DATE_ITEM
            is ShowMoreItem -> VIEW_TYPE_SHOW_MORE
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, type: Int): ChildViewHolder {
        return when (type) {
            VIEW_TYPE_TRANSACTION_ITEM -> TransactionItem.createViewHolder(parent)
            VIEW_TYPE_BLOCKED_ITEM -> BlockedAmountItem.create(parent)
            VIEW_TYPE_DATE_ITEM -> TransactionDateItem.createViewHolder(parent)
            VIEW_TYPE_SHOW_MORE -> ShowMoreItem.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    override fun onBindChildViewHolder(
        holder: ChildViewHolder?,
        groupPosition: Int,
        group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>,
        childPosition: Int
    ) {
        // The view type is worked out from the item again, so each branch's holder cast matches
        // the holder created for that type.
        val viewType = getChildViewType(groupPosition, group, childPosition)

        when (viewType) {
            VIEW_TYPE_TRANSACTION_ITEM -> {
                val item = group.getItems()[childPosition] as TransactionItem
                item.bindWithListener(holder as TransactionItem.TransactionViewHolder, listener)
            }

            VIEW_TYPE_BLOCKED_ITEM -> {
                val item = group.getItems()[childPosition] as BlockedAmountItem
                item.bind(holder as BlockedAmountItem.BlockedAmountViewHolder, listener)
            }

            VIEW_TYPE_DATE_ITEM -> {
                val item = group.getItems()[childPosition] as TransactionDateItem
                item.bind(holder as TransactionDateItem.TransactionDateViewHolder)
            }

            VIEW_TYPE_SHOW_MORE -> {
                val item = group.getItems()[childPosition] as ShowMoreItem
                // showMoreListener must be set whenever a ShowMoreItem is present, because it is
                // force-unwrapped here.
                item.bind(holder as ShowMoreItem.ShowMoreViewHolder, showMoreListener!!)
            }
        }
    }

    override fun isChild(type: Int): Boolean = type in listOf(
        VIEW_TYPE_TRANSACTION_ITEM,
        VIEW_TYPE_BLOCKED_ITEM,
        VIEW_TYPE_DATE_ITEM,
        VIEW_TYPE_SHOW_MORE
    )

    /**
     * Every group is reported as expanded, whatever the stored expansion state.
     */
    override fun isGroupExpanded(groupPosition: Int): Boolean = true


    @SuppressLint("NotifyDataSetChanged")
    fun addTransactions(newGroups: List<Pair<String, List<TransactionItem>>>) {
        // Does nothing while the transaction group is empty, so paging only extends a list that
        // setTransactions filled earlier.
        if (expandableList.groups[transactionGroupIndex].getItems().isEmpty()) return

        // The group must already contain a TransactionDateItem, and newGroups must be non-empty.
        val lastDateItem = expandableList.groups[transactionGroupIndex].getItems().lastOrNull { it is TransactionDateItem } as TransactionDateItem

        // The first new group continues under the last date header when it has the same date
        val groupsToAppend = if (lastDateItem.date.formatDayMonthYear() == newGroups.first().first) {
            expandableList.groups[transactionGroupIndex].getItems().addAll(newGroups.first().second)
            newGroups.drop(1)
        } else {
            newGroups
        }

        // Example: when the last header matches key A and the pairs are A, B, C, A's items are
        // appended directly, then header B with B's items, then header C with C's items.
        groupsToAppend.forEach {
            expandableList.groups[getTransactionGroupIndex()].getItems().add(TransactionDateItem(it.first.parseDayMonthYearSeconds()))
            expandableList.groups[getTransactionGroupIndex()].getItems().addAll(it.second)
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBlockedAmounts(items: List<BlockedAmountItem>) {
        val section = expandableList.groups[blockedGroupIndex] as BlockedAmountSection

        // Clears the loading state and the old items so the new list replaces the old one rather
        // than adding to it.
        section.clearLoading()
        section.getItems().clear()

        // Example: with showAll off and five items, the group gets the first two plus a
        // ShowMoreItem, three children in all. With two or fewer items, or with showAll on, every
        // item is added.
        if (!showAll && items.size > blockedPreviewLimit) {
            section.getItems().addAll(items.take(blockedPreviewLimit))
            expandableList.groups[blockedGroupIndex].getItems().add(ShowMoreItem(0))
        } else {
            section.getItems().addAll(items)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTransactions(transactionDates: List<Pair<String, List<TransactionItem>>>) {
        val section = expandableList.groups[transactionGroupIndex] as TransactionSection
        section.clearLoading()
        section.getItems().clear()
        // Each pair adds a date header parsed from its key, followed by that date's transactions.
        // getTransactionGroupIndex points at the same group as section, so both calls write to one
        // list.
        transactionDates.forEach{
            expandableList.groups[getTransactionGroupIndex()].getItems().add(TransactionDateItem(it.first.parseDayMonthYearSeconds()))
            section.getItems().addAll(it.second)
        }
        notifyDataSetChanged()
    }

    fun getTransactionGroupIndex(): Int = transactionGroupIndex

    /**
     * Counts only TransactionItem children and leaves out the date headers.
     */
    fun getTransactionCount(): Int {
        return expandableList.groups[transactionGroupIndex].getItems().count {
            it is TransactionItem
        }
    }

    /**
     * A ShowMoreItem or a date header counts as a child, so this is true only when both groups are
     * completely empty.
     */
    fun areGroupsEmpty(): Boolean {
        return expandableList.groups[blockedGroupIndex].getItemCount() == 0 &&
                expandableList.groups[transactionGroupIndex].getItemCount() == 0
    }

    /**
     * Reports whether either section is still loading, not any expansion state.
     */
    fun isAnyGroupExpanded(): Boolean {
        val blockedGroup = expandableList.groups[blockedGroupIndex] as BlockedAmountSection
        val transactionGroup = expandableList.groups[transactionGroupIndex] as TransactionSection

        return blockedGroup.isLoading() || transactionGroup.isLoading()
    }

    companion object {
        /**
         * These ids are returned by getChildViewType and matched again in onCreateChildViewHolder,
         * onBindChildViewHolder and isChild.
         */
        private const val VIEW_TYPE_TRANSACTION_ITEM = 4
        private const val VIEW_TYPE_BLOCKED_ITEM = 5
        private const val VIEW_TYPE_DATE_ITEM = 7
        private const val VIEW_TYPE_SHOW_MORE = 11
    }
}
