/*
 * Wraps the activity_authorization_easy_methods layout and exposes the FrameLayout found under
 * flContent as the content field. Both inflate overloads end in bind. bind checks for flContent
 * and then casts the root to ConstraintLayout, so the layout's outermost view must be of that
 * type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class AuthorizationEasyMethodsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  private AuthorizationEasyMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationEasyMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationEasyMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent, while a non-null
    // parent still supplies layout parameters; the root is then added by hand, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_authorization_easy_methods, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationEasyMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new AuthorizationEasyMethodsBinding((ConstraintLayout) rootView, content);
    }
    // getResourceName returns the package:type/entry form, so a missing flContent gives a message
    // ending in id/flContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
