/*
 * Binds the icon_label layout, a RelativeLayout root holding an image and a text view, into one
 * object. inflate builds the layout and passes it to bind, which looks up both children and throws
 * a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

public final class IconLabelBinding {
    private final RelativeLayout rootView;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Private, so instances come only from a bind call that found both views.
     */
    private IconLabelBinding(RelativeLayout rootView,
            ImageView iconImage,
            TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IconLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconLabelBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * iconImage is checked first, so if both views are absent, the message names iconImage.
     */
    public static IconLabelBinding bind(View rootView) {
        int id;
        id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                return new IconLabelBinding((RelativeLayout) rootView, iconImage, labelText);
            }
        }
        // id still holds the ID whose lookup returned null. For example, if only labelText is
        // missing, the message ends in id/labelText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
