/*
 * Binds the fragment_secret_word_verification layout, a ConstraintLayout root with a button, a
 * FocusableEditText input and a text view, to final fields. inflate builds the tree and hands its
 * root to bind. bind finds the three views by id and builds the binding only when all exist,
 * otherwise throwing a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.custom.FocusableEditText;

public final class SecretWordVerificationBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final FocusableEditText secretWordInput;

    @NonNull
    public final TextView forgetSecretWordText;

    /**
     * Private, so every instance comes from bind with each view already checked for null.
     */
    private SecretWordVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
                                          @NonNull FocusableEditText secretWordInput,
                                          @NonNull TextView forgetSecretWordText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.secretWordInput = secretWordInput;
        this.forgetSecretWordText = forgetSecretWordText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecretWordVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_secret_word_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecretWordVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnNext;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.etSecretWord;
            FocusableEditText secretWordInput = rootView.findViewById(id);
            if (secretWordInput == null) {
                break missingId;
            }

            id = R.id.tvForgetSecretWord;
            TextView forgetSecretWordText = rootView.findViewById(id);
            if (forgetSecretWordText == null) {
                break missingId;
            }

            // The view given to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new SecretWordVerificationBinding((ConstraintLayout) rootView, nextButton,
                    secretWordInput, forgetSecretWordText);
        }
        // Uses the id left by the failed lookup, converted to its package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
