/*
 * Binds the fragment_mb_loan_contact_person layout into fourteen final fields: name, last-name and
 * phone-number inputs with their title texts, a hint area, an info area, a toolbar and a next
 * button. Each input has two fields, the TextInputEditText that holds the text and the
 * TextInputLayout around it, which is the view that carries TextInputLayout features such as error
 * text. inflate creates the layout and hands its root to bind, and bind resolves every view once,
 * throwing on the first missing one, so callers can use the fields without null checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

public final class MbLoanContactPersonBinding {
  private final ConstraintLayout rootView;

  public final Button btnNext;

  public final ConstraintLayout clHint;

  public final ConstraintLayout clInfo;

  public final TextInputEditText etLastName;

  public final TextInputEditText etName;

  public final TextInputEditText etPhoneNumber;

  public final TextInputLayout ilLastName;

  public final TextInputLayout ilName;

  public final TextInputLayout ilPhoneNumber;

  public final Toolbar toolbar;

  public final TextView tvHint;

  public final TextView tvNameTitle;

  public final TextView tvPhoneNumberTitle;

  public final TextView tvSurnameTitle;

  /**
   * Private, so an instance exists only after bind has found all fourteen views; it stores them
   * unchanged.
   */
  private MbLoanContactPersonBinding(ConstraintLayout rootView, Button btnNext,
      ConstraintLayout clHint, ConstraintLayout clInfo,
      TextInputEditText etLastName, TextInputEditText etName,
      TextInputEditText etPhoneNumber, TextInputLayout ilLastName,
      TextInputLayout ilName, TextInputLayout ilPhoneNumber,
      Toolbar toolbar, TextView tvHint, TextView tvNameTitle,
      TextView tvPhoneNumberTitle, TextView tvSurnameTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clHint = clHint;
    this.clInfo = clInfo;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvSurnameTitle = tvSurnameTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. The inflater never attaches, and when attachToParent is true
   * parent must be non-null because addView is called on it directly.
   */
  public static MbLoanContactPersonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mb_loan_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are looked up in alphabetical order, so all three edit texts are checked before any of
   * their layouts. For example, a layout lacking only ilName fails after seven successful lookups,
   * with a message naming ilName; the six views after it are not looked up.
   */
  public static MbLoanContactPersonBinding bind(View rootView) {
    // Updated before every lookup so that after a break it identifies the view that was not found.
    int id;
    // A null result breaks to the throw after this block; the return inside it runs only when
    // every lookup succeeded.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clHint;
      ConstraintLayout clHint = (ConstraintLayout) rootView.findViewById(id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = (TextInputEditText) rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = (TextInputEditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout ilLastName = (TextInputLayout) rootView.findViewById(id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = (TextInputLayout) rootView.findViewById(id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = (TextInputLayout) rootView.findViewById(id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      TextView tvPhoneNumberTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSurnameTitle;
      TextView tvSurnameTitle = (TextView) rootView.findViewById(id);
      if (tvSurnameTitle == null) {
        break missingId;
      }

      // Also requires the top-level view to be a ConstraintLayout, or the cast throws a
      // ClassCastException.
      return new MbLoanContactPersonBinding((ConstraintLayout) rootView, btnNext, clHint, clInfo,
          etLastName, etName, etPhoneNumber, ilLastName, ilName, ilPhoneNumber, toolbar, tvHint,
          tvNameTitle, tvPhoneNumberTitle, tvSurnameTitle);
    }
    // The NullPointerException is unchecked, so a missing view stops the caller at bind time
    // instead of leaving a null field to fail later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
