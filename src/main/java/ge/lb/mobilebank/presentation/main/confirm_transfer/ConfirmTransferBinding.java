/*
 * Holds typed references to the confirm-transfer screen's views, so callers reach them through
 * fields instead of repeated lookups. inflate builds the view tree and hands it to bind. bind
 * searches the tree for each required ID in a fixed order; if one is absent, it stops there and
 * throws with that view's name, and otherwise it passes every view to the private constructor. The
 * overlay view is wrapped in its own small binding class that keeps only its root. All fields are
 * final, so a built binding never changes which views it points to.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.searchable_spinner.SearchableSpinner;

/**
 * Binding for the transfer confirmation layout (activity_confirm_transfer). Every field is non-null
 * once built, because bind throws on the first missing view.
 */
public final class ConfirmTransferBinding {

    /**
     * Kept private and typed as ScrollView; getRoot is the only way to reach it.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The public final fields are set once in the constructor and read directly by callers.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView transferTypeTitle;
    @NonNull
    public final TextView transferTypeValue;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView senderAccountValue;
    @NonNull
    public final TextView senderBalanceValue;
    @NonNull
    public final TextView receiverTitle;
    @NonNull
    public final TextView receiverAccountValue;
    @NonNull
    public final TextView receiverBalanceValue;
    @NonNull
    public final TextView receiverNameValue;
    @NonNull
    public final TextView receiverIbanValue;
    @NonNull
    public final TextView receiverBankValue;
    @NonNull
    public final LinearLayout internalReceiverLayout;
    @NonNull
    public final LinearLayout externalReceiverLayout;
    @NonNull
    public final LinearLayout budgetLayout;
    @NonNull
    public final TextView treasuryCodeValue;
    @NonNull
    public final TextView taxPayerCodeTitle;
    @NonNull
    public final TextView taxPayerCodeValue;
    @NonNull
    public final TextView taxPayerNameTitle;
    @NonNull
    public final TextView taxPayerNameValue;
    @NonNull
    public final TextView amountValue;
    @NonNull
    public final TextView feeValue;
    @NonNull
    public final TextView rateTitle;
    @NonNull
    public final TextView rateValue;
    @NonNull
    public final TextView totalTitle;
    @NonNull
    public final TextView totalValue;
    @NonNull
    public final TextView descriptionValue;
    @NonNull
    public final LinearLayout countryLayout;
    /**
     * Typed as the custom SearchableSpinner, so callers can use its own methods without a cast.
     */
    @NonNull
    public final SearchableSpinner countrySpinner;
    /**
     * The overlay that covers the screen while a request runs.
     */
    @NonNull
    public final OverlayBinding overlay;
    /**
     * Only bind calls this, so every instance has passed the lookup checks. Many parameters share
     * the TextView type, so the argument order in bind must match this parameter order exactly;
     * swapping two still compiles but binds the wrong views.
     */
    private ConfirmTransferBinding(@NonNull ScrollView rootView,
            @NonNull Toolbar toolbar,
            @NonNull Button confirmButton,
            @NonNull TextView transferTypeTitle,
            @NonNull TextView transferTypeValue,
            @NonNull FrameLayout fragmentContainer,
            @NonNull TextView senderAccountValue,
            @NonNull TextView senderBalanceValue,
            @NonNull TextView receiverTitle,
            @NonNull TextView receiverAccountValue,
            @NonNull TextView receiverBalanceValue,
            @NonNull TextView receiverNameValue,
            @NonNull TextView receiverIbanValue,
            @NonNull TextView receiverBankValue,
            @NonNull LinearLayout internalReceiverLayout,
            @NonNull LinearLayout externalReceiverLayout,
            @NonNull LinearLayout budgetLayout,
            @NonNull TextView treasuryCodeValue,
            @NonNull TextView taxPayerCodeTitle,
            @NonNull TextView taxPayerCodeValue,
            @NonNull TextView taxPayerNameTitle,
            @NonNull TextView taxPayerNameValue,
            @NonNull TextView amountValue,
            @NonNull TextView feeValue,
            @NonNull TextView rateTitle,
            @NonNull TextView rateValue,
            @NonNull TextView totalTitle,
            @NonNull TextView totalValue,
            @NonNull TextView descriptionValue,
            @NonNull LinearLayout countryLayout,
            @NonNull SearchableSpinner countrySpinner,
            @NonNull OverlayBinding overlay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.transferTypeTitle = transferTypeTitle;
        this.transferTypeValue = transferTypeValue;
        this.fragmentContainer = fragmentContainer;
        this.senderAccountValue = senderAccountValue;
        this.senderBalanceValue = senderBalanceValue;
        this.receiverTitle = receiverTitle;
        this.receiverAccountValue = receiverAccountValue;
        this.receiverBalanceValue = receiverBalanceValue;
        this.receiverNameValue = receiverNameValue;
        this.receiverIbanValue = receiverIbanValue;
        this.receiverBankValue = receiverBankValue;
        this.internalReceiverLayout = internalReceiverLayout;
        this.externalReceiverLayout = externalReceiverLayout;
        this.budgetLayout = budgetLayout;
        this.treasuryCodeValue = treasuryCodeValue;
        this.taxPayerCodeTitle = taxPayerCodeTitle;
        this.taxPayerCodeValue = taxPayerCodeValue;
        this.taxPayerNameTitle = taxPayerNameTitle;
        this.taxPayerNameValue = taxPayerNameValue;
        this.amountValue = amountValue;
        this.feeValue = feeValue;
        this.rateTitle = rateTitle;
        this.rateValue = rateValue;
        this.totalTitle = totalTitle;
        this.totalValue = totalValue;
        this.descriptionValue = descriptionValue;
        this.countryLayout = countryLayout;
        this.countrySpinner = countrySpinner;
        // Holds the wrapper built in bind rather than the raw view; its getRoot returns that view.
        this.overlay = overlay;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and the caller has
     * to add it to a hierarchy itself.
     */
    @NonNull
    public static ConfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater build the root's
     * LayoutParams from that parent; the view is added only afterwards, when requested.
     */
    @NonNull
    public static ConfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_confirm_transfer, parent, false);
        // Attaching happens after inflation and before bind, so bind sees the same tree whether or
        // not the view was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere, not only one from inflate; its root must be a
     * ScrollView.
     */
    @NonNull
    public static ConfirmTransferBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so the throw after it can read the last ID tried.
        int id;

