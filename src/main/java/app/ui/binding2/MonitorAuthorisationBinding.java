/*
 * Binds a layout with a content FrameLayout and a Toolbar under a ConstraintLayout root. Of the
 * three entry points, the one-argument inflate forwards to the full inflate, which forwards to
 * bind. bind throws on the first of the two IDs that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class MonitorAuthorisationBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout contentFrame;

    public final Toolbar toolbar;

    private MonitorAuthorisationBinding(ConstraintLayout rootView, FrameLayout contentFrame,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards a null parent with attach false, so addView is never reached. With no parent, the
     * inflater has no parent from which to build layout parameters for the root.
     */
    public static MonitorAuthorisationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MonitorAuthorisationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false so the returned view is the layout's root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_monitor_authorisation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MonitorAuthorisationBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves the missing view's ID for the
        // message below.
        missingId: {
            id = R.id.flContent;
            FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new MonitorAuthorisationBinding((ConstraintLayout) rootView, contentFrame,
                    toolbar);
        }
        // getResourceName resolves the failing integer to a readable name, such as the flContent
        // entry, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
