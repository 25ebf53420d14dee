/*
 * Binds the fragment_mb_loan_confirm layout's nine required views, including a terms card and
 * check box, a parameters container and a nested RalriVelBinding, into final fields for typed
 * access. The single inflate method inflates the layout and passes its root to bind, which can
 * also be called on a root that already exists. bind resolves everything once and throws on the
 * first absent view, so the fields never need null checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class MbLoanConfirmBinding {
  private final ConstraintLayout rootView;

  public final Button btnConfirm;

  public final ConstraintLayout cardTerms;

  public final AppCompatCheckBox cbTerms;

  public final RalriVelBinding ralriVelMain;

  public final FrameLayout flContent;

  public final LinearLayout llParameters;

  public final Toolbar toolbar;

  public final TextView tvConsumerLoanTerms;

  /**
   * Held as a plain View because bind applies no cast to it, so a view of any class with this ID
   * is accepted.
   */
  public final View viewRecyclerViewPadding;

  private MbLoanConfirmBinding(ConstraintLayout rootView, Button btnConfirm,
      ConstraintLayout cardTerms, AppCompatCheckBox cbTerms,
      RalriVelBinding ralriVelMain, FrameLayout flContent,
      LinearLayout llParameters, Toolbar toolbar,
      TextView tvConsumerLoanTerms, View viewRecyclerViewPadding) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardTerms = cardTerms;
    this.cbTerms = cbTerms;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.llParameters = llParameters;
    this.toolbar = toolbar;
    this.tvConsumerLoanTerms = tvConsumerLoanTerms;
    this.viewRecyclerViewPadding = viewRecyclerViewPadding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only the three-argument form. Inflation itself never attaches, and parent
   * must be non-null when attachToParent is true because addView is then called on it.
   */
  public static MbLoanConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mb_loan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the order the fields are declared, from btnConfirm to viewRecyclerViewPadding.
   * For example, if cbTerms is missing, id still holds its value at the break, so the message
   * names cbTerms and the six later views are never looked up.
   */
  public static MbLoanConfirmBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardTerms;
      ConstraintLayout cardTerms = (ConstraintLayout) rootView.findViewById(id);
      if (cardTerms == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      // The cast means a view of another class under this ID throws a ClassCastException instead
      // of the missing-view error.
      AppCompatCheckBox cbTerms = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any failure inside it
      // surfaces before flContent and the later views are checked.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llParameters;
      LinearLayout llParameters = (LinearLayout) rootView.findViewById(id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConsumerLoanTerms;
      TextView tvConsumerLoanTerms = (TextView) rootView.findViewById(id);
      if (tvConsumerLoanTerms == null) {
        break missingId;
      }

      id = R.id.viewRecyclerViewPadding;
      View viewRecyclerViewPadding = rootView.findViewById(id);
      if (viewRecyclerViewPadding == null) {
        break missingId;
      }

      // Requires the top-level view to be a ConstraintLayout, matching the type of the rootView
      // field.
      return new MbLoanConfirmBinding((ConstraintLayout) rootView, btnConfirm, cardTerms, cbTerms,
          binding_ralriVelMain, flContent, llParameters, toolbar, tvConsumerLoanTerms,
          viewRecyclerViewPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
