/*
 * Inflates or wraps the camera screen and exposes its root plus thirteen child views as typed,
 * non-null fields. Callers either use inflate, which inflates R.layout.camera and hands the result
 * to bind, or call bind on a view they already have. bind looks up each child by id in a fixed
 * order and throws at the first one it cannot find, so an instance exists only when every field
 * has been found. All fields are final and are set only by the private constructor, so a binding
 * never changes after bind returns; each call builds a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;

import com.otaliastudios.cameraview.CameraView;
import com.lordeto.identomat.subfragments.views.LoadingView;

/**
 * Binding for the camera layout.
 */
public final class CameraBinding {

    /**
     * Kept private and handed out through getRoot; it is the same view object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Group group;

    /**
     * Found under R.id.image, an id that CardBinding, DetailBinding, ListBinding and
     * VideoCallBinding also look up under other field names, so renaming that id affects all of
     * them.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Found under R.id.text, an id also shared with the card, detail, list and video call
     * bindings.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout controls;

    @NonNull
    public final CameraView cameraView;

    /**
     * Found under R.id.frameContainer, not an id called container.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView switchButton;

    @NonNull
    public final LinearLayout statusBar;

    /**
     * Found under R.id.cameraHeader; footer below is found under R.id.cameraFooter.
     */
    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView timer;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView message;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has returned
     * non-null; the argument order here must match the order bind passes them.
     */
    private CameraBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group group,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull RelativeLayout controls,
            @NonNull CameraView cameraView,
            @NonNull FrameLayout container,
            @NonNull ImageView switchButton,
            @NonNull LinearLayout statusBar,
            @NonNull RelativeLayout header,
            @NonNull TextView timer,
            @NonNull LinearLayout footer,
            @NonNull LoadingView loadingView,
            @NonNull TextView message
    ) {
        this.root = root;
        this.group = group;
        this.icon = icon;
        this.title = title;
        this.controls = controls;
        this.cameraView = cameraView;
        this.container = container;
        this.switchButton = switchButton;
        this.statusBar = statusBar;
        this.header = header;
        this.timer = timer;
        this.footer = footer;
        this.loadingView = loadingView;
        this.message = message;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root is not attached anywhere and gets no layout
     * params built from a parent.
     */
    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent may be given only to shape the root's layout params; attaching happens separately
     * and only when attachToParent is true.
     */
    @NonNull
    public static CameraBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false because the inflater would otherwise return the parent
        // instead of the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.camera, parent, false);
        // The root is added before bind runs, so if a required child is missing the exception is
        // thrown with the root already attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after the block can still read the last
        // id that was tried.
        int id;
        
        // Each failed lookup breaks out of this block to the throw below; the return inside is
        // reached only when all thirteen lookups succeed.
        missingId: {
            // Lookups run top to bottom and id is overwritten before each one, so the error always
            // names the first missing view in this order.
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null)
                break missingId;
            
            id = R.id.image;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
                break missingId;
            
            id = R.id.text;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
                break missingId;
            
            id = R.id.controls;
            RelativeLayout controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null)
                break missingId;
            
            id = R.id.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null)
                break missingId;
            
            id = R.id.frameContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null)
                break missingId;
            
            id = R.id.switchButton;
            ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null)
                break missingId;
            
            id = R.id.statusBar;
            LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null)
                break missingId;
            
            id = R.id.cameraHeader;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null)
                break missingId;
            
            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null)
                break missingId;
            
            id = R.id.cameraFooter;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null)
                break missingId;
            
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null)
                break missingId;
            
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null)
                break missingId;
            
            // A root that is not a ConstraintLayout fails here with a ClassCastException rather
            // than the missing view error.
            return new CameraBinding(
                    (ConstraintLayout) rootView,
                    group,
                    icon,
                    title,
                    controls,
                    cameraView,
                    container,
                    switchButton,
                    statusBar,
                    header,
                    timer,
                    footer,
                    loadingView,
                    message
            );
        }
        
        // Example: if group and image are found but text is not, id still holds R.id.text, so the
        // message ends with the full resource name of text.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
