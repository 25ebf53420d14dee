/*
 * Binds a layout holding an icon, a SwitchCompat and two text views under a ConstraintLayout root,
 * and exposes them as public final fields. inflate builds the tree and passes it to bind. bind
 * finds the four views in order and either returns a complete object or throws for the first
 * absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class TrustedDeviceBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout once every
     * child has been found.
     */
    private final ConstraintLayout rootView;

    public final ImageView deviceIconImage;

    public final SwitchCompat trustDeviceSwitch;

    public final TextView deviceNameText;

    public final TextView statusChangeDateText;

    private TrustedDeviceBinding(ConstraintLayout rootView, ImageView deviceIconImage,
            SwitchCompat trustDeviceSwitch, TextView deviceNameText,
            TextView statusChangeDateText) {
        this.rootView = rootView;
        this.deviceIconImage = deviceIconImage;
        this.trustDeviceSwitch = trustDeviceSwitch;
        this.deviceNameText = deviceNameText;
        this.statusChangeDateText = statusChangeDateText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists here, so callers must always supply a parent
     * argument. When attachToParent is true, that parent must not be null.
     */
    public static TrustedDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root layout parameters derived from parent
        // while returning the root itself rather than parent.
        View root = inflater.inflate(R.layout.item_trusted_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrustedDeviceBinding bind(View rootView) {
        int id;
        // id holds the current lookup's ID at every break, so the error path below reports the
        // specific view that was missing.
        missingId: {
            id = R.id.ivDeviceIcon;
            ImageView deviceIconImage = (ImageView) rootView.findViewById(id);
            if (deviceIconImage == null) {
                break missingId;
            }

            // The switch is cast to SwitchCompat. Its checked state is not read or set here, so
            // the owning code must configure it.
            id = R.id.trustDeviceSwitch;
            SwitchCompat trustDeviceSwitch = (SwitchCompat) rootView.findViewById(id);
            if (trustDeviceSwitch == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView deviceNameText = (TextView) rootView.findViewById(id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.tvStatusChangeDate;
            TextView statusChangeDateText = (TextView) rootView.findViewById(id);
            if (statusChangeDateText == null) {
                break missingId;
            }

            // All four children were found, and the root is now cast. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new TrustedDeviceBinding((ConstraintLayout) rootView, deviceIconImage,
                    trustDeviceSwitch, deviceNameText, statusChangeDateText);
        }
        // getResourceName resolves the failing ID to its resource name, so a missing date text
        // reports the tvStatusChangeDate entry rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
