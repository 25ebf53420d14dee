/*
 * Wraps the activity_confirm_send_remittance layout in an object whose public final fields hold
 * its views, so callers reach each view without doing their own lookups. Either inflate overload
 * builds the layout and then hands its root to bind. bind finds every required view by id, stops
 * at the first one that is absent and throws with that id's resource name. The view under
 * ralriVelMain is not stored directly; it is wrapped by RalriVelBinding.bind. The private
 * constructor is reached only from bind, so every instance holds all of its views, and no field
 * changes after construction.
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

import ge.lb.mobilebank.R;

public final class ConfirmSendRemittanceBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null and fixed for the life of the object, because bind
   * refuses to build an instance when any of them is absent.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Holds a RalriVelBinding built from the view with id ralriVelMain, not that view itself.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityLabel;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionLabel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryLabel;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstNameLabel;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLastNameLabel;

  @NonNull
  public final TextView tvMiddleName;

  @NonNull
  public final TextView tvMiddleNameLabel;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberLabel;

  @NonNull
  public final TextView tvReceiverTitle;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountLabel;

  /**
   * Parameters are positional and many share the TextView type, so a call that swaps two of them
   * still compiles but stores each view under the other's field. Keep the order the same here, in
   * the assignments and in the call inside bind.
   */
  private ConfirmSendRemittanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull RalriVelBinding ralriVelMain, @NonNull FrameLayout flContent,
      @NonNull View separatorFirst, @NonNull View separatorSecond, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvCity, @NonNull TextView tvCityLabel, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionLabel, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryLabel, @NonNull TextView tvFirstName,
      @NonNull TextView tvFirstNameLabel, @NonNull TextView tvIban, @NonNull TextView tvLastName,
      @NonNull TextView tvLastNameLabel, @NonNull TextView tvMiddleName,
      @NonNull TextView tvMiddleNameLabel, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvMobileNumberLabel, @NonNull TextView tvReceiverTitle,
      @NonNull TextView tvService, @NonNull TextView tvServiceLabel, @NonNull TextView tvState,
      @NonNull TextView tvStateLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.toolbar = toolbar;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCity = tvCity;
    this.tvCityLabel = tvCityLabel;
    this.tvCommission = tvCommission;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvCountry = tvCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvFirstName = tvFirstName;
    this.tvFirstNameLabel = tvFirstNameLabel;
    this.tvIban = tvIban;
    this.tvLastName = tvLastName;
    this.tvLastNameLabel = tvLastNameLabel;
    this.tvMiddleName = tvMiddleName;
    this.tvMiddleNameLabel = tvMiddleNameLabel;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvReceiverTitle = tvReceiverTitle;
    this.tvService = tvService;
    this.tvServiceLabel = tvServiceLabel;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
  }

  /**
   * Returns the root given to bind; after inflate this is the freshly inflated layout, attached to
   * a parent only if attachToParent was true.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout is inflated detached and the inflater has no parent type from
   * which to turn the root's layout attributes into LayoutParams.
   */
  @NonNull
  public static ConfirmSendRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmSendRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build LayoutParams of the
    // parent's type without adding the view; adding is left to the next step so it happens only on
    // request.
    View root = inflater.inflate(R.layout.activity_confirm_send_remittance, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, addView throws
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in a fixed order and builds the binding only if all are
   * found. The first null result ends the search, so the exception names exactly one id even when
   * several are absent.
   */
  @NonNull
  public static ConfirmSendRemittanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block returns on success, so control reaches the lines after it only through a
    // break, with id still holding the id that failed.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // Fetched as a plain View because only its wrapping binding is kept.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, so anything it throws
      // surfaces ahead of a missing view further down this list.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.separatorFirst;
      View separatorFirst = rootView.findViewById(id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.separatorSecond;
      View separatorSecond = rootView.findViewById(id);
      if (separatorSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both tvCity and tvState are absent, this
      // check fails first, id stays R.id.tvCity, and the later check for tvState never runs.
      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityLabel;
      TextView tvCityLabel = rootView.findViewById(id);
      if (tvCityLabel == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionLabel;
      TextView tvCommissionLabel = rootView.findViewById(id);
      if (tvCommissionLabel == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryLabel;
      TextView tvCountryLabel = rootView.findViewById(id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvFirstNameLabel;
      TextView tvFirstNameLabel = rootView.findViewById(id);
      if (tvFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.tvIban;
      TextView tvIban = rootView.findViewById(id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvLastNameLabel;
      TextView tvLastNameLabel = rootView.findViewById(id);
      if (tvLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tvMiddleName;
      TextView tvMiddleName = rootView.findViewById(id);
      if (tvMiddleName == null) {
        break missingId;
      }

      id = R.id.tvMiddleNameLabel;
      TextView tvMiddleNameLabel = rootView.findViewById(id);
      if (tvMiddleNameLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      TextView tvMobileNumberLabel = rootView.findViewById(id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvReceiverTitle;
      TextView tvReceiverTitle = rootView.findViewById(id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceLabel;
      TextView tvServiceLabel = rootView.findViewById(id);
      if (tvServiceLabel == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = rootView.findViewById(id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountLabel;
      TextView tvTotalAmountLabel = rootView.findViewById(id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed, so a root of another
      // type throws ClassCastException here rather than a missing-view error.
      return new ConfirmSendRemittanceBinding((LinearLayout) rootView, btnConfirm,
          binding_ralriVelMain, flContent, separatorFirst, separatorSecond, toolbar,
          tvAccountBalance, tvAccountName, tvAccountTitle, tvAmount, tvAmountLabel, tvCity,
          tvCityLabel, tvCommission, tvCommissionLabel, tvCountry, tvCountryLabel, tvFirstName,
          tvFirstNameLabel, tvIban, tvLastName, tvLastNameLabel, tvMiddleName, tvMiddleNameLabel,
          tvMobileNumber, tvMobileNumberLabel, tvReceiverTitle, tvService, tvServiceLabel, tvState,
          tvStateLabel, tvTotalAmount, tvTotalAmountLabel);
    }
    // Resources.getResourceName turns the numeric id into its full name of the form
    // package:id/entry, for example one ending in id/tvCity when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and the exception leaves bind without
    // returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
