/*
 * Binds an inflated loading_screen tree to two required children, a RelativeLayout and a
 * LoadingView, beneath a RelativeLayout root. inflate creates the tree and hands it to bind, which
 * looks up both ids in order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lordeto.identomat.subfragments.views.LoadingView;

import ge.lb.mobilebank.R;


public final class LoadingScreenBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout contentLayout;

  public final LoadingView loadingView;

  private LoadingScreenBinding(RelativeLayout rootView, RelativeLayout contentLayout,
      LoadingView loadingView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static LoadingScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attaching, if requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingScreenBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.i0;
      RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // k0 is a LoadingView in this layout but a LinearLayout in CameraContainerBinding and
      // FaceCaptureBinding2; each binding's cast follows its own layout only.
      id = R.id.k0;
      LoadingView loadingView = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LoadingScreenBinding((RelativeLayout) rootView, contentLayout, loadingView);
    }
    // Example: if i0 is found but k0 is not, id is R.id.k0 and the message ends with id/k0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
