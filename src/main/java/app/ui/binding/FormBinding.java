/*
 * Binds the form layout, R.layout.form, to a ConstraintLayout root and seven typed children, two
 * of them Guidelines. inflate creates the view tree and passes it to bind, and bind can also wrap
 * a view inflated elsewhere. bind looks up each child by id in a fixed order and throws at the
 * first missing one, so a binding always has every field set. Guidelines are views too, so a
 * layout without both guide ids is rejected just like one without its visible widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the form layout.
 */
public final class FormBinding {

    /**
     * Private and returned by getRoot; it is the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * A Guideline, required like every other field, so bind fails when the layout lacks
     * R.id.startGuide.
     */
    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView hint;

    @NonNull
    public final RelativeLayout inputLayout;

    /**
     * Found under R.id.bottomText, an id shared with the detail and list bindings, not under an id
     * named errorText.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final Guideline endGuide;

    /**
     * Private so that only bind creates instances, and only once all eight references are found.
     */
    private FormBinding(
            @NonNull ConstraintLayout root,
            @NonNull Guideline startGuide,
            @NonNull ImageView logo,
            @NonNull TextView heading,
            @NonNull TextView hint,
            @NonNull RelativeLayout inputLayout,
            @NonNull TextView errorText,
            @NonNull Guideline endGuide
    ) {
        this.root = root;
        this.startGuide = startGuide;
        this.logo = logo;
        this.heading = heading;
        this.hint = hint;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.endGuide = endGuide;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the value returned is the form root, not the parent, which bind
        // then searches and casts.
        View root = inflater.inflate(R.layout.form, parent, false);
        // The root is attached before binding, so it stays in the parent even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        
        // Each null lookup jumps to the throw below; reaching the return requires all seven
        // children.
        missingId: {
            // id is reassigned before each lookup, so the first missing id in this order is the
            // one the error names.
            id = R.id.startGuide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null)
                break missingId;
            
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null)
                break missingId;
            
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null)
                break missingId;
            
            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null)
                break missingId;
            
            id = R.id.inputLayout;
            RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null)
                break missingId;
            
            id = R.id.bottomText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null)
                break missingId;
            
            id = R.id.endGuide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null)
                break missingId;
            
            // The layout root must be a ConstraintLayout; any other type fails this cast with a
            // ClassCastException.
            return new FormBinding(
                    (ConstraintLayout) rootView,
                    startGuide,
                    logo,
                    heading,
                    hint,
                    inputLayout,
                    errorText,
                    endGuide
            );
        }
        
        // Example: if the guides, logo and heading are found but hint is not, id holds R.id.hint
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
