/*
 * Binds the activity_set_code_word layout, with a ConstraintLayout as root, to public final fields
 * for its toolbar, three TextInputLayout fields, three TextInputEditText fields, next button,
 * dismiss area and text views. Either inflate overload builds the layout and passes its root to
 * bind, which looks up the views one by one in a fixed order. The first absent view stops the
 * lookups and is reported by resource name in a NullPointerException. Only when all fifteen are
 * found is the private constructor called.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

public final class SetCodeWordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clCurrentCodeWord;

  @NonNull
  public final ConstraintLayout clDismiss;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * etCodeWord, etCurrentCodeWord and etRepeatCodeWord are each bound by their own id, as are the
   * three til fields, so neither set is obtained from the other.
   */
  @NonNull
  public final TextInputEditText etCodeWord;

  @NonNull
  public final TextInputEditText etCurrentCodeWord;

  @NonNull
  public final TextInputEditText etRepeatCodeWord;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextInputLayout tilCodeWord;

  @NonNull
  public final TextInputLayout tilCurrentCodeWord;

  @NonNull
  public final TextInputLayout tilRepeatCodeWord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final AppCompatTextView tvCodeWordTerms;

  @NonNull
  public final AppCompatTextView tvDismiss;

  /**
   * Private, so bind is the only way to create an instance and every field it sets is non-null.
   */
  private SetCodeWordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clCurrentCodeWord, @NonNull ConstraintLayout clDismiss,
      @NonNull ConstraintLayout clMain, @NonNull TextInputEditText etCodeWord,
      @NonNull TextInputEditText etCurrentCodeWord, @NonNull TextInputEditText etRepeatCodeWord,
      @NonNull FrameLayout flContent, @NonNull TextInputLayout tilCodeWord,
      @NonNull TextInputLayout tilCurrentCodeWord, @NonNull TextInputLayout tilRepeatCodeWord,
      @NonNull Toolbar toolbar, @NonNull TextView tvClock,
      @NonNull AppCompatTextView tvCodeWordTerms, @NonNull AppCompatTextView tvDismiss) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clCurrentCodeWord = clCurrentCodeWord;
    this.clDismiss = clDismiss;
    this.clMain = clMain;
    this.etCodeWord = etCodeWord;
    this.etCurrentCodeWord = etCurrentCodeWord;
    this.etRepeatCodeWord = etRepeatCodeWord;
    this.flContent = flContent;
    this.tilCodeWord = tilCodeWord;
    this.tilCurrentCodeWord = tilCurrentCodeWord;
    this.tilRepeatCodeWord = tilRepeatCodeWord;
    this.toolbar = toolbar;
    this.tvClock = tvClock;
    this.tvCodeWordTerms = tvCodeWordTerms;
    this.tvDismiss = tvDismiss;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and the inflater has no parent from which
   * to build LayoutParams out of the root's layout attributes.
   */
  @NonNull
  public static SetCodeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetCodeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_code_word, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fifteen ids resolve; on the first null it leaves the labeled
   * block and reports that id.
   */
  @NonNull
  public static SetCodeWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findViewById is generic, so the result is cast to the declared type on assignment. If the
      // view with this id is not an AppCompatButton, ClassCastException is thrown here rather than
      // the missing-view error, and the same holds for each typed lookup below.
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clCurrentCodeWord;
      ConstraintLayout clCurrentCodeWord = rootView.findViewById(id);
      if (clCurrentCodeWord == null) {
        break missingId;
      }

      id = R.id.clDismiss;
      ConstraintLayout clDismiss = rootView.findViewById(id);
      if (clDismiss == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.etCodeWord;
      TextInputEditText etCodeWord = rootView.findViewById(id);
      if (etCodeWord == null) {
        break missingId;
      }

      id = R.id.etCurrentCodeWord;
      TextInputEditText etCurrentCodeWord = rootView.findViewById(id);
      if (etCurrentCodeWord == null) {
        break missingId;
      }

      id = R.id.etRepeatCodeWord;
      TextInputEditText etRepeatCodeWord = rootView.findViewById(id);
      if (etRepeatCodeWord == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tilCodeWord;
      TextInputLayout tilCodeWord = rootView.findViewById(id);
      if (tilCodeWord == null) {
        break missingId;
      }

      id = R.id.tilCurrentCodeWord;
      TextInputLayout tilCurrentCodeWord = rootView.findViewById(id);
      if (tilCurrentCodeWord == null) {
        break missingId;
      }

      id = R.id.tilRepeatCodeWord;
      TextInputLayout tilRepeatCodeWord = rootView.findViewById(id);
      if (tilRepeatCodeWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvCodeWordTerms;
      AppCompatTextView tvCodeWordTerms = rootView.findViewById(id);
      if (tvCodeWordTerms == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      AppCompatTextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all lookups succeed. The
      // arguments must stay in constructor order, since several share a type.
      return new SetCodeWordBinding((ConstraintLayout) rootView, btnNext, clCurrentCodeWord,
          clDismiss, clMain, etCodeWord, etCurrentCodeWord, etRepeatCodeWord, flContent, tilCodeWord,
          tilCurrentCodeWord, tilRepeatCodeWord, toolbar, tvClock, tvCodeWordTerms, tvDismiss);
    }
    // For example, if etRepeatCodeWord is absent while the earlier views exist, id still holds
    // R.id.etRepeatCodeWord and the message ends with its resource name, of the form
    // package:id/etRepeatCodeWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
