/*
 * Binds the activity_pincode layout, a ConstraintLayout root with five EditText fields, a keypad
 * of ten digit text views, delete and enter images, a delete-all text, a toolbar and title texts.
 * inflate builds the tree and calls bind. bind checks 22 ids in a fixed order and constructs the
 * binding only when all of them are found. Otherwise it throws, naming the first missing view. The
 * fields are final, so one binding always refers to the same view instances.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class PincodeBinding {
    /**
     * Private root, returned by getRoot; holds the argument bind cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * etPin1 through etPin5 are five separate fields, each found by its own id; nothing here links
     * their order to digit position.
     */
    public final EditText etPin1;

    public final EditText etPin2;

    public final EditText etPin3;

    public final EditText etPin4;

    public final EditText etPin5;

    public final ImageView ivKeyboardDelete;

    public final ImageView ivKeyboardEnter;

    /**
     * A nested ConstraintLayout found by id under the root, distinct from rootView itself.
     */
    public final ConstraintLayout layoutKeyboard;

    public final Toolbar toolbar;

    public final TextView tvApproveOperation;

    /**
     * Ten digit views, tvKeyboard0 to tvKeyboard9, each required by bind; they are TextView, not
     * Button, so any click handling must be set on them by callers.
     */
    public final TextView tvKeyboard0;

    public final TextView tvKeyboard1;

    public final TextView tvKeyboard2;

    public final TextView tvKeyboard3;

    public final TextView tvKeyboard4;

    public final TextView tvKeyboard5;

    public final TextView tvKeyboard6;

    public final TextView tvKeyboard7;

    public final TextView tvKeyboard8;

    public final TextView tvKeyboard9;

    public final TextView tvKeyboardDeleteAll;

    public final TextView tvPincodeTitle;

    /**
     * Private; the only caller is bind, after all 22 views were found.
     */
    private PincodeBinding(ConstraintLayout rootView, EditText etPin1,
            EditText etPin2, EditText etPin3, EditText etPin4,
            EditText etPin5, ImageView ivKeyboardDelete,
            ImageView ivKeyboardEnter, ConstraintLayout layoutKeyboard,
            Toolbar toolbar, TextView tvApproveOperation,
            TextView tvKeyboard0, TextView tvKeyboard1,
            TextView tvKeyboard2, TextView tvKeyboard3,
            TextView tvKeyboard4, TextView tvKeyboard5,
            TextView tvKeyboard6, TextView tvKeyboard7,
            TextView tvKeyboard8, TextView tvKeyboard9,
            TextView tvKeyboardDeleteAll, TextView tvPincodeTitle) {
        this.rootView = rootView;
        this.etPin1 = etPin1;
        this.etPin2 = etPin2;
        this.etPin3 = etPin3;
        this.etPin4 = etPin4;
        this.etPin5 = etPin5;
        this.ivKeyboardDelete = ivKeyboardDelete;
        this.ivKeyboardEnter = ivKeyboardEnter;
        this.layoutKeyboard = layoutKeyboard;
        this.toolbar = toolbar;
        this.tvApproveOperation = tvApproveOperation;
        this.tvKeyboard0 = tvKeyboard0;
        this.tvKeyboard1 = tvKeyboard1;
        this.tvKeyboard2 = tvKeyboard2;
        this.tvKeyboard3 = tvKeyboard3;
        this.tvKeyboard4 = tvKeyboard4;
        this.tvKeyboard5 = tvKeyboard5;
        this.tvKeyboard6 = tvKeyboard6;
        this.tvKeyboard7 = tvKeyboard7;
        this.tvKeyboard8 = tvKeyboard8;
        this.tvKeyboard9 = tvKeyboard9;
        this.tvKeyboardDeleteAll = tvKeyboardDeleteAll;
        this.tvPincodeTitle = tvPincodeTitle;
    }

    /**
     * Returns the same ConstraintLayout passed to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null because addView is called on it.
     */
    public static PincodeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root, not parent, and bind searches
        // the right tree.
        View root = inflater.inflate(R.layout.activity_pincode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById matches rootView itself as well as descendants, so the search covers the whole
     * tree. A wrong view class for an id throws ClassCastException rather than the missing-view
     * exception.
     */
    public static PincodeBinding bind(View rootView) {
        int id;
        // Any failed check breaks out here with id set to the lookup that failed, skipping the
        // return.
        missingId: {
            // Setting id before each lookup is what lets the error name the view: if etPin3 is
            // missing, id equals R.id.etPin3 at the break.
            id = R.id.etPin1;
            EditText etPin1 = (EditText) rootView.findViewById(id);
            if (etPin1 == null) {
                break missingId;
            }

            id = R.id.etPin2;
            EditText etPin2 = (EditText) rootView.findViewById(id);
            if (etPin2 == null) {
                break missingId;
            }

            id = R.id.etPin3;
            EditText etPin3 = (EditText) rootView.findViewById(id);
            if (etPin3 == null) {
                break missingId;
            }

            id = R.id.etPin4;
            EditText etPin4 = (EditText) rootView.findViewById(id);
            if (etPin4 == null) {
                break missingId;
            }

            id = R.id.etPin5;
            EditText etPin5 = (EditText) rootView.findViewById(id);
            if (etPin5 == null) {
                break missingId;
            }

            id = R.id.ivKeyboardDelete;
            ImageView ivKeyboardDelete = (ImageView) rootView.findViewById(id);
            if (ivKeyboardDelete == null) {
                break missingId;
            }

            id = R.id.ivKeyboardEnter;
            ImageView ivKeyboardEnter = (ImageView) rootView.findViewById(id);
            if (ivKeyboardEnter == null) {
                break missingId;
            }

            id = R.id.layoutKeyboard;
            ConstraintLayout layoutKeyboard = (ConstraintLayout) rootView.findViewById(id);
            if (layoutKeyboard == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvApproveOperation;
            TextView tvApproveOperation = (TextView) rootView.findViewById(id);
            if (tvApproveOperation == null) {
                break missingId;
            }

            // The digit keys are checked in order 0 to 9; if several are missing, only the
            // lowest-numbered one is reported.
            id = R.id.tvKeyboard0;
            TextView tvKeyboard0 = (TextView) rootView.findViewById(id);
            if (tvKeyboard0 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard1;
            TextView tvKeyboard1 = (TextView) rootView.findViewById(id);
            if (tvKeyboard1 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard2;
            TextView tvKeyboard2 = (TextView) rootView.findViewById(id);
            if (tvKeyboard2 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard3;
            TextView tvKeyboard3 = (TextView) rootView.findViewById(id);
            if (tvKeyboard3 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard4;
            TextView tvKeyboard4 = (TextView) rootView.findViewById(id);
            if (tvKeyboard4 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard5;
            TextView tvKeyboard5 = (TextView) rootView.findViewById(id);
            if (tvKeyboard5 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard6;
            TextView tvKeyboard6 = (TextView) rootView.findViewById(id);
            if (tvKeyboard6 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard7;
            TextView tvKeyboard7 = (TextView) rootView.findViewById(id);
            if (tvKeyboard7 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard8;
            TextView tvKeyboard8 = (TextView) rootView.findViewById(id);
            if (tvKeyboard8 == null) {
                break missingId;
            }

            id = R.id.tvKeyboard9;
            TextView tvKeyboard9 = (TextView) rootView.findViewById(id);
            if (tvKeyboard9 == null) {
                break missingId;
            }

            id = R.id.tvKeyboardDeleteAll;
            TextView tvKeyboardDeleteAll = (TextView) rootView.findViewById(id);
            if (tvKeyboardDeleteAll == null) {
                break missingId;
            }

            id = R.id.tvPincodeTitle;
            TextView tvPincodeTitle = (TextView) rootView.findViewById(id);
            if (tvPincodeTitle == null) {
                break missingId;
            }

            // Reached only after all 22 lookups succeed; casting rootView here throws if the root
            // is not a ConstraintLayout.
            return new PincodeBinding((ConstraintLayout) rootView, etPin1, etPin2, etPin3, etPin4,
                    etPin5, ivKeyboardDelete, ivKeyboardEnter, layoutKeyboard, toolbar,
                    tvApproveOperation, tvKeyboard0, tvKeyboard1, tvKeyboard2, tvKeyboard3,
                    tvKeyboard4, tvKeyboard5, tvKeyboard6, tvKeyboard7, tvKeyboard8, tvKeyboard9,
                    tvKeyboardDeleteAll, tvPincodeTitle);
        }
        // Maps the failed id back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
