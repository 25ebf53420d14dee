/*
 * Binds the activity_easy_login_settings layout to typed fields for its toolbar, two switches,
 * icons, texts and three ConstraintLayout sections. The one-argument inflate forwards to the
 * three-argument one, which inflates the layout, attaches it only on request and passes the root
 * to bind. bind resolves every field by id in a fixed order and throws a NullPointerException
 * naming the first id with no view. The private constructor then stores the found views, so each
 * field of an instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

/**
 * All fields are final, and every one except rootView is public, so callers read views directly
 * but cannot replace them; a fresh layout needs a fresh binding from inflate or bind.
 */
public final class EasyLoginSettingsBinding {
    /**
     * The view passed to bind, typed as ConstraintLayout because bind casts it; getRoot returns
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTrustedDevices;

    /**
     * Filled from the view with id ivFingerprint; here the field and id names differ, while the sw
     * and tv fields keep their ids as names.
     */
    @NonNull
    public final ImageView fingerprintIcon;

    @NonNull
    public final ImageView pincodeIcon;

    @NonNull
    public final ImageView trustedDevicesIcon;

    /**
     * Filled from the view with id ivTrustedDevicesArrow.
     */
    @NonNull
    public final ImageView trustedDevicesIconArrow;

    @NonNull
    public final ConstraintLayout layoutPassCode;

    @NonNull
    public final ConstraintLayout layoutTouch;

    @NonNull
    public final SwitchCompat swFingerprintLogin;

    @NonNull
    public final SwitchCompat swPincodeLogin;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFingerprintDescription;

    @NonNull
    public final TextView tvFingerprintTitle;

    @NonNull
    public final TextView tvPincodeDescription;

    @NonNull
    public final TextView tvPincodeLogin;

    @NonNull
    public final TextView tvTrustedDevices;

    @NonNull
    public final TextView tvTrustedDevicesDescription;

