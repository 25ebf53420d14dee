/*
 * Gives typed access to the views of fragment_debit_card_renewal: a submit button, a name input, a
 * card design image, four texts and two guidelines. inflate creates the view tree and passes its
 * root to bind. bind looks up nine ids in order and aborts with a NullPointerException naming the
 * first one it cannot find. A binding it returns therefore has all nine fields set, plus the root
 * exposed by getRoot.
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
import androidx.constraintlayout.widget.Guideline;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.UnderlineEditText;

public final class DebitCardRenewalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final UnderlineEditText nameInput;

  @NonNull
  public final ImageView cardDesignImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView limitsText;

  @NonNull
  public final TextView cardTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView withdrawLimitText;

  private DebitCardRenewalBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull Guideline endGuideline, @NonNull UnderlineEditText nameInput,
      @NonNull ImageView cardDesignImage, @NonNull Guideline startGuideline,
      @NonNull TextView limitsText, @NonNull TextView cardTitleText, @NonNull TextView titleText,
      @NonNull TextView withdrawLimitText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.endGuideline = endGuideline;
    this.nameInput = nameInput;
    this.cardDesignImage = cardDesignImage;
    this.startGuideline = startGuideline;
    this.limitsText = limitsText;
    this.cardTitleText = cardTitleText;
    this.titleText = titleText;
    this.withdrawLimitText = withdrawLimitText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debit_card_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardRenewalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.etNameOnCard;
      UnderlineEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.ivCardDesign;
      ImageView cardDesignImage = rootView.findViewById(id);
      if (cardDesignImage == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvCardLimits;
      TextView limitsText = rootView.findViewById(id);
      if (limitsText == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView cardTitleText = rootView.findViewById(id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawLimit;
      TextView withdrawLimitText = rootView.findViewById(id);
      if (withdrawLimitText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw after all
      // lookups succeed.
      return new DebitCardRenewalBinding((ConstraintLayout) rootView, submitButton, endGuideline,
          nameInput, cardDesignImage, startGuideline, limitsText, cardTitleText, titleText,
          withdrawLimitText);
    }
    // Reached only through a break. It looks up the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
