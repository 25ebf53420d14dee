package ge.lb.mobilebank.presentation.main.transactions.adapter

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import d.j.a.c_2
import d.j.a.f.a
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
    groups: List<d.j.a.e.a<out Parcelable>>,
    private val showAll: Boolean,
    private var showMoreListener: ShowMoreItem.ShowMoreListener? = null,
) : c_2<GroupsHeaderItem.ViewHolder, a>(groups) {

    init {
        // Both groups start expanded; the flags line up with the blocked group at index 0 and the
        // transaction group at index 1.
        p_3.b = booleanArrayOf(true, true)
    }

    private val blockedGroupIndex = 0
    private val transactionGroupIndex = 1

    private val blockedPreviewLimit = 2

    override fun i(parent: ViewGroup, type: Int): GroupsHeaderItem.ViewHolder {
        return GroupsHeaderItem.FACTORY.create(parent)
    }

    override fun g(holder: GroupsHeaderItem.ViewHolder, groupPosition: Int, group: d.j.a.e.a<*>?) {
        val section = group as SectionBase<*>

        val items = section.b()
        val hasItems = items.isNotEmpty()

        // The section header's toggle is shown only when the section has items and the list is not
        // already in show-all mode.
        section.bind(
            holder = holder,
            show = hasItems && !showAll,
        )
    }

    /**
     * Any child type other than the four listed throws, so a new item kind needs a view type here,
     * a holder in h, a bind branch in f and an entry in n.
     */
    override fun l(groupPosition: Int, group: d.j.a.e.a<*>, childPosition: Int): Int {
        val item = group.b()[childPosition] as Parcelable

        return when (item) {
            is TransactionItem -> VIEW_TYPE_TRANSACTION_ITEM
            is BlockedAmountItem -> VIEW_TYPE_BLOCKED_ITEM
            is TransactionDateItem -> VIEW_TYPE_DATE_ITEM
            is ShowMoreItem -> VIEW_TYPE_SHOW_MORE
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    override fun h(parent: ViewGroup, type: Int): a {
        return when (type) {
            VIEW_TYPE_TRANSACTION_ITEM -> TransactionItem.create(parent)
            VIEW_TYPE_BLOCKED_ITEM -> BlockedAmountItem.create(parent)
            VIEW_TYPE_DATE_ITEM -> TransactionDateItem.create(parent)
            VIEW_TYPE_SHOW_MORE -> ShowMoreItem.factory.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    override fun f(
        holder: a?,
        groupPosition: Int,
        group: d.j.a.e.a<*>,
        childPosition: Int
    ) {
        val viewType = l(groupPosition, group, childPosition)

        when (viewType) {
            VIEW_TYPE_TRANSACTION_ITEM -> {
                val item = group.b()[childPosition] as TransactionItem
                item.bindWithListener(holder as TransactionItem.TransactionViewHolder, listener)
            }

            VIEW_TYPE_BLOCKED_ITEM -> {
                val item = group.b()[childPosition] as BlockedAmountItem
                item.bind(holder as BlockedAmountItem.BlockedAmountViewHolder, listener)
            }

            VIEW_TYPE_DATE_ITEM -> {
                val item = group.b()[childPosition] as TransactionDateItem
                item.bindTransactionDate(holder as TransactionDateItem.TransactionDateViewHolder)
            }

            VIEW_TYPE_SHOW_MORE -> {
                val item = group.b()[childPosition] as ShowMoreItem
                // Throws when no show-more listener was passed, so a show-more row must never be
                // added without one.
                item.bind(holder as ShowMoreItem.ShowMoreViewHolder, showMoreListener!!)
            }
        }
    }

    override fun n(type: Int): Boolean = type in listOf(
        VIEW_TYPE_TRANSACTION_ITEM,
        VIEW_TYPE_BLOCKED_ITEM,
        VIEW_TYPE_DATE_ITEM,
        VIEW_TYPE_SHOW_MORE
    )

    override fun c(groupPosition: Int): Boolean = true


    @SuppressLint("NotifyDataSetChanged")
    fun addTransactions(newGroups: List<Pair<String, List<TransactionItem>>>) {
        // Nothing is appended to an empty section; the date lookup below needs an existing date
        // header, and if none exists the cast of null throws.
        if (p_3.a[transactionGroupIndex].b().isEmpty()) return

        val lastDateItem = p_3.a[transactionGroupIndex].b().lastOrNull { it is TransactionDateItem } as TransactionDateItem

        // The first new group continues under the last date header when it has the same date
        val groupsToAppend = if (lastDateItem.date.formatDayMonthYear() == newGroups.first().first) {
            p_3.a[transactionGroupIndex].b().addAll(newGroups.first().second)
            newGroups.drop(1)
        } else {
            newGroups
        }

        groupsToAppend.forEach {
            p_3.a[getTransactionGroupIndex()].b().add(TransactionDateItem(it.first.parseDayMonthYearSeconds()))
            p_3.a[getTransactionGroupIndex()].b().addAll(it.second)
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBlockedAmounts(items: List<BlockedAmountItem>) {
        val section = p_3.a[blockedGroupIndex] as BlockedAmountSection

        section.clearLoading()
        section.b().clear()

        // In preview mode only the first two blocked amounts are shown, followed by a show-more
        // row; with two or fewer, or in show-all mode, all of them are listed and no show-more row
        // is added.
        if (!showAll && items.size > blockedPreviewLimit) {
            section.b().addAll(items.take(blockedPreviewLimit))
            p_3.a[blockedGroupIndex].b().add(ShowMoreItem(0))
        } else {
            section.b().addAll(items)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTransactions(transactionDates: List<Pair<String, List<TransactionItem>>>) {
        val section = p_3.a[transactionGroupIndex] as TransactionSection
        section.clearLoading()
        section.b().clear()
        // Each day is written as a date header followed by that day's transactions, which is the
        // order addTransactions relies on to find the last header.
        transactionDates.forEach{
            p_3.a[getTransactionGroupIndex()].b().add(TransactionDateItem(it.first.parseDayMonthYearSeconds()))
            section.b().addAll(it.second)
        }
        notifyDataSetChanged()
    }

    fun getTransactionGroupIndex(): Int = transactionGroupIndex

    fun getTransactionCount(): Int {
        // Date headers are excluded, so this counts transactions only.
        return p_3.a[transactionGroupIndex].b().count {
            it is TransactionItem
        }
    }

    fun areGroupsEmpty(): Boolean {
        return p_3.a[blockedGroupIndex].a() == 0 &&
                p_3.a[transactionGroupIndex].a() == 0
    }

    /**
     * The result reflects the loading state of the two sections, not whether either group is
     * expanded.
     */
    fun isAnyGroupExpanded(): Boolean {
        val blockedGroup = p_3.a[blockedGroupIndex] as BlockedAmountSection
        val transactionGroup = p_3.a[transactionGroupIndex] as TransactionSection

        return blockedGroup.isLoading() || transactionGroup.isLoading()
    }

    companion object {
        /**
         * These values must stay distinct from each other and from the header view type.
         */
        private const val VIEW_TYPE_TRANSACTION_ITEM = 4
        private const val VIEW_TYPE_BLOCKED_ITEM = 5
        private const val VIEW_TYPE_DATE_ITEM = 7
        private const val VIEW_TYPE_SHOW_MORE = 11
    }
}
