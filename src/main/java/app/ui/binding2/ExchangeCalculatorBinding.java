/*
 * Binds the largest layout in this group: 27 required child views covering buy and sell inputs,
 * currency spinners with flags and arrows, rate and limit texts with their labels, and the action
 * buttons. Each view is exposed as a public final field. inflate creates the tree and delegates to
 * bind. bind walks every ID in a fixed order and stops at the first absent one with an exception,
 * so a returned instance never has a missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ge.lb.mobilebank.R;

public final class ExchangeCalculatorBinding {
    /**
     * Kept private and reached through getRoot. It is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Button convertButton;

    public final ImageView swapButton;

    public final ConstraintLayout buyCurrencyLayout;

    public final ConstraintLayout exchangeDetailsContainer;

    public final ConstraintLayout inputLayout;

    public final EditText buyValueInput;

    public final EditText sellValueInput;

    public final ImageView buyFlagImage;

    public final ImageView sellFlagImage;

    public final ImageView buySpinnerArrow;

    public final ImageView sellSpinnerArrow;

    public final LinearLayout buyCurrencyContainer;

    public final LinearLayout sellCurrencyContainer;

    /**
     * A Guideline only positions other views inside a ConstraintLayout. It is still required here,
     * so a layout without it fails in bind like any other missing view.
     */
    public final Guideline middleGuideline;

    public final Spinner buyCurrencySpinner;

    public final Spinner sellCurrencySpinner;

    public final TextView categoryLimitText;

    public final TextView categoryLimitLabel;

    public final TextView errorText;

    public final TextView mobileRateText;

    public final TextView mobileRateLabel;

    public final TextView rateDifferenceText;

    public final TextView rateDifferenceLabel;

    public final TextView selectedBuyCurrencyText;

    public final TextView selectedSellCurrencyText;

    public final TextView standardRateText;

    public final TextView standardRateLabel;

    /**
     * Receives the children in the same order bind finds them. Many parameters share a type, so
     * the compiler cannot detect two TextViews or two Spinners passed in swapped positions; any
     * change here must keep that order aligned with the call in bind.
     */
    private ExchangeCalculatorBinding(ConstraintLayout rootView, Button convertButton,
            ImageView swapButton, ConstraintLayout buyCurrencyLayout,
            ConstraintLayout exchangeDetailsContainer, ConstraintLayout inputLayout,
            EditText buyValueInput, EditText sellValueInput, ImageView buyFlagImage,
            ImageView sellFlagImage, ImageView buySpinnerArrow, ImageView sellSpinnerArrow,
            LinearLayout buyCurrencyContainer, LinearLayout sellCurrencyContainer,
            Guideline middleGuideline, Spinner buyCurrencySpinner, Spinner sellCurrencySpinner,
            TextView categoryLimitText, TextView categoryLimitLabel, TextView errorText,
            TextView mobileRateText, TextView mobileRateLabel, TextView rateDifferenceText,
            TextView rateDifferenceLabel, TextView selectedBuyCurrencyText,
            TextView selectedSellCurrencyText, TextView standardRateText,
            TextView standardRateLabel) {
        this.rootView = rootView;
        this.convertButton = convertButton;
        this.swapButton = swapButton;
        this.buyCurrencyLayout = buyCurrencyLayout;
        this.exchangeDetailsContainer = exchangeDetailsContainer;
        this.inputLayout = inputLayout;
        this.buyValueInput = buyValueInput;
        this.sellValueInput = sellValueInput;
        this.buyFlagImage = buyFlagImage;
        this.sellFlagImage = sellFlagImage;
        this.buySpinnerArrow = buySpinnerArrow;
        this.sellSpinnerArrow = sellSpinnerArrow;
        this.buyCurrencyContainer = buyCurrencyContainer;
        this.sellCurrencyContainer = sellCurrencyContainer;
        this.middleGuideline = middleGuideline;
        this.buyCurrencySpinner = buyCurrencySpinner;
        this.sellCurrencySpinner = sellCurrencySpinner;
        this.categoryLimitText = categoryLimitText;
        this.categoryLimitLabel = categoryLimitLabel;
        this.errorText = errorText;
        this.mobileRateText = mobileRateText;
        this.mobileRateLabel = mobileRateLabel;
        this.rateDifferenceText = rateDifferenceText;
        this.rateDifferenceLabel = rateDifferenceLabel;
        this.selectedBuyCurrencyText = selectedBuyCurrencyText;
        this.selectedSellCurrencyText = selectedSellCurrencyText;
        this.standardRateText = standardRateText;
        this.standardRateLabel = standardRateLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExchangeCalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root receive parent-based layout
        // parameters. The explicit addView then attaches it only on request, and a null parent
        // with attachToParent true fails there.
        View root = inflater.inflate(R.layout.layout_exchange_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExchangeCalculatorBinding bind(View rootView) {
        int id;
        // One labeled block serves all 27 lookups. Each step writes its ID into id first, so the
        // single error path after the block knows which view was missing without needing a
        // separate message per view.
        missingId: {
            id = R.id.btnConvert;
            Button convertButton = (Button) rootView.findViewById(id);
            if (convertButton == null) {
                break missingId;
            }

            // The swap control is looked up as an ImageView, so the cast accepts any ImageView
            // subclass declared under this ID.
            id = R.id.btnSwap;
            ImageView swapButton = (ImageView) rootView.findViewById(id);
            if (swapButton == null) {
                break missingId;
            }

            // These nested ConstraintLayouts are separate from rootView, which is cast on its own
            // only in the return statement.
            id = R.id.clBuyCurrency;
            ConstraintLayout buyCurrencyLayout = (ConstraintLayout) rootView.findViewById(id);
            if (buyCurrencyLayout == null) {
                break missingId;
            }

            id = R.id.clExchangeDetailsContainer;
            ConstraintLayout exchangeDetailsContainer = (ConstraintLayout) rootView.findViewById(id);
            if (exchangeDetailsContainer == null) {
                break missingId;
            }

            id = R.id.clInput;
            ConstraintLayout inputLayout = (ConstraintLayout) rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            // findViewById searches rootView and its whole subtree, so the inputs can sit inside
            // any of the nested containers. bind checks only that they exist, not their input type
            // or contents.
            id = R.id.etBuyValue;
            EditText buyValueInput = (EditText) rootView.findViewById(id);
            if (buyValueInput == null) {
                break missingId;
            }

            id = R.id.etSellValue;
            EditText sellValueInput = (EditText) rootView.findViewById(id);
            if (sellValueInput == null) {
                break missingId;
            }

            id = R.id.ivBuyFlag;
            ImageView buyFlagImage = (ImageView) rootView.findViewById(id);
            if (buyFlagImage == null) {
                break missingId;
            }

            id = R.id.ivSellFlag;
            ImageView sellFlagImage = (ImageView) rootView.findViewById(id);
            if (sellFlagImage == null) {
                break missingId;
            }

            id = R.id.ivSpinnerBuyArrow;
            ImageView buySpinnerArrow = (ImageView) rootView.findViewById(id);
            if (buySpinnerArrow == null) {
                break missingId;
            }

            id = R.id.ivSpinnerSellArrow;
            ImageView sellSpinnerArrow = (ImageView) rootView.findViewById(id);
            if (sellSpinnerArrow == null) {
                break missingId;
            }

            id = R.id.llBuyCurrency;
            LinearLayout buyCurrencyContainer = (LinearLayout) rootView.findViewById(id);
            if (buyCurrencyContainer == null) {
                break missingId;
            }

            id = R.id.llSellCurrency;
            LinearLayout sellCurrencyContainer = (LinearLayout) rootView.findViewById(id);
            if (sellCurrencyContainer == null) {
                break missingId;
            }

            // The lookup casts to Guideline, so if a different view class were declared under
            // middle, bind would throw ClassCastException rather than the missing-view exception.
            id = R.id.middle;
            Guideline middleGuideline = (Guideline) rootView.findViewById(id);
            if (middleGuideline == null) {
                break missingId;
            }

            // Only presence is checked for the two spinners. They have no adapter or listener
            // until code outside this class sets one.
            id = R.id.spBuyCurrency;
            Spinner buyCurrencySpinner = (Spinner) rootView.findViewById(id);
            if (buyCurrencySpinner == null) {
                break missingId;
            }

            id = R.id.spSellCurrency;
            Spinner sellCurrencySpinner = (Spinner) rootView.findViewById(id);
            if (sellCurrencySpinner == null) {
                break missingId;
            }

            // Each value text, such as categoryLimitText, has a separate label view looked up
            // right after it, and both members of every pair are required.
            id = R.id.tvCategoryLimit;
            TextView categoryLimitText = (TextView) rootView.findViewById(id);
            if (categoryLimitText == null) {
                break missingId;
            }

            id = R.id.tvCategoryLimitLabel;
            TextView categoryLimitLabel = (TextView) rootView.findViewById(id);
            if (categoryLimitLabel == null) {
                break missingId;
            }

            id = R.id.tvErrorText;
            TextView errorText = (TextView) rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.tvMobileRate;
            TextView mobileRateText = (TextView) rootView.findViewById(id);
            if (mobileRateText == null) {
                break missingId;
            }

            id = R.id.tvMobileRateLabel;
            TextView mobileRateLabel = (TextView) rootView.findViewById(id);
            if (mobileRateLabel == null) {
                break missingId;
            }

            id = R.id.tvRateDifference;
            TextView rateDifferenceText = (TextView) rootView.findViewById(id);
            if (rateDifferenceText == null) {
                break missingId;
            }

            id = R.id.tvRateDifferenceLabel;
            TextView rateDifferenceLabel = (TextView) rootView.findViewById(id);
            if (rateDifferenceLabel == null) {
                break missingId;
            }

            id = R.id.tvSelectedBuyCurrency;
            TextView selectedBuyCurrencyText = (TextView) rootView.findViewById(id);
            if (selectedBuyCurrencyText == null) {
                break missingId;
            }

            id = R.id.tvSelectedSellCurrency;
            TextView selectedSellCurrencyText = (TextView) rootView.findViewById(id);
            if (selectedSellCurrencyText == null) {
                break missingId;
            }

            id = R.id.tvStandardRate;
            TextView standardRateText = (TextView) rootView.findViewById(id);
            if (standardRateText == null) {
                break missingId;
            }

            id = R.id.tvStandardRateLabel;
            TextView standardRateLabel = (TextView) rootView.findViewById(id);
            if (standardRateLabel == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded. The root cast is the final check, so a
            // wrongly typed root surfaces here as ClassCastException.
            return new ExchangeCalculatorBinding((ConstraintLayout) rootView, convertButton,
                    swapButton, buyCurrencyLayout, exchangeDetailsContainer, inputLayout,
                    buyValueInput, sellValueInput, buyFlagImage, sellFlagImage, buySpinnerArrow,
                    sellSpinnerArrow, buyCurrencyContainer, sellCurrencyContainer, middleGuideline,
                    buyCurrencySpinner, sellCurrencySpinner, categoryLimitText, categoryLimitLabel,
                    errorText, mobileRateText, mobileRateLabel, rateDifferenceText,
                    rateDifferenceLabel, selectedBuyCurrencyText, selectedSellCurrencyText,
                    standardRateText, standardRateLabel);
        }
        // getResourceName turns the stored ID into a resource name. The message therefore names
        // the missing entry, for example tvErrorText, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
