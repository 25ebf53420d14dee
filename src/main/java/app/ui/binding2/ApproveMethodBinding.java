/*
 * Gives typed access to the five required child views of one inflated layout, plus its
 * ConstraintLayout root. Both inflate and bind end in the same lookup, so every entry point
 * applies the same checks. bind looks up each ID in a fixed order and either returns a fully
 * populated object or throws at the first absent view, so no instance ever holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class ApproveMethodBinding {
    private final ConstraintLayout rootView;

    public final Button continueButton;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton methodButton;

    public final TextView disclaimerText;

    public final TextView titleText;

    private ApproveMethodBinding(ConstraintLayout rootView, Button continueButton,
            AppCompatImageButton backButton, AppCompatImageButton methodButton,
            TextView disclaimerText, TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.backButton = backButton;
        this.methodButton = methodButton;
        this.disclaimerText = disclaimerText;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ApproveMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout parameters from
        // parent while still returning the layout's own root. The view is then attached with
        // addView only when asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_approve_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApproveMethodBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
        // view that was absent.
        missingId: {
            id = R.id.btnContinue;
            Button continueButton = (Button) rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.ibBack;
            AppCompatImageButton backButton = (AppCompatImageButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ibMethod;
            AppCompatImageButton methodButton = (AppCompatImageButton) rootView.findViewById(id);
            if (methodButton == null) {
                break missingId;
            }

            id = R.id.tvDisclaimer;
            TextView disclaimerText = (TextView) rootView.findViewById(id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view exception.
            return new ApproveMethodBinding((ConstraintLayout) rootView, continueButton, backButton,
                    methodButton, disclaimerText, titleText);
        }
        // Reached only through a break. getResourceName turns the stored integer into a readable
        // name for the message; for example, a missing back button reports the ibBack entry
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
