/*
 * Gives typed access to the six required views of activity_iban_share, among them the ivQR image
 * and the two text views for the IBAN. Both inflate overloads load the layout and route its root
 * through bind. bind checks every id in order and throws at the first absent one; otherwise it
 * calls the private constructor, and getRoot later returns that same root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class IbanShareBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView from the AndroidX cardview library; the layout must use it, or a subclass, at
   * cvLayout for the cast in bind to succeed.
   */
  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView tvIbanTitle;

  private IbanShareBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLayout,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivQR, @NonNull Toolbar toolbar,
      @NonNull TextView tvIban, @NonNull TextView tvIbanTitle) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.ivAvatar = ivAvatar;
    this.ivQR = ivQR;
    this.toolbar = toolbar;
    this.tvIban = tvIban;
    this.tvIbanTitle = tvIbanTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this path never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, LayoutInflater would
    // return parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_iban_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view. For
    // example, with ivQR absent, cvLayout and ivAvatar pass and the message names ivQR.
    missingId: {
      id = R.id.cvLayout;
      CardView cvLayout = (CardView) rootView.findViewById(id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = (ImageView) rootView.findViewById(id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIban;
      TextView tvIban = (TextView) rootView.findViewById(id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tvIbanTitle;
      TextView tvIbanTitle = (TextView) rootView.findViewById(id);
      if (tvIbanTitle == null) {
        break missingId;
      }

      // The root cast requires activity_iban_share to have a ConstraintLayout as its top view; any
      // other class throws ClassCastException here.
      return new IbanShareBinding((ConstraintLayout) rootView, cvLayout, ivAvatar, ivQR, toolbar,
          tvIban, tvIbanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
