/*
 * Binds activity_topup_confirm to typed final fields so a screen can fill in its confirmation
 * values without repeated lookups. Both inflate overloads inflate the layout and call bind, which
 * walks twenty-three ids in field order and hands the included ralriVelMain root to
 * RalriVelBinding.bind. bind returns the binding only when every lookup succeeds. The first null
 * lookup stops the walk and is reported by resource name in a NullPointerException; a view of the
 * wrong class instead fails its cast with ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class TopupConfirmBinding {
   /**
    * The view bind was called with, cast to ConstraintLayout; getRoot returns it unchanged.
    */
   @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * cardAmount, cardMobileInfo and cardSender are ConstraintLayouts found by id under the root,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout cardAmount;

  @NonNull
  public final ConstraintLayout cardMobileInfo;

  @NonNull
  public final ConstraintLayout cardSender;

  /**
   * Nested binding for the included ralriVelMain layout, built by RalriVelBinding.bind on
   * the include's root view.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Sixteen TextView fields follow, each filled by the same null-checked lookup in bind.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvProviderTitle;

  @NonNull
  public final TextView tvReceiverTitle;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  /**
   * Parameter order here fixes the order bind must pass views in. With sixteen TextView parameters
   * in a row, the compiler cannot catch two of them being swapped.
   */
  private TopupConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout cardAmount, @NonNull ConstraintLayout cardMobileInfo,
      @NonNull ConstraintLayout cardSender, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout flContent, @NonNull Toolbar toolbar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBalance, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionTitle, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvProvider,
      @NonNull TextView tvProviderTitle, @NonNull TextView tvReceiverTitle,
      @NonNull TextView tvService, @NonNull TextView tvServiceTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle) {
    // Fields are final and assigned once, so a binding keeps pointing at one inflated tree; a
    // fresh inflation needs a new binding.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardAmount = cardAmount;
    this.cardMobileInfo = cardMobileInfo;
    this.cardSender = cardSender;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvProvider = tvProvider;
    this.tvProviderTitle = tvProviderTitle;
    this.tvReceiverTitle = tvReceiverTitle;
    this.tvService = tvService;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean addView is never reached. Without a parent, the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false makes the inflater build layout params
    // from it, yet return the layout's own root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_topup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      // Cards are cast to ConstraintLayout. A card of another layout class fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout cardAmount = (ConstraintLayout) rootView.findViewById(id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardMobileInfo;
      ConstraintLayout cardMobileInfo = (ConstraintLayout) rootView.findViewById(id);
      if (cardMobileInfo == null) {
        break missingId;
      }

      id = R.id.cardSender;
      ConstraintLayout cardSender = (ConstraintLayout) rootView.findViewById(id);
      if (cardSender == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // Looked up as a plain View because only its inner views matter; a missing inner view makes
      // RalriVelBinding.bind fail before this binding finishes.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // Binding the include here, fifth in order, means the four ids before it have already been
      // found and the eighteen after it are not yet checked when it runs.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // toolbar is an androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this
      // id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Sixteen TextView lookups follow the same pattern from here. A view that is a TextView
      // subclass, such as Button, would also pass the cast.
      id = R.id.tvAccount;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = (TextView) rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = (TextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionTitle;
      TextView tvCommissionTitle = (TextView) rootView.findViewById(id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = (TextView) rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = (TextView) rootView.findViewById(id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = (TextView) rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvProviderTitle;
      TextView tvProviderTitle = (TextView) rootView.findViewById(id);
      if (tvProviderTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiverTitle;
      TextView tvReceiverTitle = (TextView) rootView.findViewById(id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = (TextView) rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = (TextView) rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-three views were
      // found.
      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = (TextView) rootView.findViewById(id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout is detected last, as a ClassCastException.
      return new TopupConfirmBinding((ConstraintLayout) rootView, btnConfirm, cardAmount,
          cardMobileInfo, cardSender, binding_ralriVelMain, flContent, toolbar, tvAccount,
          tvAccountTitle, tvAmount, tvAmountTitle, tvBalance, tvCommission, tvCommissionTitle,
          tvMobileNumber, tvMobileNumberTitle, tvProvider, tvProviderTitle, tvReceiverTitle,
          tvService, tvServiceTitle, tvTotalAmount, tvTotalAmountTitle);
    }
    // For example, if tvCommission is absent, the lookups through tvBalance succeed and id stays
    // R.id.tvCommission at the break. getResourceName gives the package:type/entry form, so the
    // message ends in id/tvCommission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
