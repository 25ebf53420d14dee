// Stand-in for thoughtbot expandable-recycler-view (com.thoughtbot:expandablerecyclerview): MultiTypeExpandableRecyclerViewAdapter.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * An ExpandableRecyclerViewAdapter whose rows may have several view types: subclasses give
 * getGroupViewType/getChildViewType and say through isGroup/isChild which types are which.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
    extends ExpandableRecyclerViewAdapter<GVH, CVH> {

  public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
    super(groups);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (isGroup(viewType)) {
      GVH gvh = onCreateGroupViewHolder(parent, viewType);
      gvh.setOnGroupClickListener(this);
      return gvh;
    } else if (isChild(viewType)) {
      return onCreateChildViewHolder(parent, viewType);
    }
    throw new IllegalArgumentException("viewType is not valid");
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExpandableListPosition listPos = expandableList.getUnflattenedPosition(position);
    ExpandableGroup group = expandableList.getExpandableGroup(listPos);
    int viewType = getItemViewType(position);
    if (isGroup(viewType)) {
      bindGroup((GVH) holder, position, group);
    } else if (isChild(viewType)) {
      onBindChildViewHolder((CVH) holder, position, group, listPos.childPos);
    }
  }

  @Override
  public int getItemViewType(int position) {
    ExpandableListPosition listPos = expandableList.getUnflattenedPosition(position);
    ExpandableGroup group = expandableList.getExpandableGroup(listPos);
    switch (listPos.type) {
      case ExpandableListPosition.GROUP:
        return getGroupViewType(position, group);
      case ExpandableListPosition.CHILD:
        return getChildViewType(position, group, listPos.childPos);
      default:
        return listPos.type;
    }
  }

  public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
    return ExpandableListPosition.CHILD;
  }

  public int getGroupViewType(int position, ExpandableGroup group) {
    return ExpandableListPosition.GROUP;
  }

  public boolean isGroup(int viewType) {
    return viewType == ExpandableListPosition.GROUP;
  }

  public boolean isChild(int viewType) {
    return viewType == ExpandableListPosition.CHILD;
  }
}
