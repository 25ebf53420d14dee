// Stand-in for thoughtbot expandable-recycler-view (com.thoughtbot:expandablerecyclerview): models.ExpandableList.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * The groups and one expanded flag per group, mapped onto the flat list of rows: each group is
 * its header row, followed by its children while it is expanded.
 */
public class ExpandableList {
  public List<? extends ExpandableGroup> groups;
  public boolean[] expandedGroupIndexes;

  public ExpandableList(List<? extends ExpandableGroup> groups) {
    this.groups = groups;
    this.expandedGroupIndexes = new boolean[groups.size()];
  }

  private int numberOfVisibleItemsInGroup(int group) {
    return expandedGroupIndexes[group] ? groups.get(group).getItemCount() + 1 : 1;
  }

  public int getVisibleItemCount() {
    int count = 0;
    for (int i = 0; i < groups.size(); i++) {
      count += numberOfVisibleItemsInGroup(i);
    }
    return count;
  }

  public ExpandableListPosition getUnflattenedPosition(int flPos) {
    int adapted = flPos;
    for (int i = 0; i < groups.size(); i++) {
      int visible = numberOfVisibleItemsInGroup(i);
      if (adapted == 0) {
        return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flPos);
      } else if (adapted < visible) {
        return new ExpandableListPosition(ExpandableListPosition.CHILD, i, adapted - 1, flPos);
      }
      adapted -= visible;
    }
    throw new IllegalStateException("Unknown state: position " + flPos);
  }

  /** Flat position of the header of group groupIndex. */
  public int getFlattenedGroupIndex(int groupIndex) {
    int pos = 0;
    for (int i = 0; i < groupIndex; i++) {
      pos += numberOfVisibleItemsInGroup(i);
    }
    return pos;
  }

  public int getFlattenedGroupIndex(ExpandableListPosition listPosition) {
    return getFlattenedGroupIndex(listPosition.groupPos);
  }

  public int getFlattenedGroupIndex(ExpandableGroup group) {
    return getFlattenedGroupIndex(groups.indexOf(group));
  }

  public ExpandableGroup getExpandableGroup(ExpandableListPosition listPosition) {
    return groups.get(listPosition.groupPos);
  }
}
