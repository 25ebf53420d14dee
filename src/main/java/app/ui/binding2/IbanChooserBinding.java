/*
 * Binds the activity_iban_chooser layout, whose ConstraintLayout root holds an image, a toolbar
 * and an included view with id result that IbanResultBinding binds in turn. inflate builds the
 * tree and passes its root to bind. bind finds the outer views by id and hands the included view
 * to IbanResultBinding.bind, so a missing id at either level ends in a NullPointerException naming
 * it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class IbanChooserBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final IbanResultBinding resultLayout;

    @NonNull
    public final Toolbar toolbar;

    private IbanChooserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView resultIcon,
                               @NonNull IbanResultBinding resultLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.resultIcon = resultIcon;
        this.resultLayout = resultLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IbanChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbanChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_iban_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbanChooserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivResult;
            ImageView resultIcon = rootView.findViewById(id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.result;
            // Fetched as a plain View. IbanResultBinding.bind then checks its children, throws
            // with the inner id if one is missing, and requires this view to be a
            // ConstraintLayout.
            View result = rootView.findViewById(id);
            if (result == null) {
                break missingId;
            }
            // Runs before toolbar is looked up, so a missing inner view is reported first even
            // when toolbar is also missing.
            IbanResultBinding resultLayout = IbanResultBinding.bind(result);

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The outer root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IbanChooserBinding((ConstraintLayout) rootView, resultIcon, resultLayout,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
