/*
 * Wraps one inflated camera_container view tree and gives direct access to its eight required
 * child views through final fields. inflate builds the tree from R.layout.camera_container and
 * passes its root to bind, while bind can also be called on a root inflated elsewhere. bind
 * resolves each child by id in a fixed order and constructs an instance only when every lookup
 * succeeds, throwing otherwise. The root stays private behind getRootView, and no state is shared
 * between instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.lordeto.identomat.subfragments.views.LoadingView;

import ge.lb.mobilebank.R;


/**
 * Binding for the layout from R.layout.camera_container. Its fragmentContainer hosts child fragments, so it
 * must exist before any fragment transaction targets it.
 */
public final class CameraContainerBinding {
  private final RelativeLayout rootView;

  public final ImageView logoImage;

  public final TextView titleText;

  public final FragmentContainerView fragmentContainer;

  public final RelativeLayout headerLayout;

  public final TextView subtitleText;

  public final LinearLayout buttonsLayout;

  public final LoadingView loadingView;

  public final ImageView helpImage;

  private CameraContainerBinding(RelativeLayout rootView, ImageView logoImage, TextView titleText,
      FragmentContainerView fragmentContainer, RelativeLayout headerLayout, TextView subtitleText,
      LinearLayout buttonsLayout, LoadingView loadingView, ImageView helpImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.buttonsLayout = buttonsLayout;
    this.loadingView = loadingView;
    this.helpImage = helpImage;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static CameraContainerBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take LayoutParams from and nothing is
    // attached, so the caller must add getRootView() to a container itself.
    return inflate(inflater, null, false);
  }

  public static CameraContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root instead of parent, which bind needs; parent, when non-null, still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.camera_container, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraContainerBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A missing view breaks out of this block with id still holding its id. Example: if l and m
    // are found but Q is not, control jumps past the remaining lookups with id equal to R.id.Q.
    missingId: {
      id = R.id.l;
      ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.m;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Q;
      FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.i0;
      RelativeLayout headerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.k0;
      LinearLayout buttonsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.l0;
      LoadingView loadingView = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.k1;
      ImageView helpImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new CameraContainerBinding((RelativeLayout) rootView, logoImage, titleText, fragmentContainer, headerLayout, subtitleText, buttonsLayout, loadingView, helpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
