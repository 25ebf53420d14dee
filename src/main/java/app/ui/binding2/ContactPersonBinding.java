/*
 * Wraps the views of the activity_contact_person layout in typed final fields: two name inputs
 * with their TextInputLayouts, a phone input, a next button and a toolbar. inflate builds the tree
 * and passes its root to bind, which resolves each id in order. bind either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

public final class ContactPersonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Declared as a plain EditText, unlike the two name inputs, and no TextInputLayout field is kept
   * for it here.
   */
  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView phoneNumberLabel;

  private ContactPersonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout infoLayout, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputEditText nameInput, @NonNull EditText phoneNumberInput,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout nameLayout,
      @NonNull Toolbar toolbar, @NonNull TextView phoneNumberLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.infoLayout = infoLayout;
    this.lastNameInput = lastNameInput;
    this.nameInput = nameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.lastNameLayout = lastNameLayout;
    this.nameLayout = nameLayout;
    this.toolbar = toolbar;
    this.phoneNumberLabel = phoneNumberLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and added to the parent afterwards, so the returned
    // root is always the form's own view. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnNext to tvPhoneNumber and stop at the first null. rootView must itself be
   * a ConstraintLayout for the final cast, and each found view must match its field's class or the
   * cast throws.
   */
  @NonNull
  public static ContactPersonBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each findViewById, a break leaves it pointing at the view that
    // was missing. For example, a layout without ilName reports that id even if tvPhoneNumber is
    // also absent, since the lookups stop at ilName.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText lastNameInput = (TextInputEditText) rootView.findViewById(id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText nameInput = (TextInputEditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText phoneNumberInput = (EditText) rootView.findViewById(id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout lastNameLayout = (TextInputLayout) rootView.findViewById(id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout nameLayout = (TextInputLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumberLabel = (TextView) rootView.findViewById(id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      return new ContactPersonBinding((ConstraintLayout) rootView, btnNext, infoLayout,
          lastNameInput, nameInput, phoneNumberInput, lastNameLayout, nameLayout, toolbar,
          phoneNumberLabel);
    }
    // Reached only when some lookup returned null. The int id becomes its resource name so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
