/*
 * Binds the debit_card_design_item layout, an image and three text views under a ConstraintLayout
 * root, to final fields. inflate builds the tree, adds it to parent only on request, and hands the
 * root to bind. bind finds each view by id and constructs the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class DebitCardDesignItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardDesignImage;

    @NonNull
    public final TextView cardLimitsText;

    @NonNull
    public final TextView cardTitleText;

    @NonNull
    public final TextView withdrawLimitText;

    private DebitCardDesignItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView cardDesignImage, @NonNull TextView cardLimitsText,
                                       @NonNull TextView cardTitleText, @NonNull TextView withdrawLimitText) {
        this.rootView = rootView;
        this.cardDesignImage = cardDesignImage;
        this.cardLimitsText = cardLimitsText;
        this.cardTitleText = cardTitleText;
        this.withdrawLimitText = withdrawLimitText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebitCardDesignItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.debit_card_design_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebitCardDesignItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivCardDesign;
            ImageView cardDesignImage = rootView.findViewById(id);
            if (cardDesignImage == null) {
                break missingId;
            }

            id = R.id.tvCardLimits;
            TextView cardLimitsText = rootView.findViewById(id);
            if (cardLimitsText == null) {
                break missingId;
            }

            id = R.id.tvCardTitle;
            TextView cardTitleText = rootView.findViewById(id);
            if (cardTitleText == null) {
                break missingId;
            }

            id = R.id.tvWithdrawLimit;
            TextView withdrawLimitText = rootView.findViewById(id);
            if (withdrawLimitText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the view given to bind is a
            // ConstraintLayout.
            return new DebitCardDesignItemBinding((ConstraintLayout) rootView, cardDesignImage,
                    cardLimitsText, cardTitleText, withdrawLimitText);
        }
        // Converts the numeric id into its package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
