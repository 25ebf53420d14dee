/*
 * Gives typed access to the views of the fragment_activate_device_trust layout, so callers can use
 * them without looking each one up again. inflate builds the view tree from that layout and passes
 * its root to bind. bind finds each child by id in a fixed order and hands them all to the private
 * constructor. If any id resolves to no view, binding stops with a NullPointerException that names
 * that id, so an instance exists only when every view was found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

/**
 * Every view reference is final and set once in the constructor, and instances come only from
 * inflate or bind, so the fields of a binding never point at a different view later.
 */
public final class ActivateDeviceTrustBinding {
    /**
     * The view that bind received, held as a ConstraintLayout because bind casts it; getRoot is
     * the only way out.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button activateTrustDeviceButton;

    @NonNull
    public final Button laterButton;

    @NonNull
    public final ConstraintLayout stepsLayout;

    @NonNull
    public final ConstraintLayout trustDeviceLayout;

    @NonNull
    public final ImageView lineIcon;

    @NonNull
    public final ImageView stepDoneIcon;

    @NonNull
    public final ImageView trustIcon;

    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final SwitchCompat cancelSwitch;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView stepDoneText;

    @NonNull
    public final TextView trustDeviceDescription;

    @NonNull
    public final TextView trustDeviceMoreText;

    @NonNull
    public final TextView trustDeviceTitle;

    /**
     * Private, so every instance passes through bind, which has already checked each argument for
     * null before calling it.
     */
    private ActivateDeviceTrustBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Button activateTrustDeviceButton, @NonNull Button laterButton,
                                       @NonNull ConstraintLayout stepsLayout,
                                       @NonNull ConstraintLayout trustDeviceLayout, @NonNull ImageView lineIcon,
                                       @NonNull ImageView stepDoneIcon, @NonNull ImageView trustIcon,
                                       @NonNull LinearLayout cancelLayout, @NonNull SwitchCompat cancelSwitch,
                                       @NonNull TextView cancelText, @NonNull TextView stepDoneText,
                                       @NonNull TextView trustDeviceDescription,
                                       @NonNull TextView trustDeviceMoreText, @NonNull TextView trustDeviceTitle) {
        this.rootView = rootView;
        this.activateTrustDeviceButton = activateTrustDeviceButton;
        this.laterButton = laterButton;
        this.stepsLayout = stepsLayout;
        this.trustDeviceLayout = trustDeviceLayout;
        this.lineIcon = lineIcon;
        this.stepDoneIcon = stepDoneIcon;
        this.trustIcon = trustIcon;
        this.cancelLayout = cancelLayout;
        this.cancelSwitch = cancelSwitch;
        this.cancelText = cancelText;
        this.stepDoneText = stepDoneText;
        this.trustDeviceDescription = trustDeviceDescription;
        this.trustDeviceMoreText = trustDeviceMoreText;
        this.trustDeviceTitle = trustDeviceTitle;
    }

    /**
     * Returns the same object that was passed to bind, not a copy or a lookup.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, but still gets parent so the root's layout
     * parameters match the parent's type. Attaching happens only through the explicit addView when
     * attachToParent is true, and parent must then be non-null because addView is called on it.
     */
    @NonNull
    public static ActivateDeviceTrustBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_activate_device_trust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById checks rootView itself and then its descendants. It infers its return type from
     * the receiving variable, so a view of another class at one of these ids raises
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public static ActivateDeviceTrustBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, the code below the labeled block knows
        // which id was not found.
        int id;
        missingId: {
            // Lookups run in this order and the first failure wins: with btnActivateTrustDevice
            // present and btnLater absent, the message names btnLater, even if later ids are also
            // missing.
            id = R.id.btnActivateTrustDevice;
            Button activateTrustDeviceButton = rootView.findViewById(id);
            if (activateTrustDeviceButton == null) {
                break missingId;
            }

            id = R.id.btnLater;
            Button laterButton = rootView.findViewById(id);
            if (laterButton == null) {
                break missingId;
            }

            id = R.id.clSteps;
            ConstraintLayout stepsLayout = rootView.findViewById(id);
            if (stepsLayout == null) {
                break missingId;
            }

            id = R.id.clTrustDevice;
            ConstraintLayout trustDeviceLayout = rootView.findViewById(id);
            if (trustDeviceLayout == null) {
                break missingId;
            }

            id = R.id.ivLine;
            ImageView lineIcon = rootView.findViewById(id);
            if (lineIcon == null) {
                break missingId;
            }

            id = R.id.ivStepDone;
            ImageView stepDoneIcon = rootView.findViewById(id);
            if (stepDoneIcon == null) {
                break missingId;
            }

            id = R.id.ivTrust;
            ImageView trustIcon = rootView.findViewById(id);
            if (trustIcon == null) {
                break missingId;
            }

            id = R.id.llCancel;
            LinearLayout cancelLayout = rootView.findViewById(id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.swCancel;
            SwitchCompat cancelSwitch = rootView.findViewById(id);
            if (cancelSwitch == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvStepDone;
            TextView stepDoneText = rootView.findViewById(id);
            if (stepDoneText == null) {
                break missingId;
            }

            id = R.id.tvTrustDeviceDescription;
            TextView trustDeviceDescription = rootView.findViewById(id);
            if (trustDeviceDescription == null) {
                break missingId;
            }

            id = R.id.tvTrustDeviceMore;
            TextView trustDeviceMoreText = rootView.findViewById(id);
            if (trustDeviceMoreText == null) {
                break missingId;
            }

            id = R.id.tvTrustDeviceTitle;
            TextView trustDeviceTitle = rootView.findViewById(id);
            if (trustDeviceTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the view passed to bind
            // to be a ConstraintLayout, and any other root type throws ClassCastException here.
            return new ActivateDeviceTrustBinding((ConstraintLayout) rootView,
                    activateTrustDeviceButton, laterButton, stepsLayout, trustDeviceLayout, lineIcon,
                    stepDoneIcon, trustIcon, cancelLayout, cancelSwitch, cancelText, stepDoneText,
                    trustDeviceDescription, trustDeviceMoreText, trustDeviceTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message. The local String may share the label's name because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need not declare or catch it; it signals a layout
        // whose views do not match this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
