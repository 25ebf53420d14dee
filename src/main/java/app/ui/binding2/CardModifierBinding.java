/*
 * Wraps the view tree of the activity_card_modifier layout in typed fields, so callers reach its
 * three card buttons, texts, toolbar and two included sub-layouts without repeated lookups.
 * Callers get an instance from an inflate overload, which inflates the layout and hands its root
 * to bind, or they call bind directly on a root they inflated themselves. bind resolves each
 * required view by id in a fixed order. It either builds the instance or throws on the first view
 * it cannot find, so a binding that was built never holds a null field. All fields are final and
 * set once in the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class CardModifierBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blockCardButton;

  @NonNull
  public final Button closeCardButton;

  @NonNull
  public final Button unblockCardButton;

  @NonNull
  public final ConstraintLayout textsLayout;

  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CardDetailsBinding inCard;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  private CardModifierBinding(@NonNull ConstraintLayout rootView, @NonNull Button blockCardButton,
      @NonNull Button closeCardButton, @NonNull Button unblockCardButton,
      @NonNull ConstraintLayout textsLayout, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout contentFrame, @NonNull CardDetailsBinding inCard,
      @NonNull ImageView warningIcon, @NonNull Toolbar toolbar, @NonNull TextView infoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.blockCardButton = blockCardButton;
    this.closeCardButton = closeCardButton;
    this.unblockCardButton = unblockCardButton;
    this.textsLayout = textsLayout;
    this.ralriVelMain = ralriVelMain;
    this.contentFrame = contentFrame;
    this.inCard = inCard;
    this.warningIcon = warningIcon;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModifierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater build layout params for that root. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_card_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModifierBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBlockCard;
      Button blockCardButton = rootView.findViewById(id);
      if (blockCardButton == null) {
        break missingId;
      }

      id = R.id.btnCloseCard;
      Button closeCardButton = rootView.findViewById(id);
      if (closeCardButton == null) {
        break missingId;
      }

      id = R.id.btnUnblockCard;
      Button unblockCardButton = rootView.findViewById(id);
      if (unblockCardButton == null) {
        break missingId;
      }

      id = R.id.clTexts;
      ConstraintLayout textsLayout = rootView.findViewById(id);
      if (textsLayout == null) {
        break missingId;
      }

      // ralriVelMain and inCard are included layouts; the root of each is found here and passed
      // to its own binding's bind, which can throw for views missing inside it.
      id = R.id.ralriVelMain;
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The include is bound right away, so a view missing inside it throws from here, before the
      // remaining outer views such as flContent are checked.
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
      CardDetailsBinding binding_inCard = CardDetailsBinding.bind(inCard);

      id = R.id.ivExclamationTriangle;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBlockCardInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvBlockCardTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root throws
      // ClassCastException even when every id is found.
      return new CardModifierBinding((ConstraintLayout) rootView, blockCardButton, closeCardButton,
          unblockCardButton, textsLayout, binding_ralriVelMain, contentFrame, binding_inCard,
          warningIcon, toolbar, infoText, titleText);
    }
    // Converts the numeric id into its full resource name, so the message says which view the
    // layout lacks rather than giving an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
