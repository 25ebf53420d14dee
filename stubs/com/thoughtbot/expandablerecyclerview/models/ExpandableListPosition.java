// Stand-in for thoughtbot expandable-recycler-view (com.thoughtbot:expandablerecyclerview): models.ExpandableListPosition.
package com.thoughtbot.expandablerecyclerview.models;

/** A row of the flat list: a group header (GROUP) or a child (CHILD) of group groupPos. */
public class ExpandableListPosition {
  public static final int CHILD = 1;
  public static final int GROUP = 2;

  public int groupPos;
  /** Index of the child in its group; -1 for a group header. */
  public int childPos;
  public int flatListPos;
  public int type;

  public ExpandableListPosition(int type, int groupPos, int childPos, int flatListPos) {
    this.type = type;
    this.groupPos = groupPos;
    this.childPos = childPos;
    this.flatListPos = flatListPos;
  }
}
