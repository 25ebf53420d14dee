/*
 * Binds fragment_registration_method_chooser to typed final fields, including two ConstraintLayout
 * Groups and two Guidelines alongside the text views and dividers. inflate creates the tree and
 * passes it to bind, which resolves ten ids in field order. bind returns the binding only if every
 * one is found; the first absent id ends the search and is reported in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ge.lb.mobilebank.R;

public final class RegistrationMethodChooserBinding {
  /**
   * Same object as the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group cardGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Group secretWordGroup;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView tvBiometry;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvSecretWord;

  @NonNull
  public final TextView tvTitle;

  private RegistrationMethodChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group cardGroup, @NonNull View divider, @NonNull View divider2,
      @NonNull Guideline end, @NonNull Group secretWordGroup, @NonNull Guideline start,
      @NonNull TextView tvBiometry, @NonNull TextView tvCard, @NonNull TextView tvSecretWord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardGroup = cardGroup;
    this.divider = divider;
    this.divider2 = divider2;
    this.end = end;
    this.secretWordGroup = secretWordGroup;
    this.start = start;
    this.tvBiometry = tvBiometry;
    this.tvCard = tvCard;
    this.tvSecretWord = tvSecretWord;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationMethodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent afterwards only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_method_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationMethodChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardGroup;
      // Group and Guideline are View subclasses declared in the layout, so findViewById finds them
      // like any child, and the casts check their actual classes.
      Group cardGroup = (Group) rootView.findViewById(id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // Both dividers are kept as plain View, so only their presence is checked, not their class.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = (Guideline) rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.secretWordGroup;
      Group secretWordGroup = (Group) rootView.findViewById(id);
      if (secretWordGroup == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = (Guideline) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tvBiometry;
      TextView tvBiometry = (TextView) rootView.findViewById(id);
      if (tvBiometry == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = (TextView) rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvSecretWord;
      TextView tvSecretWord = (TextView) rootView.findViewById(id);
      if (tvSecretWord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Ten children of four types go in by position. Swapping divider with divider2, start with
      // end, or any two TextViews still compiles but binds the wrong view.
      return new RegistrationMethodChooserBinding((ConstraintLayout) rootView, cardGroup, divider,
          divider2, end, secretWordGroup, start, tvBiometry, tvCard, tvSecretWord, tvTitle);
    }
    // For a missing secretWordGroup, the lookups of cardGroup through end have succeeded and id
    // holds R.id.secretWordGroup. The message then ends in id/secretWordGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
