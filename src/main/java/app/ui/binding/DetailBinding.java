/*
 * Binds the detail layout, R.layout.detail, to a RelativeLayout root and ten typed children, among
 * them a NestedScrollView. Callers call inflate to create and bind the views in one step, or bind
 * on a view they already have. bind fetches every child by id in a fixed order and stops at the
 * first missing one by throwing an exception that carries that id's resource name, so a returned
 * binding never holds a null field. Several field names differ from the ids they come from, so the
 * id used in bind, not the field name, decides which view a field holds.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the detail layout.
 */
public final class DetailBinding {

    /**
     * Private and exposed through getRoot as the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Found under R.id.detailHeader; footer is found under R.id.detailFooter.
     */
    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView image;

    /**
     * Found under the shared R.id.text id, not an id named description.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final TextView priceText;

    /**
     * Found under R.id.bottomText, an id that FormBinding and ListBinding also bind under other
     * field names.
     */
    @NonNull
    public final TextView buttonText;

    /**
     * Private; bind is the only caller, and it passes the views in this exact order once all of
     * them are found.
     */
    private DetailBinding(
            @NonNull RelativeLayout root,
            @NonNull RelativeLayout header,
            @NonNull TextView titleText,
            @NonNull LinearLayout actions,
            @NonNull TextView subtitle,
            @NonNull ImageView image,
            @NonNull TextView description,
            @NonNull NestedScrollView scrollView,
            @NonNull RelativeLayout footer,
            @NonNull TextView priceText,
            @NonNull TextView buttonText
    ) {
        this.root = root;
        this.header = header;
        this.titleText = titleText;
        this.actions = actions;
        this.subtitle = subtitle;
        this.image = image;
        this.description = description;
        this.scrollView = scrollView;
        this.footer = footer;
        this.priceText = priceText;
        this.buttonText = buttonText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the detail root itself rather than the
        // parent, keeping the view that bind searches and casts correct.
        View root = inflater.inflate(R.layout.detail, parent, false);
        // Attaching is a separate step and happens before bind, so a missing child still leaves
        // the root inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        int id;
        
        // A null result from any lookup breaks to the throw below; the constructor runs only when
        // all ten are non-null.
        missingId: {
            // Lookups run in field order and id is reassigned before each, so the first missing
            // view in this sequence is the one reported.
            id = R.id.detailHeader;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null)
                break missingId;
            
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
                break missingId;
            
            id = R.id.actions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null)
                break missingId;
            
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
                break missingId;
            
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null)
                break missingId;
            
            id = R.id.text;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null)
                break missingId;
            
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null)
                break missingId;
            
            id = R.id.detailFooter;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null)
                break missingId;
            
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null)
                break missingId;
            
            id = R.id.bottomText;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null)
                break missingId;
            
            // The root must be a RelativeLayout; another root type fails this cast with a
            // ClassCastException.
            return new DetailBinding(
                    (RelativeLayout) rootView,
                    header,
                    titleText,
                    actions,
                    subtitle,
                    image,
                    description,
                    scrollView,
                    footer,
                    priceText,
                    buttonText
            );
        }
        
        // Example: if every view up to scrollView is found but detailFooter is not, id holds
        // R.id.detailFooter and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
