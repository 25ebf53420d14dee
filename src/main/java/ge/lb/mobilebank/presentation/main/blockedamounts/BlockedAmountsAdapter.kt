package ge.lb.mobilebank.presentation.main.blockedamounts

import android.view.ViewGroup
import d.j.a.c_2
import d.j.a.f.a
import ge.lb.mobilebank.presentation.main.feed.GroupsHeaderItem
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import ge.lb.mobilebank.presentation.main.home.section.BlockedAmountSection
import ge.lb.mobilebank.presentation.main.home.section.SectionBase

class BlockedAmountsAdapter(
    groups: List<BlockedAmountsGroup>,
    private val listener: TransactionActionListener
) : c_2<GroupsHeaderItem.ViewHolder, a>(groups) {

    /**
     * Runs before the items property below is initialised, so each group is handed to k without
     * touching items.
     */
    init {
        groups.forEach {
            k(it)
        }
    }

    private val items: MutableList<BlockedAmountSection> = mutableListOf()

    override fun c(index: Int): Boolean {
        return true
    }

    override fun h(parent: ViewGroup, index: Int): a {
        return BlockedAmountItemBinder.Factory.createViewHolder(parent)
    }

    override fun i(parent: ViewGroup, index: Int): GroupsHeaderItem.ViewHolder {
        return GroupsHeaderItem.FACTORY.create(parent)
    }

    /**
     * Assumes every section is a SectionBase holding BlockedAmountsItem children; any other type
     * fails the casts.
     */
    override fun f(holder: a, index: Int, section: d.j.a.e.a<*>?, childIndex: Int) {
        val item = (section as SectionBase<*>).b()[childIndex] as BlockedAmountsItem
        BlockedAmountItemBinder(item, listener).bindViewHolder(holder as BlockedAmountItemBinder.ItemViewHolder)
    }

    /**
     * Headers are always bound expanded with loading cleared, since every group here is shown
     * open.
     */
    override fun g(holder: GroupsHeaderItem.ViewHolder, index: Int, section: d.j.a.e.a<*>?) {
        (section as SectionBase<*>).apply {
            clearLoading()
            bind(holder, true, isExpanded = true)
        }
    }
}
