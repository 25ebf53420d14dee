/*
 * Binds the info_panel layout into one object: its RelativeLayout root and eight children, kept in
 * public final fields. inflate creates the layout from R.layout.info_panel and passes the root to
 * bind. bind looks the children up by ID in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

public final class InfoPanelBinding {
    private final RelativeLayout rootView;
    /**
     * Bound from R.id.panelIconImage, not R.id.iconImage, which IconLabelBinding uses.
     */
    public final ImageView iconImage;
    public final LinearLayout contentContainer;
    /**
     * Bound from R.id.panelTitleText, not R.id.titleText.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView detailText;
    public final RelativeLayout actionContainer;
    public final TextView actionText;

    /**
     * Private, so bind is the only caller. Five parameters are TextViews, so reordering them here
     * without matching the call in bind would swap views without a compile error.
     */
    private InfoPanelBinding(RelativeLayout rootView,
            ImageView iconImage,
            LinearLayout contentContainer,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView detailText,
            RelativeLayout actionContainer,
            TextView actionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. When attachToParent is true,
     * the root is added afterwards with parent.addView, which needs a non-null parent.
     */
    public static InfoPanelBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoPanelBinding bind(View rootView) {
        // Updated before every lookup, so at the throw it names the view whose check failed.
        int id;
        id = R.id.panelIconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.panelTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.valueText;
                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = R.id.detailText;
                            TextView detailText = ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                id = R.id.actionContainer;
                                RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
                                if (actionContainer != null) {
                                    id = R.id.actionText;
                                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        // The cast of rootView then requires a RelativeLayout
                                        // root.
                                        return new InfoPanelBinding((RelativeLayout) rootView, iconImage, contentContainer, titleText, subtitleText, valueText, detailText, actionContainer, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if subtitleText is absent, the first three checks pass, id was last set to
        // R.id.subtitleText, and the message ends in id/subtitleText. Views after it are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
