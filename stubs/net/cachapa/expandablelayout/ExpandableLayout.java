// Stand-in for cachapa ExpandableLayout (net.cachapa.expandablelayout:expandablelayout).
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that shows its content while expanded and is gone while collapsed. It starts
 * collapsed and changes state at once (no animation).
 */
public class ExpandableLayout extends FrameLayout {

  public interface State {
    int COLLAPSED = 0;
    int COLLAPSING = 1;
    int EXPANDING = 2;
    int EXPANDED = 3;
  }

  public interface OnExpansionUpdateListener {
    /** expansionFraction is 0 when collapsed and 1 when expanded; state is one of {@link State}. */
    void onExpansionUpdate(float expansionFraction, int state);
  }

  private boolean expanded;
  private OnExpansionUpdateListener listener;

  public ExpandableLayout(Context context) {
    this(context, null);
  }

  public ExpandableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void toggle() {
    toggle(true);
  }

  public void toggle(boolean animate) {
    setExpanded(!expanded, animate);
  }

  public void expand() {
    setExpanded(true, true);
  }

  public void collapse() {
    setExpanded(false, true);
  }

  public void setExpanded(boolean expand) {
    setExpanded(expand, true);
  }

  public void setExpanded(boolean expand, boolean animate) {
    if (expand == expanded) return;
    expanded = expand;
    setVisibility(expand ? VISIBLE : GONE);
    if (listener != null) {
      listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
    }
  }

  public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
    this.listener = listener;
  }
}
