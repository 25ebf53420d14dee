/*
 * Holds direct references to the four text views of the loan contact person layout so callers do
 * not have to look them up again. inflate creates the layout and passes it to bind, which finds
 * each view by id and fails fast, naming the first missing id in the resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class LoanContactPersonBinding {
  private final ConstraintLayout rootView;

  public final TextView contactPerson;

  public final TextView contactPersonNumber;

  public final TextView contactPersonNumberTitle;

  public final TextView contactPersonTitle;

  private LoanContactPersonBinding(ConstraintLayout rootView,
      TextView contactPerson, TextView contactPersonNumber,
      TextView contactPersonNumberTitle, TextView contactPersonTitle) {
    this.rootView = rootView;
    this.contactPerson = contactPerson;
    this.contactPersonNumber = contactPersonNumber;
    this.contactPersonNumberTitle = contactPersonNumberTitle;
    this.contactPersonTitle = contactPersonTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoanContactPersonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout itself rather than the parent, so bind
    // receives the correct root; attaching is done by hand below, which means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mb_loan_item_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoanContactPersonBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvContactPerson;
      TextView contactPerson = rootView.findViewById(id);
      if (contactPerson == null) {
        // The break skips the remaining lookups and the return and leaves id set to the view just
        // searched for; for example, if tvContactPersonNumberTitle is absent, the error names that
        // id even though the two earlier views were found.
        break missingId;
      }

      id = R.id.tvContactPersonNumber;
      TextView contactPersonNumber = rootView.findViewById(id);
      if (contactPersonNumber == null) {
        break missingId;
      }

      id = R.id.tvContactPersonNumberTitle;
      TextView contactPersonNumberTitle = rootView.findViewById(id);
      if (contactPersonNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvContactPersonTitle;
      TextView contactPersonTitle = rootView.findViewById(id);
      if (contactPersonTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new LoanContactPersonBinding((ConstraintLayout) rootView, contactPerson,
          contactPersonNumber, contactPersonNumberTitle, contactPersonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
