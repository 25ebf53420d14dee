/*
 * Provides typed fields for a confirm button, a content frame, a toolbar, a bottom view and two
 * nested bindings. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up the views in order and binds each include on its own root as soon as that root is found. It
 * throws on the first outer view that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

/**
 * Holds the views of R.layout.activity_reset_card_pin_confirm, including bindings for the included
 * ralriVelMain and inCard layouts.
 */
public final class ResetCardPinConfirmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CardDetailsBinding inCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View bottomView;

  private ResetCardPinConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout contentFrame, @NonNull CardDetailsBinding inCard,
      @NonNull Toolbar toolbar, @NonNull View bottomView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.ralriVelMain = ralriVelMain;
    this.contentFrame = contentFrame;
    this.inCard = inCard;
    this.toolbar = toolbar;
    this.bottomView = bottomView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetCardPinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetCardPinConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. When attachToParent is true, the
    // root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reset_card_pin_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetCardPinConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // This nested bind can throw on its own for views missing inside the include, before
      // flContent is checked.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.inCard;
      View inCard = rootView.findViewById(id);
      if (inCard == null) {
        break missingId;
      }
      // The nested binding for the card include is built here, so a failure inside it stops the
      // lookups before toolbar.
      CardDetailsBinding binding_inCard = CardDetailsBinding.bind(inCard);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new ResetCardPinConfirmBinding((ConstraintLayout) rootView, confirmButton,
          binding_ralriVelMain, contentFrame, binding_inCard, toolbar, bottomView);
    }
    // Reached only after a break. It names the missing id in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
