/*
 * Binds the fragment_debit_card_info layout: an order button, an image, two linear layouts with
 * their headings, contact texts, a divider, a spacer, two guidelines and a scroll body. Unlike
 * some bindings, this one has only the three-argument inflate; a caller that wants no container
 * passes null and false. inflate delegates to bind, which resolves each id in turn. bind returns a
 * fully populated instance or throws for the first id that is missing, so no field is ever null
 * afterward.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ge.lb.mobilebank.R;

public final class DebitCardInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView hyperLink;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout advantagesLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ScrollView bodyScroll;

  @NonNull
  public final TextView advantagesText;

  @NonNull
  public final TextView optionsText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final View divider;

  private DebitCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button orderButton,
      @NonNull Guideline endGuideline, @NonNull TextView hyperLink, @NonNull ImageView image,
      @NonNull LinearLayout advantagesLayout, @NonNull LinearLayout optionsLayout,
      @NonNull Space space, @NonNull Guideline startGuideline, @NonNull ScrollView bodyScroll,
      @NonNull TextView advantagesText, @NonNull TextView optionsText, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull View divider) {
    this.rootView = rootView;
    this.orderButton = orderButton;
    this.endGuideline = endGuideline;
    this.hyperLink = hyperLink;
    this.image = image;
    this.advantagesLayout = advantagesLayout;
    this.optionsLayout = optionsLayout;
    this.space = space;
    this.startGuideline = startGuideline;
    this.bodyScroll = bodyScroll;
    this.advantagesText = advantagesText;
    this.optionsText = optionsText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debit_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOrder;
      Button orderButton = rootView.findViewById(id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.hyperLink;
      TextView hyperLink = rootView.findViewById(id);
      if (hyperLink == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llAdvantages;
      LinearLayout advantagesLayout = rootView.findViewById(id);
      if (advantagesLayout == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.start;
      // Same generic-id lookup as end, here using R.id.start.
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.svBody;
      ScrollView bodyScroll = rootView.findViewById(id);
      if (bodyScroll == null) {
        break missingId;
      }

      id = R.id.tvAdvantages;
      TextView advantagesText = rootView.findViewById(id);
      if (advantagesText == null) {
        break missingId;
      }

      id = R.id.tvDebitCardOptions;
      TextView optionsText = rootView.findViewById(id);
      if (optionsText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Runs only if every lookup above returned a view. The root must be a ConstraintLayout or
      // the cast throws.
      return new DebitCardInfoBinding((ConstraintLayout) rootView, orderButton, endGuideline,
          hyperLink, image, advantagesLayout, optionsLayout, space, startGuideline, bodyScroll,
          advantagesText, optionsText, emailText, phoneText, divider);
    }
    // Turns the id left by the break into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
