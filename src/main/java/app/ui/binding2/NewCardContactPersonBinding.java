/*
 * Binds a form layout with name and phone inputs, their TextInputLayout wrappers and title texts,
 * a next button and a Toolbar, and keeps its ConstraintLayout root. inflate, with or without a
 * parent, ends in bind. bind checks twelve IDs in order and either returns a fully populated
 * instance or throws for the first absent view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

public final class NewCardContactPersonBinding {
    /**
     * Exposed only through getRoot. It is the same view bind was given, after the final cast.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView lastNameTitle;

    public final Button nextButton;

    public final TextInputEditText lastNameInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText phoneNumberInput;

    /**
     * A nested container found by ID. It is distinct from rootView even though both are
     * ConstraintLayouts.
     */
    public final ConstraintLayout fieldsLayout;

    public final AppCompatTextView firstNameTitle;

    public final TextInputLayout firstNameInputLayout;

    public final TextInputLayout lastNameInputLayout;

    public final TextInputLayout mobileInputLayout;

    public final AppCompatTextView mobileTitle;

    public final Toolbar toolbar;

    private NewCardContactPersonBinding(ConstraintLayout rootView, AppCompatTextView lastNameTitle,
            Button nextButton, TextInputEditText lastNameInput, TextInputEditText nameInput,
            TextInputEditText phoneNumberInput, ConstraintLayout fieldsLayout,
            AppCompatTextView firstNameTitle, TextInputLayout firstNameInputLayout,
            TextInputLayout lastNameInputLayout, TextInputLayout mobileInputLayout,
            AppCompatTextView mobileTitle, Toolbar toolbar) {
        this.rootView = rootView;
        this.lastNameTitle = lastNameTitle;
        this.nextButton = nextButton;
        this.lastNameInput = lastNameInput;
        this.nameInput = nameInput;
        this.phoneNumberInput = phoneNumberInput;
        this.fieldsLayout = fieldsLayout;
        this.firstNameTitle = firstNameTitle;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastNameInputLayout = lastNameInputLayout;
        this.mobileInputLayout = mobileInputLayout;
        this.mobileTitle = mobileTitle;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the root receives no parent-derived layout parameters
     * and addView is skipped.
     */
    public static NewCardContactPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewCardContactPersonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching returns the layout's own root. The separate
        // addView attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_card_contact_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewCardContactPersonBinding bind(View rootView) {
        int id;
        // Each lookup first records its ID in id, so breaking out of this block always leaves the
        // exact missing ID for the error path.
        missingId: {
            // The ID constant is LastNameTitle, with a capital first letter, while the field is
            // lastNameTitle. The reference here must match the name used in the layout exactly.
            id = R.id.LastNameTitle;
            AppCompatTextView lastNameTitle = (AppCompatTextView) rootView.findViewById(id);
            if (lastNameTitle == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button nextButton = (Button) rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.etLastName;
            // The three inputs are cast to TextInputEditText. A plain EditText declared under one
            // of these IDs would throw ClassCastException, not the missing-view exception.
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
            TextInputEditText phoneNumberInput = (TextInputEditText) rootView.findViewById(id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            // This ID uses an underscore, fields_layout, unlike the camel-case IDs around it, and
            // it must match the layout as written.
            id = R.id.fields_layout;
            ConstraintLayout fieldsLayout = (ConstraintLayout) rootView.findViewById(id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = R.id.firstNameTitle;
            AppCompatTextView firstNameTitle = (AppCompatTextView) rootView.findViewById(id);
            if (firstNameTitle == null) {
                break missingId;
            }

            // The wrappers are bound separately from the edit texts they contain. Both a wrapper
            // and its inner input must be present for bind to succeed.
            id = R.id.inputLayoutFirstName;
            TextInputLayout firstNameInputLayout = (TextInputLayout) rootView.findViewById(id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.inputLayoutLastName;
            TextInputLayout lastNameInputLayout = (TextInputLayout) rootView.findViewById(id);
            if (lastNameInputLayout == null) {
                break missingId;
            }

            id = R.id.inputLayoutMobile;
            TextInputLayout mobileInputLayout = (TextInputLayout) rootView.findViewById(id);
            if (mobileInputLayout == null) {
                break missingId;
            }

            id = R.id.mobileTitle;
            AppCompatTextView mobileTitle = (AppCompatTextView) rootView.findViewById(id);
            if (mobileTitle == null) {
                break missingId;
            }

            // The toolbar is only located here. Making it the action bar or setting its title is
            // left to the code that uses the binding.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type, such
            // as the three TextInputEditText and three AppCompatTextView views, so a swap would
            // compile and wire the wrong view.
            return new NewCardContactPersonBinding((ConstraintLayout) rootView, lastNameTitle,
                    nextButton, lastNameInput, nameInput, phoneNumberInput, fieldsLayout,
                    firstNameTitle, firstNameInputLayout, lastNameInputLayout, mobileInputLayout,
                    mobileTitle, toolbar);
        }
        // getResourceName converts the failing ID into its resource name. A missing phone field,
        // for example, reports the etPhoneNumber entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
