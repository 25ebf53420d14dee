/*
 * Binds an inflated result_screen tree to ten required children, three ImageViews, six TextViews
 * and one RelativeLayout, under a RelativeLayout root. inflate builds the tree from
 * R.layout.result_screen and passes it to bind. bind looks each child up by id in a fixed order
 * and returns a fully populated binding or throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

public final class ResultScreenBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final ImageView frontImage;

  public final ImageView backImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView messageText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView footerText;

  public final ImageView logoImage;

  private ResultScreenBinding(RelativeLayout rootView, RelativeLayout container,
      ImageView frontImage, ImageView backImage, TextView titleText, TextView subtitleText,
      TextView messageText, TextView statusText, TextView detailText, TextView footerText,
      ImageView logoImage) {
    this.rootView = rootView;
    this.container = container;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.logoImage = logoImage;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ResultScreenBinding inflate(LayoutInflater inflater) {
    // Neither a parent nor attachment; the caller adds getRootView() to its container.
    return inflate(inflater, null, false);
  }

  public static ResultScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind casts; a non-null parent
    // still provides its LayoutParams.
    View root = inflater.inflate(R.layout.result_screen, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultScreenBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Example: with e and t0 present and u0 absent, the break leaves id at R.id.u0, so the later
    // lookups for F0 through T0 never run.
    missingId: {
      id = R.id.e;
      RelativeLayout container = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.t0;
      ImageView frontImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.u0;
      ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.H0;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.I0;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.J0;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // K0 and L0 are TextViews here as in ContactFormBinding, and K0 is a TextView in
      // TitleBarBinding too.
      id = R.id.K0;
      TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // T0 is the last lookup, so it is reported only when every earlier id was found.
      id = R.id.T0;
      ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Positional arguments: the three ImageViews and six TextViews must sit in constructor
      // order, since a swap between same-typed views compiles but binds the wrong field.
      return new ResultScreenBinding((RelativeLayout) rootView, container, frontImage, backImage,
          titleText, subtitleText, messageText, statusText, detailText, footerText, logoImage);
    }
    // getResourceName gives the package:id/entry name and throws Resources.NotFoundException if id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
