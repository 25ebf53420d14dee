/*
 * Binds one row of the list item layout, R.layout.list_item, to a RelativeLayout root, two images,
 * a nested RelativeLayout and a label. Only the three-argument inflate exists here, so callers
 * always pass a parent, possibly null, and the attach flag. bind looks up each child in a fixed
 * order and throws at the first missing id.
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
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

/**
 * Binding for the list item layout.
 */
public final class ListItemBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Found under R.id.itemIcon, not the shared image id; label is likewise found under
     * R.id.itemLabel.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView label;

    /**
     * Private; bind creates the instance only after all four lookups return non-null.
     */
    private ListItemBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView icon,
            @NonNull RelativeLayout content,
            @NonNull ImageView arrow,
            @NonNull TextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.content = content;
        this.arrow = arrow;
        this.label = label;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the row root itself is returned and bound, while the parent,
        // when given, still shapes its layout params.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // Attaching is left to the caller's flag and happens before bind, so a failed bind leaves
        // the row in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        
        // Any null lookup jumps to the throw below; all four children must be present to reach the
        // return.
        missingId: {
            id = R.id.itemIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;
            
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null)
                break missingId;
            
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null)
                break missingId;
            
            id = R.id.itemLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null)
                break missingId;
            
            // The row root must be a RelativeLayout; another root type fails here with a
            // ClassCastException.
            return new ListItemBinding(
                    (RelativeLayout) rootView,
                    icon,
                    content,
                    arrow,
                    label
            );
        }
        
        // Example: if itemIcon and content are found but arrow is not, id holds R.id.arrow and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