        // Any lookup that returns null breaks out to the throw, so no binding with a null field is
        // built.
        missingId: {
            // IDs are checked in this fixed order; when several views are missing, only the first
            // one in this order is reported.
            id = R.id.toolbar;
            // findChildViewById returns null when no descendant has the ID. A view of another
            // class under the ID is not null; it fails the cast on assignment with
            // ClassCastException instead.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null)
                break missingId;

            id = R.id.confirmButton;
            // Any Button subclass satisfies this typed lookup.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null)
                break missingId;

            id = R.id.transferTypeTitle;
            // A null result ends the block here, so later IDs are never searched once one is
            // missing.
            TextView transferTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferTypeTitle == null)
                break missingId;

            id = R.id.transferTypeValue;
            TextView transferTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (transferTypeValue == null)
                break missingId;

            id = R.id.fragmentContainer;
            // Only the container itself is bound; content placed into it later cannot be reached
            // through this binding.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null)
                break missingId;

            id = R.id.senderAccountValue;
            TextView senderAccountValue = ViewBindings.findChildViewById(rootView, id);
            if (senderAccountValue == null)
                break missingId;

            id = R.id.senderBalanceValue;
            TextView senderBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (senderBalanceValue == null)
                break missingId;

            id = R.id.receiverTitle;
            TextView receiverTitle = ViewBindings.findChildViewById(rootView, id);
            if (receiverTitle == null)
                break missingId;

            id = R.id.receiverAccountValue;
            TextView receiverAccountValue = ViewBindings.findChildViewById(rootView, id);
            if (receiverAccountValue == null)
                break missingId;

            id = R.id.receiverBalanceValue;
            TextView receiverBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (receiverBalanceValue == null)
                break missingId;

            id = R.id.receiverNameValue;
            TextView receiverNameValue = ViewBindings.findChildViewById(rootView, id);
            if (receiverNameValue == null)
                break missingId;

            id = R.id.receiverIbanValue;
            TextView receiverIbanValue = ViewBindings.findChildViewById(rootView, id);
            if (receiverIbanValue == null)
                break missingId;

            id = R.id.receiverBankValue;
            TextView receiverBankValue = ViewBindings.findChildViewById(rootView, id);
            if (receiverBankValue == null)
                break missingId;

