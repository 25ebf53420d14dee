/*
 * Binds the fragment_secret_word_setup layout, whose root is a NestedScrollView, to typed fields
 * for two buttons, two FocusableEditText inputs, icons, titles, guidelines and a Space. inflate
 * builds the tree and passes the root to bind. bind looks up each child by id in order and throws
 * a NullPointerException naming the first missing one. The scrollView field is not looked up; bind
 * reuses the root itself, so scrollView and getRoot return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.FocusableEditText;

/**
 * All view references are final and set once by the private constructor, and instances come only
 * from inflate or bind.
 */
public final class SecretWordSetupBinding {
    /**
     * The view handed to bind, typed as NestedScrollView because bind casts it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button laterButton;

    @NonNull
    public final Button nextButton;

    /**
     * Guidelines are ConstraintLayout helpers that position other views and are not drawn; this
     * one is bound from id end, and startGuideline from id start.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final FocusableEditText confirmSecretWordInput;

    @NonNull
    public final FocusableEditText secretWordInput;

    @NonNull
    public final ImageView identificationIcon;

    @NonNull
    public final TextView identificationTitle;

    @NonNull
    public final ImageView paymentsIcon;

    @NonNull
    public final TextView paymentsTitle;

    @NonNull
    public final ImageView resetIcon;

    @NonNull
    public final TextView resetTitle;

    /**
     * Same instance as rootView: cast from the view given to bind rather than found by id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space space;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView title;

    /**
     * Private and reached only from bind once each argument has passed its null check, including
     * scrollView, which is the root itself.
     */
    private SecretWordSetupBinding(@NonNull NestedScrollView rootView, @NonNull Button laterButton,
                                   @NonNull Button nextButton, @NonNull Guideline endGuideline,
                                   @NonNull FocusableEditText confirmSecretWordInput,
                                   @NonNull FocusableEditText secretWordInput, @NonNull ImageView identificationIcon,
                                   @NonNull TextView identificationTitle, @NonNull ImageView paymentsIcon,
                                   @NonNull TextView paymentsTitle, @NonNull ImageView resetIcon,
                                   @NonNull TextView resetTitle, @NonNull NestedScrollView scrollView,
                                   @NonNull Space space, @NonNull Guideline startGuideline,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.laterButton = laterButton;
        this.nextButton = nextButton;
        this.endGuideline = endGuideline;
        this.confirmSecretWordInput = confirmSecretWordInput;
        this.secretWordInput = secretWordInput;
        this.identificationIcon = identificationIcon;
        this.identificationTitle = identificationTitle;
        this.paymentsIcon = paymentsIcon;
        this.paymentsTitle = paymentsTitle;
        this.resetIcon = resetIcon;
        this.resetTitle = resetTitle;
        this.scrollView = scrollView;
        this.space = space;
        this.startGuideline = startGuideline;
        this.title = title;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent and is not attached.
     */
    @NonNull
    public static SecretWordSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, but parent still informs the root's layout parameters. addView
     * runs only when attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static SecretWordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_secret_word_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById checks rootView and its descendants, inferring the result type from each
     * variable. A view of another class at an id therefore throws ClassCastException rather than
     * the missing-id error.
     */
    @NonNull
    public static SecretWordSetupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnLater;
            Button laterButton = rootView.findViewById(id);
            if (laterButton == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.end;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            // etConfirmSecretWord is looked up before etSecretWord, so if both are missing the
            // message names etConfirmSecretWord.
            id = R.id.etConfirmSecretWord;
            FocusableEditText confirmSecretWordInput = rootView.findViewById(id);
            if (confirmSecretWordInput == null) {
                break missingId;
            }

            id = R.id.etSecretWord;
            FocusableEditText secretWordInput = rootView.findViewById(id);
            if (secretWordInput == null) {
                break missingId;
            }

            id = R.id.ivIdentification;
            ImageView identificationIcon = rootView.findViewById(id);
            if (identificationIcon == null) {
                break missingId;
            }

            // The view at id ivIdentificationTitle is read into a TextView, so the layout must
            // hold a TextView or subclass there, or the inferred cast throws ClassCastException;
            // the same applies at ivPaymentsTitle and ivResetTitle.
            id = R.id.ivIdentificationTitle;
            TextView identificationTitle = rootView.findViewById(id);
            if (identificationTitle == null) {
                break missingId;
            }

            id = R.id.ivPayments;
            ImageView paymentsIcon = rootView.findViewById(id);
            if (paymentsIcon == null) {
                break missingId;
            }

            id = R.id.ivPaymentsTitle;
            TextView paymentsTitle = rootView.findViewById(id);
            if (paymentsTitle == null) {
                break missingId;
            }

            id = R.id.ivReset;
            ImageView resetIcon = rootView.findViewById(id);
            if (resetIcon == null) {
                break missingId;
            }

            id = R.id.ivResetTitle;
            TextView resetTitle = rootView.findViewById(id);
            if (resetTitle == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is the scroll view, but this cast
            // throws ClassCastException before any later lookup if the root has another type.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.start;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView and scrollView are passed as the
            // same object.
            return new SecretWordSetupBinding((NestedScrollView) rootView, laterButton, nextButton,
                    endGuideline, confirmSecretWordInput, secretWordInput, identificationIcon,
                    identificationTitle, paymentsIcon, paymentsTitle, resetIcon, resetTitle,
                    scrollView, space, startGuideline, title);
        }
        // Turns the failed numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
