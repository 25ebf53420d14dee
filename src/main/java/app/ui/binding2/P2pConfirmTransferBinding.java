/*
 * Holds every view of the activity_p2p_confirm_transfer layout, including a nested section that is
 * itself wrapped by RalriVelBinding. Callers get the holder from inflate, which builds the layout
 * and passes its root to bind, or from bind directly on an existing tree. bind walks the required
 * ids in a fixed order. For the nested section it first finds the section root, then hands it to
 * RalriVelBinding.bind, whose own checks run before the remaining outer ids. The first failure
 * ends binding with an exception, so a holder exists only when all views, nested ones included,
 * were found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinner;

/**
 * Built only through bind because the constructor is private; fields are final and set once.
 */
public final class P2pConfirmTransferBinding {
  /**
   * Typed LinearLayout; bind casts the given root to it at the end.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cardAmount;

  @NonNull
  public final CardView cardCountries;

  @NonNull
  public final ConstraintLayout cardSender;

  @NonNull
  public final ConstraintLayout cardTo;

  /**
   * Unlike the other fields this is a binding, not a view; its own getRoot gives the view found
   * under R.id.ralriVelMain.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SearchableSpinner spCountries;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvCountriesTitle;

  @NonNull
  public final TextView tvSenderBalance;

  @NonNull
  public final TextView tvSenderCard;

  @NonNull
  public final TextView tvSenderCardTitle;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvToCard;

  @NonNull
  public final TextView tvToCardTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  private P2pConfirmTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout cardAmount, @NonNull CardView cardCountries,
      @NonNull ConstraintLayout cardSender, @NonNull ConstraintLayout cardTo,
      @NonNull RalriVelBinding ralriVelMain, @NonNull FrameLayout flContent,
      @NonNull SearchableSpinner spCountries, @NonNull Toolbar toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionTitle, @NonNull TextView tvCountriesTitle,
      @NonNull TextView tvSenderBalance, @NonNull TextView tvSenderCard,
      @NonNull TextView tvSenderCardTitle, @NonNull TextView tvToAmount,
      @NonNull TextView tvToCard, @NonNull TextView tvToCardTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardAmount = cardAmount;
    this.cardCountries = cardCountries;
    this.cardSender = cardSender;
    this.cardTo = cardTo;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.spCountries = spCountries;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvCountriesTitle = tvCountriesTitle;
    this.tvSenderBalance = tvSenderBalance;
    this.tvSenderCard = tvSenderCard;
    this.tvSenderCardTitle = tvSenderCardTitle;
    this.tvToAmount = tvToAmount;
    this.tvToCard = tvToCard;
    this.tvToCardTitle = tvToCardTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pConfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pConfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view it returns is the layout root that bind
    // expects; a true flag would return parent instead.
    View root = inflater.inflate(R.layout.activity_p2p_confirm_transfer, parent, false);
    // Needs parent to be non-null when attachToParent is true; the single-argument overload never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pConfirmTransferBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the throw below can name it after a break.
    int id;
    missingId: {
      // The lookup order decides the reported id: with btnConfirm and toolbar both missing, only
      // btnConfirm is named.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      ConstraintLayout cardAmount = rootView.findViewById(id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardCountries;
      // Only cardCountries is a CardView; the other card views are ConstraintLayouts, so changing
      // a card's widget type in the layout means changing its type here too.
      CardView cardCountries = rootView.findViewById(id);
      if (cardCountries == null) {
        break missingId;
      }

      id = R.id.cardSender;
      ConstraintLayout cardSender = rootView.findViewById(id);
      if (cardSender == null) {
        break missingId;
      }

      id = R.id.cardTo;
      ConstraintLayout cardTo = rootView.findViewById(id);
      if (cardTo == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // This is looked up as a plain View because the nested layout's root type is checked by
      // RalriVelBinding.bind. It is not checked here.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // If a view inside the nested section is missing, RalriVelBinding.bind throws here with that
      // inner id, and flContent and later ids are never checked.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.spCountries;
      SearchableSpinner spCountries = rootView.findViewById(id);
      if (spCountries == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also the id PenaltyActivityBinding looks up. Each binding searches only
      // below its own root, so the shared name does not clash.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionTitle;
      TextView tvCommissionTitle = rootView.findViewById(id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tvCountriesTitle;
      TextView tvCountriesTitle = rootView.findViewById(id);
      if (tvCountriesTitle == null) {
        break missingId;
      }

      id = R.id.tvSenderBalance;
      TextView tvSenderBalance = rootView.findViewById(id);
      if (tvSenderBalance == null) {
        break missingId;
      }

      id = R.id.tvSenderCard;
      TextView tvSenderCard = rootView.findViewById(id);
      if (tvSenderCard == null) {
        break missingId;
      }

      id = R.id.tvSenderCardTitle;
      TextView tvSenderCardTitle = rootView.findViewById(id);
      if (tvSenderCardTitle == null) {
        break missingId;
      }

      id = R.id.tvToAmount;
      TextView tvToAmount = rootView.findViewById(id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tvToCard;
      TextView tvToCard = rootView.findViewById(id);
      if (tvToCard == null) {
        break missingId;
      }

      id = R.id.tvToCardTitle;
      TextView tvToCardTitle = rootView.findViewById(id);
      if (tvToCardTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = rootView.findViewById(id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // Passes binding_ralriVelMain, not the raw view, so callers reach the nested views through
      // ralriVelMain's fields.
      return new P2pConfirmTransferBinding((LinearLayout) rootView, btnConfirm, cardAmount,
          cardCountries, cardSender, cardTo, binding_ralriVelMain, flContent, spCountries,
          toolbar, tvAmount, tvAmountTitle, tvCommission, tvCommissionTitle, tvCountriesTitle,
          tvSenderBalance, tvSenderCard, tvSenderCardTitle, tvToAmount, tvToCard,
          tvToCardTitle, tvTotalAmount, tvTotalAmountTitle);
    }
    // Turns the numeric id into its full resource name; for example, a missing tvCommission gives
    // Missing required view with ID: <package>:id/tvCommission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
