/*
 * Binds an inflated contact_form tree to ten typed child views held in final fields, with the root
 * kept private. inflate creates the tree from R.layout.contact_form and forwards it to bind, and
 * bind can also run on a root inflated elsewhere. bind fetches each child by id in a fixed order,
 * stops at the first one not found and reports that id in a NullPointerException, so callers get
 * either a fully populated binding or none.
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
 * Binding for the layout inflated from R.layout.contact_form. All ten children are required, and none may
 * be left out of the layout without breaking bind.
 */
public final class ContactFormBinding {
  private final RelativeLayout rootView;

  public final ImageView iconImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final RelativeLayout rowLayout;

  public final TextView emailText;

  public final LinearLayout detailsLayout;

  public final TextView phoneText;

  public final TextView addressText;

  public final RelativeLayout actionLayout;

  public final TextView actionText;

  private ContactFormBinding(RelativeLayout rootView, ImageView iconImage, ImageView badgeImage,
      TextView nameText, RelativeLayout rowLayout, TextView emailText,
      LinearLayout detailsLayout, TextView phoneText, TextView addressText,
      RelativeLayout actionLayout, TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.rowLayout = rowLayout;
    this.emailText = emailText;
    this.detailsLayout = detailsLayout;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ContactFormBinding inflate(LayoutInflater inflater) {
    // Neither attached nor given a parent, so the root has no parent LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  public static ContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, not parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.contact_form, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactFormBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in the listed order, so when several views are missing only the first is
    // reported. Example: with both K0 and Q0 absent, control breaks at K0 and the message names
    // K0.
    missingId: {
      id = R.id.d;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // If the view found for an id has a different type than the cast, bind throws
      // ClassCastException rather than the missing-view NullPointerException.
      id = R.id.l;
      ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.m;
      TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.s;
      RelativeLayout rowLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.t;
      TextView emailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.n0;
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView phoneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView addressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.P0;
      RelativeLayout actionLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.Q0;
      TextView actionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order; swapping two
      // same-typed views, such as two of the TextViews, would compile yet wire the wrong fields.
      return new ContactFormBinding((RelativeLayout) rootView, iconImage, badgeImage, nameText,
          rowLayout, emailText, detailsLayout, phoneText, addressText, actionLayout, actionText);
    }
    // getResourceName returns the full package:id/entry name of the missing view and throws
    // Resources.NotFoundException if id itself is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
