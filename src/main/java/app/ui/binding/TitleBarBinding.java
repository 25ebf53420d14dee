/*
 * Binds an inflated title_bar tree to a RelativeLayout and a TextView under a RelativeLayout root.
 * inflate creates the tree from R.layout.title_bar and passes it to bind, which finds both ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

public final class TitleBarBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout contentLayout;

  public final TextView labelText;

  private TitleBarBinding(RelativeLayout rootView, RelativeLayout contentLayout,
      TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static TitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBarBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.b;
      RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // K0 is a TextView here and in ContactFormBinding and ResultScreenBinding.
      id = R.id.K0;
      TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, contentLayout, labelText);
    }
    // Example: if b is missing, id is R.id.b and K0 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