    private EasyLoginSettingsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clTrustedDevices,
                                     @NonNull ImageView fingerprintIcon, @NonNull ImageView pincodeIcon,
                                     @NonNull ImageView trustedDevicesIcon,
                                     @NonNull ImageView trustedDevicesIconArrow,
                                     @NonNull ConstraintLayout layoutPassCode,
                                     @NonNull ConstraintLayout layoutTouch,
                                     @NonNull SwitchCompat swFingerprintLogin,
                                     @NonNull SwitchCompat swPincodeLogin, @NonNull Toolbar toolbar,
                                     @NonNull TextView tvFingerprintDescription,
                                     @NonNull TextView tvFingerprintTitle,
                                     @NonNull TextView tvPincodeDescription,
                                     @NonNull TextView tvPincodeLogin,
                                     @NonNull TextView tvTrustedDevices,
                                     @NonNull TextView tvTrustedDevicesDescription) {
        this.rootView = rootView;
        this.clTrustedDevices = clTrustedDevices;
        this.fingerprintIcon = fingerprintIcon;
        this.pincodeIcon = pincodeIcon;
        this.trustedDevicesIcon = trustedDevicesIcon;
        this.trustedDevicesIconArrow = trustedDevicesIconArrow;
        this.layoutPassCode = layoutPassCode;
        this.layoutTouch = layoutTouch;
        this.swFingerprintLogin = swFingerprintLogin;
        this.swPincodeLogin = swPincodeLogin;
        this.toolbar = toolbar;
        this.tvFingerprintDescription = tvFingerprintDescription;
        this.tvFingerprintTitle = tvFingerprintTitle;
        this.tvPincodeDescription = tvPincodeDescription;
        this.tvPincodeLogin = tvPincodeLogin;
        this.tvTrustedDevices = tvTrustedDevices;
        this.tvTrustedDevicesDescription = tvTrustedDevicesDescription;
    }

    /**
     * Returns the exact view bind was given, so it is the node to add to a window or container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the root is created with no parent and is not
     * attached anywhere.
     */
    @NonNull
    public static EasyLoginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; attaching happens through addView only when
     * attachToParent is true, and parent must then be non-null. Passing parent still lets the
     * inflater build layout parameters that match its type.
     */
    @NonNull
    public static EasyLoginSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_easy_login_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants with findViewById, whose result type is inferred from
     * each variable. A view of another class at one of these ids therefore throws
     * ClassCastException instead of reaching the missing-id path.
     */
    @NonNull
    public static EasyLoginSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that, after a break, the code below the labeled
        // block can report which one failed.
        int id;
        missingId: {
            // Lookups follow this order, and the first failure ends binding: if clTrustedDevices
            // and toolbar are both absent, the message names clTrustedDevices.
            id = R.id.clTrustedDevices;
            ConstraintLayout clTrustedDevices = rootView.findViewById(id);
            if (clTrustedDevices == null) {
                break missingId;
            }

            id = R.id.ivFingerprint;
            ImageView fingerprintIcon = rootView.findViewById(id);
            if (fingerprintIcon == null) {
                break missingId;
            }

            id = R.id.ivPincode;
            ImageView pincodeIcon = rootView.findViewById(id);
            if (pincodeIcon == null) {
                break missingId;
            }

            id = R.id.ivTrustedDevices;
            ImageView trustedDevicesIcon = rootView.findViewById(id);
            if (trustedDevicesIcon == null) {
                break missingId;
            }

            id = R.id.ivTrustedDevicesArrow;
            ImageView trustedDevicesIconArrow = rootView.findViewById(id);
            if (trustedDevicesIconArrow == null) {
                break missingId;
            }

            id = R.id.layoutPassCode;
            ConstraintLayout layoutPassCode = rootView.findViewById(id);
            if (layoutPassCode == null) {
                break missingId;
            }

            id = R.id.layoutTouch;
            ConstraintLayout layoutTouch = rootView.findViewById(id);
            if (layoutTouch == null) {
                break missingId;
            }

            id = R.id.swFingerprintLogin;
            SwitchCompat swFingerprintLogin = rootView.findViewById(id);
            if (swFingerprintLogin == null) {
                break missingId;
            }

            id = R.id.swPincodeLogin;
            SwitchCompat swPincodeLogin = rootView.findViewById(id);
            if (swPincodeLogin == null) {
                break missingId;
            }

            // The same toolbar id also appears in DebitCardBinding. The search is limited to
            // rootView's subtree, so it returns this layout's toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFingerprintDescription;
            TextView tvFingerprintDescription = rootView.findViewById(id);
            if (tvFingerprintDescription == null) {
                break missingId;
            }

            id = R.id.tvFingerprintTitle;
            TextView tvFingerprintTitle = rootView.findViewById(id);
            if (tvFingerprintTitle == null) {
                break missingId;
            }

            id = R.id.tvPincodeDescription;
            TextView tvPincodeDescription = rootView.findViewById(id);
            if (tvPincodeDescription == null) {
                break missingId;
            }

            id = R.id.tvPincodeLogin;
            TextView tvPincodeLogin = rootView.findViewById(id);
            if (tvPincodeLogin == null) {
                break missingId;
            }

            id = R.id.tvTrustedDevices;
            TextView tvTrustedDevices = rootView.findViewById(id);
            if (tvTrustedDevices == null) {
                break missingId;
            }

            id = R.id.tvTrustedDevicesDescription;
            TextView tvTrustedDevicesDescription = rootView.findViewById(id);
            if (tvTrustedDevicesDescription == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; a root that is not a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new EasyLoginSettingsBinding((ConstraintLayout) rootView, clTrustedDevices,
                    fingerprintIcon, pincodeIcon, trustedDevicesIcon, trustedDevicesIconArrow,
                    layoutPassCode, layoutTouch, swFingerprintLogin, swPincodeLogin, toolbar,
                    tvFingerprintDescription, tvFingerprintTitle, tvPincodeDescription,
                    tvPincodeLogin, tvTrustedDevices, tvTrustedDevicesDescription);
        }
        // Maps the failed numeric id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to handle it; it means the inflated layout lacks a
        // view this binding needs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
