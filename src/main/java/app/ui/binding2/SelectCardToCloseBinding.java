/*
 * Binds the activity_select_card_to_close layout, rooted in a ConstraintLayout, to public final
 * fields holding its submit button, card list, info icon, two info texts and two plain views.
 * inflate builds the layout and hands its root to bind, which finds each view by id in turn and
 * throws on the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class SelectCardToCloseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final TextView tvCardLimitDetailedInfo;

  @NonNull
  public final TextView tvCardLimitInfo;

  /**
   * Bound to the view whose id is R.id.view; the field name follows that id.
   */
  @NonNull
  public final View view;

  private SelectCardToCloseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView cardsList, @NonNull View divider, @NonNull ImageView icInfo,
      @NonNull TextView tvCardLimitDetailedInfo, @NonNull TextView tvCardLimitInfo,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardsList = cardsList;
    this.divider = divider;
    this.icInfo = icInfo;
    this.tvCardLimitDetailedInfo = tvCardLimitDetailedInfo;
    this.tvCardLimitInfo = tvCardLimitInfo;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Only this overload exists here, so callers always pass a parent argument; with attachToParent
   * true it must be non-null or addView throws.
   */
  @NonNull
  public static SelectCardToCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_card_to_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCardToCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next; a null result breaks out with id set to
    // the missing view's id.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardsList;
      RecyclerView cardsList = rootView.findViewById(id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icInfo;
      ImageView icInfo = rootView.findViewById(id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.tvCardLimitDetailedInfo;
      TextView tvCardLimitDetailedInfo = rootView.findViewById(id);
      if (tvCardLimitDetailedInfo == null) {
        break missingId;
      }

      id = R.id.tvCardLimitInfo;
      TextView tvCardLimitInfo = rootView.findViewById(id);
      if (tvCardLimitInfo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All seven lookups have passed; the root is cast only now, so a root other than a
      // ConstraintLayout fails with ClassCastException at this point.
      return new SelectCardToCloseBinding((ConstraintLayout) rootView, btnSubmit, cardsList,
          divider, icInfo, tvCardLimitDetailedInfo, tvCardLimitInfo, view);
    }
    // The reported name comes from the id of the first failed check, for example one ending in
    // id/cardsList if that list is absent while btnSubmit is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
