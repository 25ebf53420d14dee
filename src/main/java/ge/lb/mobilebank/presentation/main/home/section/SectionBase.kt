/*
 * Expandable group that also owns a header item built from the same title. That header's visible
 * flag serves as the section's loading state: showLoading sets it, clearLoading clears it and
 * isLoading reads it. bind passes all of its display flags straight to the header's bindHeader.
 */
package ge.lb.mobilebank.presentation.main.home.section

import android.os.Parcelable
import ge.lb.mobilebank.presentation.main.feed.GroupsHeaderItem

open class SectionBase<T: Parcelable>(
    title: String?,
    items: List<T>
) : com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<T>(title, items) {
    private val listItems: GroupsHeaderItem = GroupsHeaderItem(title)

    fun clearLoading(){
        listItems.visible = false
    }

    fun showLoading(){
        listItems.visible = true
    }

    fun isLoading(): Boolean{
        return listItems.visible
    }

    fun bind(viewHolder: GroupsHeaderItem.ViewHolder,
             shouldBeDisplayed: Boolean,
             showBlockTitle: Boolean = false,
             showTransactionCount: Boolean = false,
             showMod: Boolean = false
    ){
        listItems.bindHeader(viewHolder, shouldBeDisplayed, showBlockTitle, showTransactionCount, showMod)
    }

}
