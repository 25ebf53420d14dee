/*
 * Adapts a list of BlockedAmountsGroup sections to the expandable RecyclerView, using
 * GroupsHeaderItem holders for headers and BlockedAmountItemBinder holders for rows. Binding casts
 * each group to SectionBase and each child to BlockedAmountsItem, so every group passed in must be
 * a SectionBase holding BlockedAmountsItem entries.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts

import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import ge.lb.mobilebank.presentation.main.feed.GroupsHeaderItem
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import ge.lb.mobilebank.presentation.main.home.section.BlockedAmountSection
import ge.lb.mobilebank.presentation.main.home.section.SectionBase

class BlockedAmountsAdapter(
    groups: List<BlockedAmountsGroup>,
    private val listener: TransactionActionListener
) : MultiTypeExpandableRecyclerViewAdapter<GroupsHeaderItem.ViewHolder, ChildViewHolder>(groups) {

    init {
        // Each group is toggled once at construction, and isGroupExpanded below reports every
        // index as expanded, so every group's children are treated as shown.
        groups.forEach {
            toggleGroup(it)
        }
    }

    private val items: MutableList<BlockedAmountSection> = mutableListOf()

    override fun isGroupExpanded(index: Int): Boolean {
        return true
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, index: Int): ChildViewHolder {
        return BlockedAmountItemBinder.Factory.createViewHolder(parent)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, index: Int): GroupsHeaderItem.ViewHolder {
        return GroupsHeaderItem.create(parent)
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, index: Int, section: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?, childIndex: Int) {
        // childIndex indexes the section's own item list; a new binder is made on every bind, so
        // the click listener always captures the item currently in that row.
        val item = (section as SectionBase<*>).getItems()[childIndex] as BlockedAmountsItem
        BlockedAmountItemBinder(item, listener).bindViewHolder(holder as BlockedAmountItemBinder.ItemViewHolder)
    }

    override fun onBindGroupViewHolder(holder: GroupsHeaderItem.ViewHolder, index: Int, section: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>?) {
        (section as SectionBase<*>).apply {
            // The section's loading state is cleared before its header is bound.
            clearLoading()
            bind(holder, true)
        }
    }
}
