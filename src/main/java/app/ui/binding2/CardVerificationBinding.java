/*
 * Wraps the views of the fragment_card_verification layout in one object so callers reach them
 * through typed final fields instead of repeated lookups. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id, stops at the first
 * one it can't find, and otherwise passes all of them to the private constructor. The instance
 * holds only these references and never reassigns them after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.FocusableEditText;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a caller holds one.
 */
public final class CardVerificationBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Bound to R.id.end, not to an id named after the field; startGuideline likewise maps to
   * R.id.start.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FocusableEditText etCardExpDate;

  @NonNull
  public final FocusableEditText etCardPrefix;

  @NonNull
  public final FocusableEditText etCardSuffix;

  @NonNull
  public final ImageView ivSampleCard;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvCardCredentials;

  @NonNull
  public final TextView tvCardExpDate;

  @NonNull
  public final TextView tvCardPrefix;

  @NonNull
  public final TextView tvCardSuffix;

  private CardVerificationBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull Guideline endGuideline, @NonNull FocusableEditText etCardExpDate,
      @NonNull FocusableEditText etCardPrefix, @NonNull FocusableEditText etCardSuffix,
      @NonNull ImageView ivSampleCard, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView tvCardCredentials, @NonNull TextView tvCardExpDate,
      @NonNull TextView tvCardPrefix, @NonNull TextView tvCardSuffix) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.endGuideline = endGuideline;
    this.etCardExpDate = etCardExpDate;
    this.etCardPrefix = etCardPrefix;
    this.etCardSuffix = etCardSuffix;
    this.ivSampleCard = ivSampleCard;
    this.space = space;
    this.startGuideline = startGuideline;
    this.tvCardCredentials = tvCardCredentials;
    this.tvCardExpDate = tvCardExpDate;
    this.tvCardPrefix = tvCardPrefix;
    this.tvCardSuffix = tvCardSuffix;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching, if asked for, is done by addView next, so bind always gets the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_card_verification, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVerificationBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      // Each step sets id before looking it up. Only the first null breaks out, so the order of
      // steps decides which id is reported when several views are missing.
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.etCardExpDate;
      FocusableEditText etCardExpDate = rootView.findViewById(id);
      if (etCardExpDate == null) {
        break missingId;
      }

      id = R.id.etCardPrefix;
      FocusableEditText etCardPrefix = rootView.findViewById(id);
      if (etCardPrefix == null) {
        break missingId;
      }

      id = R.id.etCardSuffix;
      FocusableEditText etCardSuffix = rootView.findViewById(id);
      if (etCardSuffix == null) {
        break missingId;
      }

      id = R.id.ivSampleCard;
      ImageView ivSampleCard = rootView.findViewById(id);
      if (ivSampleCard == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvCardCredentials;
      TextView tvCardCredentials = rootView.findViewById(id);
      if (tvCardCredentials == null) {
        break missingId;
      }

      id = R.id.tvCardExpDate;
      TextView tvCardExpDate = rootView.findViewById(id);
      if (tvCardExpDate == null) {
        break missingId;
      }

      id = R.id.tvCardPrefix;
      TextView tvCardPrefix = rootView.findViewById(id);
      if (tvCardPrefix == null) {
        break missingId;
      }

      id = R.id.tvCardSuffix;
      TextView tvCardSuffix = rootView.findViewById(id);
      if (tvCardSuffix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even when every
      // child was found.
      return new CardVerificationBinding((NestedScrollView) rootView, btnNext, endGuideline,
          etCardExpDate, etCardPrefix, etCardSuffix, ivSampleCard, space, startGuideline,
          tvCardCredentials, tvCardExpDate, tvCardPrefix, tvCardSuffix);
    }
    // getResourceName gives the full name, so a missing etCardPrefix yields the message Missing
    // required view with ID: <package>:id/etCardPrefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
