/*
 * Gives typed fields for the views of a card details layout, so callers can skip repeated id
 * lookups. The static bind method is the only way to get an instance. It searches a given root for
 * nineteen ids in a fixed order, casts each match to its declared widget class, and hands them all
 * to the private constructor. If an id is absent, bind throws instead of returning a partial
 * object, so every public field of a returned instance refers to a real view. The class has no way
 * to inflate, so callers pass a root view that already exists.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class CardDetailsBinding {
  /**
   * Root that bind searched; private, unlike the child view fields, and stored only after being
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowBenefits;

  @NonNull
  public final ConstraintLayout clCardBenefits;

  /**
   * Typed as LinearLayout, so the layout must place that class, or a subclass, at this id or the
   * cast in bind throws.
   */
  @NonNull
  public final LinearLayout gPayWidgetContainer;

  /**
   * Typed as the narrower AppCompatImageView, unlike ivCardIcon's plain ImageView, so a plain
   * ImageView at this id makes the cast in bind fail.
   */
  @NonNull
  public final AppCompatImageView ivCardBenefitsIcon;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCardBenefitsTitle;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvCardDateLabel;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardNumberLabel;

  @NonNull
  public final TextView tvCardOwner;

  @NonNull
  public final TextView tvCardOwnerLabel;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvPriteRixDetails;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvViewPriteRixDetails;

  private CardDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShowBenefits,
      @NonNull ConstraintLayout clCardBenefits, @NonNull LinearLayout gPayWidgetContainer,
      @NonNull AppCompatImageView ivCardBenefitsIcon, @NonNull ImageView ivCardIcon,
      @NonNull RelativeLayout rlCard, @NonNull TextView tv,
      @NonNull TextView tvCardBenefitsTitle, @NonNull TextView tvCardDate,
      @NonNull TextView tvCardDateLabel, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardNumberLabel, @NonNull TextView tvCardOwner,
      @NonNull TextView tvCardOwnerLabel, @NonNull TextView tvCardType,
      @NonNull TextView tvPriteRixDetails, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvViewPriteRixDetails) {
    this.rootView = rootView;
    this.btnShowBenefits = btnShowBenefits;
    this.clCardBenefits = clCardBenefits;
    this.gPayWidgetContainer = gPayWidgetContainer;
    this.ivCardBenefitsIcon = ivCardBenefitsIcon;
    this.ivCardIcon = ivCardIcon;
    this.rlCard = rlCard;
    this.tv = tv;
    this.tvCardBenefitsTitle = tvCardBenefitsTitle;
    this.tvCardDate = tvCardDate;
    this.tvCardDateLabel = tvCardDateLabel;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberLabel = tvCardNumberLabel;
    this.tvCardOwner = tvCardOwner;
    this.tvCardOwnerLabel = tvCardOwnerLabel;
    this.tvCardType = tvCardType;
    this.tvPriteRixDetails = tvPriteRixDetails;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.tvViewPriteRixDetails = tvViewPriteRixDetails;
  }

  /**
   * rootView may be the layout root or any view whose subtree holds all the ids; findViewById
   * checks the view itself and its descendants and yields null when no view carries the id.
   */
  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each step writes id before its lookup, so a break carries the failing id out of the block.
    // For example, with both tvCardDate and tvStatus absent, the checks stop at tvCardDate and
    // only that one is reported.
    missingId: {
      id = R.id.btnShowBenefits;
      // A view that exists under this id but has another class throws ClassCastException here, not
      // the missing view error at the end.
      Button btnShowBenefits = (Button) rootView.findViewById(id);
      if (btnShowBenefits == null) {
        break missingId;
      }

      id = R.id.clCardBenefits;
      ConstraintLayout clCardBenefits = (ConstraintLayout) rootView.findViewById(id);
      if (clCardBenefits == null) {
        break missingId;
      }

      id = R.id.gPayWidgetContainer;
      LinearLayout gPayWidgetContainer = (LinearLayout) rootView.findViewById(id);
      if (gPayWidgetContainer == null) {
        break missingId;
      }

      id = R.id.ivCardBenefitsIcon;
      AppCompatImageView ivCardBenefitsIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivCardBenefitsIcon == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView ivCardIcon = (ImageView) rootView.findViewById(id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = (RelativeLayout) rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCardBenefitsTitle;
      TextView tvCardBenefitsTitle = (TextView) rootView.findViewById(id);
      if (tvCardBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tvCardDate;
      TextView tvCardDate = (TextView) rootView.findViewById(id);
      if (tvCardDate == null) {
        break missingId;
      }

      id = R.id.tvCardDateLabel;
      TextView tvCardDateLabel = (TextView) rootView.findViewById(id);
      if (tvCardDateLabel == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardNumberLabel;
      TextView tvCardNumberLabel = (TextView) rootView.findViewById(id);
      if (tvCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvCardOwner;
      TextView tvCardOwner = (TextView) rootView.findViewById(id);
      if (tvCardOwner == null) {
        break missingId;
      }

      id = R.id.tvCardOwnerLabel;
      TextView tvCardOwnerLabel = (TextView) rootView.findViewById(id);
      if (tvCardOwnerLabel == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = (TextView) rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvPriteRixDetails;
      TextView tvPriteRixDetails = (TextView) rootView.findViewById(id);
      if (tvPriteRixDetails == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = (TextView) rootView.findViewById(id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvViewPriteRixDetails;
      TextView tvViewPriteRixDetails = (TextView) rootView.findViewById(id);
      if (tvViewPriteRixDetails == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the root is cast too, so a root that
      // is not a ConstraintLayout throws ClassCastException even though every child was found.
      return new CardDetailsBinding((ConstraintLayout) rootView, btnShowBenefits, clCardBenefits,
          gPayWidgetContainer, ivCardBenefitsIcon, ivCardIcon, rlCard, tv, tvCardBenefitsTitle,
          tvCardDate, tvCardDateLabel, tvCardNumber, tvCardNumberLabel, tvCardOwner,
          tvCardOwnerLabel, tvCardType, tvPriteRixDetails, tvStatus, tvStatusLabel,
          tvViewPriteRixDetails);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, for example a name ending in id/tvCardType when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to the message, so the crash names the exact id the
    // layout lacks rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
