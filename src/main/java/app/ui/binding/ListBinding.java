/*
 * Binds the list layout, R.layout.list, to a RelativeLayout root plus an icon, two text views and
 * a RecyclerView. inflate creates the views and passes them to bind, and bind looks up each child
 * by id in a fixed order and throws at the first missing one. A returned binding therefore always
 * holds all four children, fixed once it has been built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the list layout.
 */
public final class ListBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Found under the shared R.id.image id; emptyText below likewise comes from the shared
     * R.id.text id.
     */
    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Found under R.id.bottomText, the same id the detail and form bindings use for other fields.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ListBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView emptyIcon,
            @NonNull TextView emptyText,
            @NonNull RecyclerView recycler,
            @NonNull TextView footerText
    ) {
        this.root = root;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.recycler = recycler;
        this.footerText = footerText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the list root itself, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        
        // A null lookup breaks out to the throw; the return is reached only when all four children
        // are found.
        missingId: {
            id = R.id.image;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null)
                break missingId;
            
            id = R.id.text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null)
                break missingId;
            
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null)
                break missingId;
            
            id = R.id.bottomText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null)
                break missingId;
            
            // Requires a RelativeLayout root; another root type fails this cast with a
            // ClassCastException.
            return new ListBinding(
                    (RelativeLayout) rootView,
                    emptyIcon,
                    emptyText,
                    recycler,
                    footerText
            );
        }
        
        // Example: if image and text are found but recycler is not, id holds R.id.recycler and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
