/*
 * Binds a layout that combines a back button, a RecyclerView and three text views, and exposes
 * each one as a public final field next to the ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind finds the views in a fixed order and either returns a complete object or
 * throws, naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class ApproveMethodsListBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageButton backButton;

    public final RecyclerView approveMethodsList;

    public final TextView contactText;

    public final TextView descriptionText;

    public final TextView titleText;

    private ApproveMethodsListBinding(ConstraintLayout rootView, AppCompatImageButton backButton,
            RecyclerView approveMethodsList, TextView contactText, TextView descriptionText,
            TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.approveMethodsList = approveMethodsList;
        this.contactText = contactText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ApproveMethodsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still gives the new root parent-based layout
        // parameters. The explicit addView then does the attaching, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_approve_methods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApproveMethodsListBinding bind(View rootView) {
        int id;
        // Breaking out of this block is the single failure path. Because id is updated before
        // every lookup, it always identifies the view that was not found.
        missingId: {
            id = R.id.ibBack;
            AppCompatImageButton backButton = (AppCompatImageButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            // The list is only located here; its adapter and layout manager are not set by this
            // class, so whoever uses the binding must configure them.
            id = R.id.rvApproveMethods;
            RecyclerView approveMethodsList = (RecyclerView) rootView.findViewById(id);
            if (approveMethodsList == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView contactText = (TextView) rootView.findViewById(id);
            if (contactText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = (TextView) rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Any view found under an ID but of a different class fails at its cast with
            // ClassCastException, and the root fails the same way if it is not a ConstraintLayout.
            return new ApproveMethodsListBinding((ConstraintLayout) rootView, backButton,
                    approveMethodsList, contactText, descriptionText, titleText);
        }
        // getResourceName converts the failing ID into its resource name. The message therefore
        // shows, for example, the tvContact entry rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
