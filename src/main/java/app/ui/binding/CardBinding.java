/*
 * Binds the card layout, R.layout.card, to a RelativeLayout root and ten typed child views.
 * inflate inflates the layout and delegates to bind; bind can also be called directly on any view
 * inflated from the same layout. bind fetches the children by id in a fixed order, and the first
 * one that is missing aborts the whole binding with a NullPointerException naming that id. The
 * resulting object holds only final references, so it is a fixed snapshot of the view tree taken
 * at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the card layout.
 */
public final class CardBinding {

    /**
     * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Found under R.id.icon, while the field thumbnail below is found under R.id.image; the two
     * ids are not interchangeable.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Found under the shared R.id.text id that other bindings in this package also look up.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found under R.id.cardContainer; subtitle and actions likewise use the cardSubtitle and
     * cardActions ids.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final RelativeLayout badge;

    @NonNull
    public final TextView badgeText;

    /**
     * Private so that instances come only from bind with all eleven references non-null.
     */
    private CardBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView icon,
            @NonNull ImageView thumbnail,
            @NonNull TextView titleText,
            @NonNull RelativeLayout container,
            @NonNull TextView subtitle,
            @NonNull LinearLayout actions,
            @NonNull TextView label,
            @NonNull TextView value,
            @NonNull RelativeLayout badge,
            @NonNull TextView badgeText
    ) {
        this.root = root;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.container = container;
        this.subtitle = subtitle;
        this.actions = actions;
        this.label = label;
        this.value = value;
        this.badge = badge;
        this.badgeText = badgeText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the returned view is the card root itself, which
        // bind needs for its lookups and its cast.
        View root = inflater.inflate(R.layout.card, parent, false);
        // Attaching is done here by hand; with attachToParent true and a parent supplied, the root
        // ends up as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        
        // Any lookup that returns null breaks to the throw after this block; only a full set of
        // ten children reaches the return.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing,
            // since id is overwritten before each one.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;
            
            id = R.id.image;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null)
                break missingId;
            
            id = R.id.text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;
            
            id = R.id.cardContainer;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null)
                break missingId;
            
            id = R.id.cardSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
                break missingId;
            
            id = R.id.cardActions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null)
                break missingId;
            
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null)
                break missingId;
            
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null)
                break missingId;
            
            id = R.id.badge;
            RelativeLayout badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null)
                break missingId;
            
            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null)
                break missingId;
            
            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new CardBinding(
                    (RelativeLayout) rootView,
                    icon,
                    thumbnail,
                    titleText,
                    container,
                    subtitle,
                    actions,
                    label,
                    value,
                    badge,
                    badgeText
            );
        }
        
        // id holds the id whose lookup failed; for example, if only label is missing, the message
        // ends with the resource name of label.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
