/*
 * Binds the fragment_debit_card_details layout: a submit button, a name input, two
 * UnderlineSpinner fields and two Guideline views, all under a ConstraintLayout root. inflate
 * builds the view tree and hands its root to bind. bind looks each view up by id in a fixed order
 * and throws with the resource name of the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.UnderlineEditText;
import ge.lb.mobilebank.presentation.custom.UnderlineSpinner;

public final class DebitCardDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btnSubmit; the other fields also use ids that differ from their names:
   * end, etNameOnCard, spinnerAccounts and start.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final UnderlineEditText nameOnCardInput;

  @NonNull
  public final UnderlineSpinner methodSpinner;

  @NonNull
  public final UnderlineSpinner accountsSpinner;

  @NonNull
  public final Guideline startGuideline;

  private DebitCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull Guideline endGuideline,
      @NonNull UnderlineEditText nameOnCardInput, @NonNull UnderlineSpinner methodSpinner,
      @NonNull UnderlineSpinner accountsSpinner, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.endGuideline = endGuideline;
    this.nameOnCardInput = nameOnCardInput;
    this.methodSpinner = methodSpinner;
    this.accountsSpinner = accountsSpinner;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which is what bind
    // needs; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_debit_card_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // A Guideline counts as a required view too; removing end or start from the layout makes
      // bind throw.
      id = R.id.end;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.etNameOnCard;
      UnderlineEditText nameOnCardInput = rootView.findViewById(id);
      if (nameOnCardInput == null) {
        break missingId;
      }

      id = R.id.methodSpinner;
      UnderlineSpinner methodSpinner = rootView.findViewById(id);
      if (methodSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerAccounts;
      UnderlineSpinner accountsSpinner = rootView.findViewById(id);
      if (accountsSpinner == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root is not cast until this point, so a root that is not a ConstraintLayout passes
      // every lookup and then throws ClassCastException.
      return new DebitCardDetailsBinding((ConstraintLayout) rootView, submitButton, endGuideline,
          nameOnCardInput, methodSpinner, accountsSpinner, startGuideline);
    }
    // Only the first missing id in lookup order is reported; if btnSubmit and start are both
    // absent, the message names btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