            // These three LinearLayouts must exist in the XML even when hidden at runtime.
            // Visibility does not affect the lookup, but a view absent from the layout makes bind
            // throw.
            id = R.id.internalReceiverLayout;
            LinearLayout internalReceiverLayout = ViewBindings.findChildViewById(rootView, id);
            if (internalReceiverLayout == null)
                break missingId;

            id = R.id.externalReceiverLayout;
            LinearLayout externalReceiverLayout = ViewBindings.findChildViewById(rootView, id);
            if (externalReceiverLayout == null)
                break missingId;

            id = R.id.budgetLayout;
            LinearLayout budgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (budgetLayout == null)
                break missingId;

            id = R.id.treasuryCodeValue;
            TextView treasuryCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (treasuryCodeValue == null)
                break missingId;

            id = R.id.taxPayerCodeTitle;
            // Title and value views are looked up under separate IDs, so each must be present on
            // its own.
            TextView taxPayerCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (taxPayerCodeTitle == null)
                break missingId;

            id = R.id.taxPayerCodeValue;
            TextView taxPayerCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (taxPayerCodeValue == null)
                break missingId;

            id = R.id.taxPayerNameTitle;
            TextView taxPayerNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (taxPayerNameTitle == null)
                break missingId;

            id = R.id.taxPayerNameValue;
            TextView taxPayerNameValue = ViewBindings.findChildViewById(rootView, id);
            if (taxPayerNameValue == null)
                break missingId;

            id = R.id.amountValue;
            TextView amountValue = ViewBindings.findChildViewById(rootView, id);
            if (amountValue == null)
                break missingId;

            id = R.id.feeValue;
            TextView feeValue = ViewBindings.findChildViewById(rootView, id);
            if (feeValue == null)
                break missingId;

            id = R.id.rateTitle;
            TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
            if (rateTitle == null)
                break missingId;

            id = R.id.rateValue;
            TextView rateValue = ViewBindings.findChildViewById(rootView, id);
            if (rateValue == null)
                break missingId;

            id = R.id.totalTitle;
            TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTitle == null)
                break missingId;

            id = R.id.totalValue;
            TextView totalValue = ViewBindings.findChildViewById(rootView, id);
            if (totalValue == null)
                break missingId;

            id = R.id.descriptionValue;
            TextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValue == null)
                break missingId;

            id = R.id.countryLayout;
            LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null)
                break missingId;

            id = R.id.countrySpinner;
            // The layout must declare this view with the SearchableSpinner class or a subclass, or
            // the cast fails.
            SearchableSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null)
                break missingId;

            id = R.id.overlay;
            // Looked up as a plain View, so a view of any class under this ID passes; this is the
            // last required ID.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null)
                break missingId;
            // OverlayBinding does no lookups, so this step cannot fail once the view has been
            // found.
            OverlayBinding binding_overlay = OverlayBinding.bind(overlay);

            // The root cast needs a ScrollView root element (the screen scrolls).
            return new ConfirmTransferBinding(
                    (ScrollView) rootView,
                    toolbar,
                    confirmButton,
                    transferTypeTitle,
                    transferTypeValue,
                    fragmentContainer,
                    senderAccountValue,
                    senderBalanceValue,
                    receiverTitle,
                    receiverAccountValue,
                    receiverBalanceValue,
                    receiverNameValue,
                    receiverIbanValue,
                    receiverBankValue,
                    internalReceiverLayout,
                    externalReceiverLayout,
                    budgetLayout,
                    treasuryCodeValue,
                    taxPayerCodeTitle,
                    taxPayerCodeValue,
                    taxPayerNameTitle,
                    taxPayerNameValue,
                    amountValue,
                    feeValue,
                    rateTitle,
                    rateValue,
                    totalTitle,
                    totalValue,
                    descriptionValue,
                    countryLayout,
                    countrySpinner,
                    binding_overlay
            );
        }

        // id holds the first ID whose view was not found, so the message names that view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Binding of the overlay view; its root is the view itself.
     */
    public static final class OverlayBinding {
        /**
         * Only the overlay's root is kept; none of its children are bound.
         */
        @NonNull
        private final View rootView;

        /**
         * Private, so instances come only from bind.
         */
        private OverlayBinding(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @NonNull
        public View getRoot() {
            return rootView;
        }

        /**
         * Wraps the given view without checking its type or its children.
         */
        @NonNull
        public static OverlayBinding bind(@NonNull View rootView) {
            return new OverlayBinding(rootView);
        }
    }
}
