/*
 * Wraps the view tree of the fragment_create_revenue layout, whose root is a LinearLayout, and
 * gives typed, non-null references to 20 of its child views. inflate builds the tree from the
 * layout resource and hands it to bind. bind can also take a tree the caller inflated some other
 * way: it finds each view by id in a fixed order. It either builds the binding through the private
 * constructor or throws, naming the first view it could not find. Beyond these final references it
 * keeps no state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

public final class CreateRevenueBinding {
    /**
     * Private, so callers reach the root only through getRoot; typed LinearLayout because bind
     * casts the view it receives to that class.
     */
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once in the constructor, and bind only constructs after
     * every lookup succeeded, so none is null on a returned binding.
     */
    public final Button btnAdd;

    public final ConstraintLayout clAmount;

    public final ConstraintLayout clAttachment;

    public final ConstraintLayout clRevenueDescription;

    public final ConstraintLayout clSalary;

    public final ConstraintLayout clUploadAttachment;

    /**
     * The edit fields and the il* input layouts are found separately by their own ids; bind does
     * not check how they nest in the layout.
     */
    public final TextInputEditText etAmount;

    public final TextInputEditText etRevenueDescription;

    public final TextInputEditText etSalaryEmployer;

    public final TextInputEditText etSalaryPosition;

    public final TextInputLayout ilAmount;

    public final TextInputLayout ilRevenueDescription;

    public final TextInputLayout ilSalaryEmployer;

    public final TextInputLayout ilSalaryPosition;

    public final Toolbar toolbar;

    public final TextView tvAttachmentHint;

    public final TextView tvAttachmentName;

    public final TextView tvCharacterCount;

    public final TextView tvGelSymbolSalary;

    public final TextView tvUploadAttachment;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; arguments are stored as given.
     */
    private CreateRevenueBinding(LinearLayout rootView, Button btnAdd,
            ConstraintLayout clAmount, ConstraintLayout clAttachment,
            ConstraintLayout clRevenueDescription, ConstraintLayout clSalary,
            ConstraintLayout clUploadAttachment, TextInputEditText etAmount,
            TextInputEditText etRevenueDescription,
            TextInputEditText etSalaryEmployer,
            TextInputEditText etSalaryPosition, TextInputLayout ilAmount,
            TextInputLayout ilRevenueDescription,
            TextInputLayout ilSalaryEmployer,
            TextInputLayout ilSalaryPosition, Toolbar toolbar,
            TextView tvAttachmentHint, TextView tvAttachmentName,
            TextView tvCharacterCount, TextView tvGelSymbolSalary,
            TextView tvUploadAttachment) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.clAmount = clAmount;
        this.clAttachment = clAttachment;
        this.clRevenueDescription = clRevenueDescription;
        this.clSalary = clSalary;
        this.clUploadAttachment = clUploadAttachment;
        this.etAmount = etAmount;
        this.etRevenueDescription = etRevenueDescription;
        this.etSalaryEmployer = etSalaryEmployer;
        this.etSalaryPosition = etSalaryPosition;
        this.ilAmount = ilAmount;
        this.ilRevenueDescription = ilRevenueDescription;
        this.ilSalaryEmployer = ilSalaryEmployer;
        this.ilSalaryPosition = ilSalaryPosition;
        this.toolbar = toolbar;
        this.tvAttachmentHint = tvAttachmentHint;
        this.tvAttachmentName = tvAttachmentName;
        this.tvCharacterCount = tvCharacterCount;
        this.tvGelSymbolSalary = tvGelSymbolSalary;
        this.tvUploadAttachment = tvUploadAttachment;
    }

    /**
     * Returns the same object that was passed to bind, which is the freshly inflated tree when
     * created through inflate.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
     * non-null, since addView is then called on it.
     */
    public static CreateRevenueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns parent instead of
        // the new root, so bind would search parent. A non-null parent still supplies layout
        // params for the root's layout_ attributes.
        View root = inflater.inflate(R.layout.fragment_create_revenue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches from rootView itself, which findViewById also matches, down through its
     * descendants. A view with the right id but another class makes its cast throw
     * ClassCastException, not the missing-view exception.
     */
    public static CreateRevenueBinding bind(View rootView) {
        int id;
        // The labeled block is the one exit for every failed lookup: break skips the return and
        // lands on the error code with id still holding the id that failed.
        missingId: {
            // id is reassigned before each lookup. For example, if btnAdd is found but clAmount is
            // not, the break leaves id at R.id.clAmount and the message names that view; only the
            // first missing one is reported.
            id = R.id.btnAdd;
            Button btnAdd = (Button) rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.clAmount;
            ConstraintLayout clAmount = (ConstraintLayout) rootView.findViewById(id);
            if (clAmount == null) {
                break missingId;
            }

            id = R.id.clAttachment;
            ConstraintLayout clAttachment = (ConstraintLayout) rootView.findViewById(id);
            if (clAttachment == null) {
                break missingId;
            }

            id = R.id.clRevenueDescription;
            ConstraintLayout clRevenueDescription = (ConstraintLayout) rootView.findViewById(id);
            if (clRevenueDescription == null) {
                break missingId;
            }

            id = R.id.clSalary;
            ConstraintLayout clSalary = (ConstraintLayout) rootView.findViewById(id);
            if (clSalary == null) {
                break missingId;
            }

            id = R.id.clUploadAttachment;
            ConstraintLayout clUploadAttachment = (ConstraintLayout) rootView.findViewById(id);
            if (clUploadAttachment == null) {
                break missingId;
            }

            id = R.id.etAmount;
            TextInputEditText etAmount = (TextInputEditText) rootView.findViewById(id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etRevenueDescription;
            TextInputEditText etRevenueDescription = (TextInputEditText) rootView.findViewById(id);
            if (etRevenueDescription == null) {
                break missingId;
            }

            id = R.id.etSalaryEmployer;
            TextInputEditText etSalaryEmployer = (TextInputEditText) rootView.findViewById(id);
            if (etSalaryEmployer == null) {
                break missingId;
            }

            id = R.id.etSalaryPosition;
            TextInputEditText etSalaryPosition = (TextInputEditText) rootView.findViewById(id);
            if (etSalaryPosition == null) {
                break missingId;
            }

            id = R.id.ilAmount;
            TextInputLayout ilAmount = (TextInputLayout) rootView.findViewById(id);
            if (ilAmount == null) {
                break missingId;
            }

            id = R.id.ilRevenueDescription;
            TextInputLayout ilRevenueDescription = (TextInputLayout) rootView.findViewById(id);
            if (ilRevenueDescription == null) {
                break missingId;
            }

            id = R.id.ilSalaryEmployer;
            TextInputLayout ilSalaryEmployer = (TextInputLayout) rootView.findViewById(id);
            if (ilSalaryEmployer == null) {
                break missingId;
            }

            id = R.id.ilSalaryPosition;
            TextInputLayout ilSalaryPosition = (TextInputLayout) rootView.findViewById(id);
            if (ilSalaryPosition == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAttachmentHint;
            TextView tvAttachmentHint = (TextView) rootView.findViewById(id);
            if (tvAttachmentHint == null) {
                break missingId;
            }

            id = R.id.tvAttachmentName;
            TextView tvAttachmentName = (TextView) rootView.findViewById(id);
            if (tvAttachmentName == null) {
                break missingId;
            }

            id = R.id.tvCharacterCount;
            TextView tvCharacterCount = (TextView) rootView.findViewById(id);
            if (tvCharacterCount == null) {
                break missingId;
            }

            id = R.id.tvGelSymbolSalary;
            TextView tvGelSymbolSalary = (TextView) rootView.findViewById(id);
            if (tvGelSymbolSalary == null) {
                break missingId;
            }

            id = R.id.tvUploadAttachment;
            TextView tvUploadAttachment = (TextView) rootView.findViewById(id);
            if (tvUploadAttachment == null) {
                break missingId;
            }

            // Reached only when all 20 lookups returned non-null; rootView is cast here, so a root
            // of another class throws ClassCastException after the lookups.
            return new CreateRevenueBinding((LinearLayout) rootView, btnAdd, clAmount, clAttachment,
                    clRevenueDescription, clSalary, clUploadAttachment, etAmount,
                    etRevenueDescription, etSalaryEmployer, etSalaryPosition, ilAmount,
                    ilRevenueDescription, ilSalaryEmployer, ilSalaryPosition, toolbar,
                    tvAttachmentHint, tvAttachmentName, tvCharacterCount, tvGelSymbolSalary,
                    tvUploadAttachment);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message ends in something like id/clAmount rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout without a required view stops at bind time instead of
        // leaving a null field to break later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
