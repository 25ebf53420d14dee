/*
 * Gives typed access to the two views of the activity_select_card layout, a RecyclerView and a
 * Toolbar, under a ConstraintLayout root. inflate builds the layout and passes its root to bind.
 * bind throws a NullPointerException naming the first ID it cannot find; otherwise it returns a
 * new instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class SelectCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final Toolbar toolbar;

  private SelectCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCards,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvCards = rvCards;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rvCards;
      RecyclerView rvCards = (RecyclerView) rootView.findViewById(id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectCardBinding((ConstraintLayout) rootView, rvCards, toolbar);
    }
    // If rvCards is missing, toolbar is never looked up, and only rvCards is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
