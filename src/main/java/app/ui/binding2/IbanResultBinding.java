/*
 * Binds the views under an included ConstraintLayout to final fields: a paste button, a card
 * container, a constraint Group and two text views. Its only entry point is bind, which
 * IbanChooserBinding.bind calls with the view found at id result. bind checks each child id in
 * order and throws a NullPointerException naming the first that has no view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ge.lb.mobilebank.R;

public final class IbanResultBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button pasteButton;

    @NonNull
    public final CardView ibanContainer;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies visibility and similar changes to
     * the views it references. It is bound from id foundedIban.
     */
    @NonNull
    public final Group ibanGroup;

    @NonNull
    public final TextView accountNumberText;

    @NonNull
    public final TextView ibanText;

    private IbanResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button pasteButton,
                              @NonNull CardView ibanContainer, @NonNull Group ibanGroup,
                              @NonNull TextView accountNumberText, @NonNull TextView ibanText) {
        this.rootView = rootView;
        this.pasteButton = pasteButton;
        this.ibanContainer = ibanContainer;
        this.ibanGroup = ibanGroup;
        this.accountNumberText = accountNumberText;
        this.ibanText = ibanText;
    }

    @NonNull
    public static IbanResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnPaste;
            Button pasteButton = rootView.findViewById(id);
            if (pasteButton == null) {
                break missingId;
            }

            id = R.id.cvIbanContainer;
            CardView ibanContainer = rootView.findViewById(id);
            if (ibanContainer == null) {
                break missingId;
            }

            id = R.id.foundedIban;
            Group ibanGroup = rootView.findViewById(id);
            if (ibanGroup == null) {
                break missingId;
            }

            id = R.id.tvAccNumber;
            TextView accountNumberText = rootView.findViewById(id);
            if (accountNumberText == null) {
                break missingId;
            }

            id = R.id.tvIban;
            TextView ibanText = rootView.findViewById(id);
            if (ibanText == null) {
                break missingId;
            }

            // Constructed only after all five children were found, so every public field is
            // non-null.
            return new IbanResultBinding((ConstraintLayout) rootView, pasteButton, ibanContainer,
                    ibanGroup, accountNumberText, ibanText);
        }
        // The resource name of the failed id, in package:type/entry form, which callers see
        // through IbanChooserBinding unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
