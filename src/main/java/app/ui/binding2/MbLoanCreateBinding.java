/*
 * Gives typed access to the views of the fragment_mb_loan_create layout, whose root must be a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each required
 * ID in turn and throws a NullPointerException naming the first one it cannot find; otherwise it
 * passes all the views to the private constructor. Unlike the other fields, rootLayout is not
 * searched for by ID: it is the root view itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

/**
 * The class is final and its constructor is private, so every instance comes from bind and holds
 * only non-null views.
 */
public final class MbLoanCreateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton btnSpinnerDayDropDown;

  @NonNull
  public final ImageButton btnSpinnerPeriodDropDown;

  @NonNull
  public final ConstraintLayout clMBLoanParameters;

  @NonNull
  public final TextInputEditText etMBLoanAmount;

  @NonNull
  public final TextInputLayout ilMBLoanAmount;

  /**
   * Refers to the same object as rootView and getRoot(); it is public so callers can reach the
   * root as a field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Spinner spinnerDay;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvGelSymbol;

  @NonNull
  public final TextView tvMBLoanAmountHint;

  @NonNull
  public final TextView tvMBLoanPeriodHint;

  @NonNull
  public final TextView tvPeriodTitle;

  /**
   * The parameter order must match the call in bind. Several parameters share the ImageButton,
   * Spinner or TextView type, so a swap would still compile but point fields at the wrong views.
   */
  private MbLoanCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageButton btnSpinnerDayDropDown, @NonNull ImageButton btnSpinnerPeriodDropDown,
      @NonNull ConstraintLayout clMBLoanParameters, @NonNull TextInputEditText etMBLoanAmount,
      @NonNull TextInputLayout ilMBLoanAmount, @NonNull LinearLayout rootLayout,
      @NonNull Spinner spinnerDay, @NonNull Spinner spinnerPeriod, @NonNull Toolbar toolbar,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvDayTitle,
      @NonNull TextView tvGelSymbol, @NonNull TextView tvMBLoanAmountHint,
      @NonNull TextView tvMBLoanPeriodHint, @NonNull TextView tvPeriodTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSpinnerDayDropDown = btnSpinnerDayDropDown;
    this.btnSpinnerPeriodDropDown = btnSpinnerPeriodDropDown;
    this.clMBLoanParameters = clMBLoanParameters;
    this.etMBLoanAmount = etMBLoanAmount;
    this.ilMBLoanAmount = ilMBLoanAmount;
    this.rootLayout = rootLayout;
    this.spinnerDay = spinnerDay;
    this.spinnerPeriod = spinnerPeriod;
    this.toolbar = toolbar;
    this.tvAmountTitle = tvAmountTitle;
    this.tvDayTitle = tvDayTitle;
    this.tvGelSymbol = tvGelSymbol;
    this.tvMBLoanAmountHint = tvMBLoanAmountHint;
    this.tvMBLoanPeriodHint = tvMBLoanPeriodHint;
    this.tvPeriodTitle = tvPeriodTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that rootLayout holds.
    return rootView;
  }

  /**
   * Only the three-argument form exists in this class; a caller with no parent passes null and
   * false.
   */
  @NonNull
  public static MbLoanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root remains the layout root rather than parent. When
    // attachToParent is true, parent must be non-null, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_mb_loan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the expected ID but of another class makes its cast throw a
   * ClassCastException. Only an ID that is absent produces the NullPointerException at the end.
   */
  @NonNull
  public static MbLoanCreateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSpinnerDayDropDown;
      ImageButton btnSpinnerDayDropDown = (ImageButton) rootView.findViewById(id);
      if (btnSpinnerDayDropDown == null) {
        break missingId;
      }

      id = R.id.btnSpinnerPeriodDropDown;
      ImageButton btnSpinnerPeriodDropDown = (ImageButton) rootView.findViewById(id);
      if (btnSpinnerPeriodDropDown == null) {
        break missingId;
      }

      id = R.id.clMBLoanParameters;
      ConstraintLayout clMBLoanParameters = (ConstraintLayout) rootView.findViewById(id);
      if (clMBLoanParameters == null) {
        break missingId;
      }

      id = R.id.etMBLoanAmount;
      TextInputEditText etMBLoanAmount = (TextInputEditText) rootView.findViewById(id);
      if (etMBLoanAmount == null) {
        break missingId;
      }

      id = R.id.ilMBLoanAmount;
      TextInputLayout ilMBLoanAmount = (TextInputLayout) rootView.findViewById(id);
      if (ilMBLoanAmount == null) {
        break missingId;
      }

      // The root is cast here without any lookup. A root that is not a LinearLayout therefore
      // fails with a ClassCastException before spinnerDay and the later IDs are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.spinnerDay;
      Spinner spinnerDay = (Spinner) rootView.findViewById(id);
      if (spinnerDay == null) {
        break missingId;
      }

      id = R.id.spinnerPeriod;
      Spinner spinnerPeriod = (Spinner) rootView.findViewById(id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      TextView tvDayTitle = (TextView) rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tvGelSymbol;
      TextView tvGelSymbol = (TextView) rootView.findViewById(id);
      if (tvGelSymbol == null) {
        break missingId;
      }

      id = R.id.tvMBLoanAmountHint;
      TextView tvMBLoanAmountHint = (TextView) rootView.findViewById(id);
      if (tvMBLoanAmountHint == null) {
        break missingId;
      }

      id = R.id.tvMBLoanPeriodHint;
      TextView tvMBLoanPeriodHint = (TextView) rootView.findViewById(id);
      if (tvMBLoanPeriodHint == null) {
        break missingId;
      }

      id = R.id.tvPeriodTitle;
      TextView tvPeriodTitle = (TextView) rootView.findViewById(id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root object is passed twice, once as
      // rootView and once as rootLayout.
      return new MbLoanCreateBinding((LinearLayout) rootView, btnNext, btnSpinnerDayDropDown,
          btnSpinnerPeriodDropDown, clMBLoanParameters, etMBLoanAmount, ilMBLoanAmount, rootLayout,
          spinnerDay, spinnerPeriod, toolbar, tvAmountTitle, tvDayTitle, tvGelSymbol,
          tvMBLoanAmountHint, tvMBLoanPeriodHint, tvPeriodTitle);
    }
    // For example, with spinnerPeriod absent, id is R.id.spinnerPeriod at this point and the
    // message ends in id/spinnerPeriod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
