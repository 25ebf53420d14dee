/*
 * Binds the three text views of the mb_loan_item_confirm_revenue layout, whose root is a
 * ConstraintLayout. inflate creates the tree, optionally adds it to parent, and passes it to bind.
 * bind returns a binding only if all three ids are found, otherwise it throws and names the first
 * missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class LoanRevenueItemBinding2 {
    private final ConstraintLayout rootView;

    public final TextView tvRevenueTitleAndAmount;

    public final TextView tvRevenueType;

    public final TextView tvRevenueTypeTitle;

    private LoanRevenueItemBinding2(ConstraintLayout rootView,
            TextView tvRevenueTitleAndAmount, TextView tvRevenueType,
            TextView tvRevenueTypeTitle) {
        this.rootView = rootView;
        this.tvRevenueTitleAndAmount = tvRevenueTitleAndAmount;
        this.tvRevenueType = tvRevenueType;
        this.tvRevenueTypeTitle = tvRevenueTypeTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoanRevenueItemBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false stops LayoutInflater from returning parent instead of the new root; attaching
        // happens on the next line if requested.
        View root = inflater.inflate(R.layout.mb_loan_item_confirm_revenue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the three ids in field order; id holds the current one so a break leaves it pointing
     * at the view not found.
     */
    public static LoanRevenueItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvRevenueTitleAndAmount;
            TextView tvRevenueTitleAndAmount = (TextView) rootView.findViewById(id);
            if (tvRevenueTitleAndAmount == null) {
                break missingId;
            }

            id = R.id.tvRevenueType;
            TextView tvRevenueType = (TextView) rootView.findViewById(id);
            if (tvRevenueType == null) {
                break missingId;
            }

            id = R.id.tvRevenueTypeTitle;
            TextView tvRevenueTypeTitle = (TextView) rootView.findViewById(id);
            if (tvRevenueTypeTitle == null) {
                break missingId;
            }

            // Reached only with all three views present; a root that is not a ConstraintLayout
            // fails this cast.
            return new LoanRevenueItemBinding2((ConstraintLayout) rootView, tvRevenueTitleAndAmount,
                    tvRevenueType, tvRevenueTypeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
