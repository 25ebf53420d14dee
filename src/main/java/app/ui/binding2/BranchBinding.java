/*
 * Wraps a layout that holds a RecyclerView, a submit button, an UnderlineSpinner and a plain View,
 * and keeps its ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks
 * the four IDs in order and throws on the first one absent, so a returned instance always has all
 * four fields set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.UnderlineSpinner;

public final class BranchBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView branchesList;

    public final Button submitButton;

    public final UnderlineSpinner citiesSpinner;

    public final View separatorView;

    private BranchBinding(ConstraintLayout rootView, RecyclerView branchesList, Button submitButton,
            UnderlineSpinner citiesSpinner, View separatorView) {
        this.rootView = rootView;
        this.branchesList = branchesList;
        this.submitButton = submitButton;
        this.citiesSpinner = citiesSpinner;
        this.separatorView = separatorView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BranchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater returns the layout's own root. Attaching happens below
        // only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_branch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BranchBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a lookup yields null the break carries the exact
        // missing ID to the error below.
        missingId: {
            id = R.id.branches;
            RecyclerView branchesList = (RecyclerView) rootView.findViewById(id);
            if (branchesList == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button submitButton = (Button) rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.citiesSpinner;
            UnderlineSpinner citiesSpinner = (UnderlineSpinner) rootView.findViewById(id);
            if (citiesSpinner == null) {
                break missingId;
            }

            // Unlike the other lookups, this one has no cast. Any view class under the view ID is
            // accepted, and only its absence fails.
            id = R.id.view;
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }

            // The root cast runs last. A root of another type therefore raises ClassCastException
            // even though every child was found.
            return new BranchBinding((ConstraintLayout) rootView, branchesList, submitButton,
                    citiesSpinner, separatorView);
        }
        // Resolves the numeric ID to its resource name so the exception names the missing view,
        // for example the citiesSpinner entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
