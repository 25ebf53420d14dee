/*
 * Binds the activity_receive_remittance_info layout: a ConstraintLayout root holding two buttons,
 * two LinearLayout containers and a toolbar. inflate builds the tree, either with no parent
 * through the one-argument form or with a given parent. bind requires all five ids and throws
 * naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class ReceiveRemittanceInfoBinding {
    private final ConstraintLayout rootView;

    public final Button btnContinue;

    public final Button btnDecline;

    public final LinearLayout llBottomAction;

    public final LinearLayout llContent;

    public final Toolbar toolbar;

    private ReceiveRemittanceInfoBinding(ConstraintLayout rootView,
            Button btnContinue, Button btnDecline,
            LinearLayout llBottomAction, LinearLayout llContent,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnDecline = btnDecline;
        this.llBottomAction = llBottomAction;
        this.llContent = llContent;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root gets no layout params from a parent; this
     * suits a tree that becomes an activity's content view.
     */
    public static ReceiveRemittanceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReceiveRemittanceInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the new root rather than parent.
        View root = inflater.inflate(R.layout.activity_receive_remittance_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the five ids in field order and stops at the first missing one, whose id stays in id.
     */
    public static ReceiveRemittanceInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = (Button) rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            Button btnDecline = (Button) rootView.findViewById(id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.llBottomAction;
            LinearLayout llBottomAction = (LinearLayout) rootView.findViewById(id);
            if (llBottomAction == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Every lookup passed; rootView must be a ConstraintLayout for this cast.
            return new ReceiveRemittanceInfoBinding((ConstraintLayout) rootView, btnContinue,
                    btnDecline, llBottomAction, llContent, toolbar);
        }
        // Builds a readable package:type/entry name from the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
