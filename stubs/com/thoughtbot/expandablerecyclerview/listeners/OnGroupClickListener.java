// Stand-in for thoughtbot expandable-recycler-view (com.thoughtbot:expandablerecyclerview): listeners.OnGroupClickListener.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
  /** Called when the group header at flat position flatPos is clicked; returns whether it was expanded. */
  boolean onGroupClick(int flatPos);
}
