// Stand-in for thoughtbot expandable-recycler-view (com.thoughtbot:expandablerecyclerview): ExpandableRecyclerViewAdapter.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over groups: each group is a header row followed, while it is expanded,
 * by its children. Groups start collapsed; a click on a header toggles its group.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
    extends RecyclerView.Adapter implements OnGroupClickListener {

  protected ExpandableList expandableList;
  // Only a group click listener can be set here, whereas the library's adapter also takes a
  // listener told of each expand and collapse, and saves and restores the expanded flags through
  // onSaveInstanceState and onRestoreInstanceState.
  private OnGroupClickListener groupClickListener;

  public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
    this.expandableList = new ExpandableList(groups);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case ExpandableListPosition.GROUP:
        GVH gvh = onCreateGroupViewHolder(parent, viewType);
        gvh.setOnGroupClickListener(this);
        return gvh;
      case ExpandableListPosition.CHILD:
        return onCreateChildViewHolder(parent, viewType);
      default:
        throw new IllegalArgumentException("viewType is not valid");
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExpandableListPosition listPos = expandableList.getUnflattenedPosition(position);
    ExpandableGroup group = expandableList.getExpandableGroup(listPos);
    switch (listPos.type) {
      case ExpandableListPosition.GROUP:
        bindGroup((GVH) holder, position, group);
        break;
      case ExpandableListPosition.CHILD:
        onBindChildViewHolder((CVH) holder, position, group, listPos.childPos);
        break;
    }
  }

  void bindGroup(GVH holder, int position, ExpandableGroup group) {
    onBindGroupViewHolder(holder, position, group);
    if (isGroupExpanded(group)) {
      holder.expand();
    } else {
      holder.collapse();
    }
  }

  @Override
  public int getItemCount() {
    return expandableList.getVisibleItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    return expandableList.getUnflattenedPosition(position).type;
  }

  @Override
  public boolean onGroupClick(int flatPos) {
    if (groupClickListener != null) {
      groupClickListener.onGroupClick(flatPos);
    }
    return toggleGroup(flatPos);
  }

  /** Expands or collapses the group whose header is at flatPos; returns whether it was expanded. */
  public boolean toggleGroup(int flatPos) {
    ExpandableListPosition listPos = expandableList.getUnflattenedPosition(flatPos);
    boolean expanded = expandableList.expandedGroupIndexes[listPos.groupPos];
    setExpanded(listPos.groupPos, !expanded);
    return expanded;
  }

  public boolean toggleGroup(ExpandableGroup group) {
    int groupIndex = expandableList.groups.indexOf(group);
    boolean expanded = expandableList.expandedGroupIndexes[groupIndex];
    setExpanded(groupIndex, !expanded);
    return expanded;
  }

  private void setExpanded(int groupIndex, boolean expand) {
    expandableList.expandedGroupIndexes[groupIndex] = expand;
    int header = expandableList.getFlattenedGroupIndex(groupIndex);
    int count = expandableList.groups.get(groupIndex).getItemCount();
    notifyItemChanged(header);
    if (count > 0) {
      if (expand) {
        notifyItemRangeInserted(header + 1, count);
      } else {
        notifyItemRangeRemoved(header + 1, count);
      }
    }
  }

  public boolean isGroupExpanded(int flatPos) {
    return expandableList.expandedGroupIndexes[expandableList.getUnflattenedPosition(flatPos).groupPos];
  }

  public boolean isGroupExpanded(ExpandableGroup group) {
    return expandableList.expandedGroupIndexes[expandableList.groups.indexOf(group)];
  }

  public void setOnGroupClickListener(OnGroupClickListener listener) {
    this.groupClickListener = listener;
  }

  public List<? extends ExpandableGroup> getGroups() {
    return expandableList.groups;
  }

  public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

  public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

  public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);
}
