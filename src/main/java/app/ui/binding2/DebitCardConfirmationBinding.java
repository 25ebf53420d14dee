/*
 * Wraps the view tree of the fragment_debit_card_confirmation layout, whose root is a ScrollView,
 * and holds non-null references to 24 views inside it. These include text pairs such as tvBranch
 * and tvBranchTitle, plus a check box, a button, dividers and ConstraintLayout helpers. inflate
 * creates the tree and delegates to bind. bind looks up every id in field order and returns a
 * binding only if each one exists, otherwise it throws with the name of the first absent id.
 * Callers then read or change the views through the public fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ge.lb.mobilebank.R;

public final class DebitCardConfirmationBinding {
    /**
     * Kept private and returned by getRoot; bind casts its argument to ScrollView before storing
     * it here.
     */
    private final ScrollView rootView;

    /**
     * Declared as plain View, so bind stores whatever view carries this id without a cast;
     * topDivider works the same way.
     */
    public final View bottomDivider;

    public final Button btnNext;

    /**
     * Typed AppCompatCheckBox, so the view with this id must be that class or a subclass or bind's
     * cast fails.
     */
    public final AppCompatCheckBox contest;

    /**
     * A Guideline is a ConstraintLayout positioning helper that draws nothing; it is still a view,
     * so bind requires it like any other.
     */
    public final Guideline end;

    public final FrameLayout flContent;

    public final ImageView ivDebitCard;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so toggling
     * newAcctGroup shows or hides those views together.
     */
    public final Group newAcctGroup;

    public final Guideline start;

    public final View topDivider;

    public final TextView tvAccType;

    public final TextView tvAccTypeTitle;

    public final TextView tvAgreement;

    public final TextView tvBranch;

    public final TextView tvBranchTitle;

    public final TextView tvCommission;

    public final TextView tvCommissionTitle;

    public final TextView tvExpireDate;

    public final TextView tvExpireDateTitle;

    public final TextView tvNameOnCard;

    public final TextView tvNameOnCardTitle;

    public final TextView tvPinReceiveMethod;

    public final TextView tvPinReceiveMethodTitle;

    public final TextView tvSelectedCard;

    public final TextView tvSelectedCardTitle;

    /**
     * Private; bind calls it only after all 24 lookups succeeded, which keeps every field
     * non-null.
     */
    private DebitCardConfirmationBinding(ScrollView rootView,
            View bottomDivider, Button btnNext,
            AppCompatCheckBox contest, Guideline end,
            FrameLayout flContent, ImageView ivDebitCard,
            Group newAcctGroup, Guideline start, View topDivider,
            TextView tvAccType, TextView tvAccTypeTitle,
            TextView tvAgreement, TextView tvBranch,
            TextView tvBranchTitle, TextView tvCommission,
            TextView tvCommissionTitle, TextView tvExpireDate,
            TextView tvExpireDateTitle, TextView tvNameOnCard,
            TextView tvNameOnCardTitle, TextView tvPinReceiveMethod,
            TextView tvPinReceiveMethodTitle, TextView tvSelectedCard,
            TextView tvSelectedCardTitle) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.btnNext = btnNext;
        this.contest = contest;
        this.end = end;
        this.flContent = flContent;
        this.ivDebitCard = ivDebitCard;
        this.newAcctGroup = newAcctGroup;
        this.start = start;
        this.topDivider = topDivider;
        this.tvAccType = tvAccType;
        this.tvAccTypeTitle = tvAccTypeTitle;
        this.tvAgreement = tvAgreement;
        this.tvBranch = tvBranch;
        this.tvBranchTitle = tvBranchTitle;
        this.tvCommission = tvCommission;
        this.tvCommissionTitle = tvCommissionTitle;
        this.tvExpireDate = tvExpireDate;
        this.tvExpireDateTitle = tvExpireDateTitle;
        this.tvNameOnCard = tvNameOnCard;
        this.tvNameOnCardTitle = tvNameOnCardTitle;
        this.tvPinReceiveMethod = tvPinReceiveMethod;
        this.tvPinReceiveMethodTitle = tvPinReceiveMethodTitle;
        this.tvSelectedCard = tvSelectedCard;
        this.tvSelectedCardTitle = tvSelectedCardTitle;
    }

    /**
     * Hands back the ScrollView that bind received, the object to add to a window or parent.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Builds and binds the layout in one call; parent may be null only when attachToParent is
     * false, since addView is called on it otherwise.
     */
    public static DebitCardConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning parent in place of the new root.
        // parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_debit_card_confirmation, parent, false);
        if (attachToParent) {
            // Attaching is done after inflating so bind below receives the new root either way.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs 24 lookups from rootView down; any that returns null ends the search early and later
     * ids are not looked up.
     */
    public static DebitCardConfirmationBinding bind(View rootView) {
        int id;
        // break from any check lands after the block with id naming the failed lookup; the only
        // way out with a result is the return at the end.
        missingId: {
            id = R.id.bottomDivider;
            // No cast is needed since findViewById already returns View, so any view class with
            // this id is accepted.
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = (Button) rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.contest;
            AppCompatCheckBox contest = (AppCompatCheckBox) rootView.findViewById(id);
            if (contest == null) {
                break missingId;
            }

            // Each lookup first stores its id, so that if end is missing, id is R.id.end when the
            // break runs and the exception names end.
            id = R.id.end;
            Guideline end = (Guideline) rootView.findViewById(id);
            if (end == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ivDebitCard;
            ImageView ivDebitCard = (ImageView) rootView.findViewById(id);
            if (ivDebitCard == null) {
                break missingId;
            }

            id = R.id.newAcctGroup;
            Group newAcctGroup = (Group) rootView.findViewById(id);
            if (newAcctGroup == null) {
                break missingId;
            }

            id = R.id.start;
            Guideline start = (Guideline) rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.tvAccType;
            TextView tvAccType = (TextView) rootView.findViewById(id);
            if (tvAccType == null) {
                break missingId;
            }

            id = R.id.tvAccTypeTitle;
            TextView tvAccTypeTitle = (TextView) rootView.findViewById(id);
            if (tvAccTypeTitle == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = (TextView) rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvBranch;
            TextView tvBranch = (TextView) rootView.findViewById(id);
            if (tvBranch == null) {
                break missingId;
            }

            id = R.id.tvBranchTitle;
            TextView tvBranchTitle = (TextView) rootView.findViewById(id);
            if (tvBranchTitle == null) {
                break missingId;
            }

            id = R.id.tvCommission;
            TextView tvCommission = (TextView) rootView.findViewById(id);
            if (tvCommission == null) {
                break missingId;
            }

            id = R.id.tvCommissionTitle;
            TextView tvCommissionTitle = (TextView) rootView.findViewById(id);
            if (tvCommissionTitle == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            TextView tvExpireDate = (TextView) rootView.findViewById(id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tvExpireDateTitle;
            TextView tvExpireDateTitle = (TextView) rootView.findViewById(id);
            if (tvExpireDateTitle == null) {
                break missingId;
            }

            id = R.id.tvNameOnCard;
            TextView tvNameOnCard = (TextView) rootView.findViewById(id);
            if (tvNameOnCard == null) {
                break missingId;
            }

            id = R.id.tvNameOnCardTitle;
            TextView tvNameOnCardTitle = (TextView) rootView.findViewById(id);
            if (tvNameOnCardTitle == null) {
                break missingId;
            }

            id = R.id.tvPinReceiveMethod;
            TextView tvPinReceiveMethod = (TextView) rootView.findViewById(id);
            if (tvPinReceiveMethod == null) {
                break missingId;
            }

            id = R.id.tvPinReceiveMethodTitle;
            TextView tvPinReceiveMethodTitle = (TextView) rootView.findViewById(id);
            if (tvPinReceiveMethodTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectedCard;
            TextView tvSelectedCard = (TextView) rootView.findViewById(id);
            if (tvSelectedCard == null) {
                break missingId;
            }

            // Last of the 24 lookups; passing it means every field argument below is non-null.
            id = R.id.tvSelectedCardTitle;
            TextView tvSelectedCardTitle = (TextView) rootView.findViewById(id);
            if (tvSelectedCardTitle == null) {
                break missingId;
            }

            // rootView is cast to ScrollView only now, so a non-ScrollView root fails with
            // ClassCastException after all lookups pass.
            return new DebitCardConfirmationBinding((ScrollView) rootView, bottomDivider, btnNext,
                    contest, end, flContent, ivDebitCard, newAcctGroup, start, topDivider, tvAccType,
                    tvAccTypeTitle, tvAgreement, tvBranch, tvBranchTitle, tvCommission,
                    tvCommissionTitle, tvExpireDate, tvExpireDateTitle, tvNameOnCard,
                    tvNameOnCardTitle, tvPinReceiveMethod, tvPinReceiveMethodTitle, tvSelectedCard,
                    tvSelectedCardTitle);
        }
        // Converts the id that failed back into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps a binding from existing with any null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
