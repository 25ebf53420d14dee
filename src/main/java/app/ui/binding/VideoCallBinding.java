/*
 * Binds the video call layout, R.layout.video_call, to a RelativeLayout root and six typed
 * children, including a WebRTC SurfaceViewRenderer for video. inflate inflates the layout and
 * hands it to bind, which can also wrap an existing view. bind looks up the children by id in a
 * fixed order and throws at the first missing one, so a binding either has every field or is never
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * Binding for the video call layout.
 */
public final class VideoCallBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Found under the shared R.id.image id; nameText below comes from the shared R.id.text id.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout overlay;

    @NonNull
    public final ImageButton hangupButton;

    /**
     * Found under R.id.videoView and held as a SurfaceViewRenderer, so the layout must declare
     * that type for this id.
     */
    @NonNull
    public final SurfaceViewRenderer videoView;

    @NonNull
    public final ProgressBar progress;

    /**
     * Private, so bind is the only way to get an instance, and only once all six children are
     * found.
     */
    private VideoCallBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView avatar,
            @NonNull TextView nameText,
            @NonNull RelativeLayout overlay,
            @NonNull ImageButton hangupButton,
            @NonNull SurfaceViewRenderer videoView,
            @NonNull ProgressBar progress
    ) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.overlay = overlay;
        this.hangupButton = hangupButton;
        this.videoView = videoView;
        this.progress = progress;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the video call root is returned rather than the parent, keeping
        // bind's lookups and cast on the right view.
        View root = inflater.inflate(R.layout.video_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCallBinding bind(@NonNull View rootView) {
        int id;
        
        // A null result from any lookup breaks to the throw; only a complete set of six reaches
        // the constructor.
        missingId: {
            // id is reassigned before each lookup, so when several views are missing the first one
            // in this order is reported.
            id = R.id.image;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null)
                break missingId;
            
            id = R.id.text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null)
                break missingId;
            
            id = R.id.overlay;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null)
                break missingId;
            
            id = R.id.hangupButton;
            ImageButton hangupButton = ViewBindings.findChildViewById(rootView, id);
            if (hangupButton == null)
                break missingId;
            
            id = R.id.videoView;
            SurfaceViewRenderer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null)
                break missingId;
            
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null)
                break missingId;
            
            // Requires the layout root to be a RelativeLayout; otherwise this cast fails with a
            // ClassCastException.
            return new VideoCallBinding(
                    (RelativeLayout) rootView,
                    avatar,
                    nameText,
                    overlay,
                    hangupButton,
                    videoView,
                    progress
            );
        }
        
        // Example: if every view up to hangupButton is found but videoView is not, id holds
        // R.id.videoView and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
