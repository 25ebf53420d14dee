/*
 * Binds an inflated summary tree to its child views, held in final public fields. inflate creates
 * the tree from R.layout.summary and hands the root to bind, which can also be called on a root
 * inflated elsewhere. bind resolves each id in a fixed order and builds the binding only once
 * every lookup succeeds, otherwise throwing a NullPointerException with the first missing id's
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the layout from R.layout.summary, with eight required children under a RelativeLayout
 * root.
 */
public final class SummaryBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final RelativeLayout bodyLayout;

  public final TextView bodyText;

  public final ImageView iconImage;

  public final LinearLayout footerLayout;

  public final ImageView arrowImage;

  public final TextView footerText;

  private SummaryBinding(RelativeLayout rootView, RelativeLayout headerLayout, TextView titleText,
      RelativeLayout bodyLayout, TextView bodyText, ImageView iconImage, LinearLayout footerLayout,
      ImageView arrowImage, TextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
    this.footerText = footerText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static SummaryBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRootView() to a container.
    return inflate(inflater, null, false);
  }

  public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.summary, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Example: if b, c, B and C resolve but U does not, id ends as R.id.U and the remaining
    // lookups for n0, M0 and N0 are skipped.
    missingId: {
      id = R.id.b;
      RelativeLayout headerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.c;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.B;
      RelativeLayout bodyLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.C;
      TextView bodyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.U;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // n0 is also a LinearLayout in ContactFormBinding; if the view found here has another type,
      // the cast throws ClassCastException.
      id = R.id.n0;
      LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.M0;
      ImageView arrowImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.N0;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments are positional; headerLayout and bodyLayout, or the TextViews titleText,
      // bodyText and footerText, could be swapped without a compile error.
      return new SummaryBinding((RelativeLayout) rootView, headerLayout, titleText, bodyLayout, bodyText, iconImage, footerLayout, arrowImage, footerText);
    }
    // The message gets the full package:id/entry name, ending id/U in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
