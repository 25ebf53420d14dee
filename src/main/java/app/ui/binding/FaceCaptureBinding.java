/*
 * Binds the face_capture layout: nineteen child views plus its RelativeLayout root, each held in a
 * public final field. inflate creates the layout from R.layout.face_capture and passes the root to
 * bind. bind looks the children up by ID in a fixed nested order and builds the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing ID.
 * The first seven lookups use the same IDs, in the same order, as CameraDocumentBinding, except
 * that the view under R.id.cameraOverlayView is read as a FaceView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.lordeto.identomat.subfragments.views.FaceView;
import com.lordeto.identomat.subfragments.views.LoadingView;

import ge.lb.mobilebank.R;


public final class FaceCaptureBinding {
    /**
     * The view given to bind, cast to RelativeLayout, so the layout's root must be a
     * RelativeLayout or bind throws ClassCastException.
     */
    private final RelativeLayout rootView;
    public final ImageView backgroundImage;
    public final TextView titleText;
    public final CameraView cameraView;
    /**
     * Bound from R.id.cameraOverlayView. The lookup cast is unchecked, so a view of another type
     * there fails with ClassCastException at the assignment in bind.
     */
    public final FaceView faceView;
    public final RelativeLayout overlayContainer;
    public final ImageView previewImage;
    public final RelativeLayout footerContainer;
    /**
     * bind only finds this container. Putting a fragment into it is left to whoever holds the
     * binding.
     */
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout bottomContainer;
    public final ImageView statusImage;
    public final TextView statusText;
    /**
     * A second fragment container under its own ID, bound the same way as fragmentContainer.
     */
    public final FragmentContainerView secondaryFragmentContainer;
    public final RelativeLayout progressContainer;
    public final TextView progressText;
    public final LinearLayout actionBar;
    public final LoadingView loadingView;
    public final TextView hintText;
    public final TextView messageText;
    public final ProgressBar progressBar;

    /**
     * Private, so bind is the only caller and every field of an instance is non-null. Several
     * parameters share a type (six TextViews, four RelativeLayouts), so a change to their order
     * must be matched in the call inside bind, or views would be swapped without a compile error.
     */
    private FaceCaptureBinding(RelativeLayout rootView,
            ImageView backgroundImage,
            TextView titleText,
            CameraView cameraView,
            FaceView faceView,
            RelativeLayout overlayContainer,
            ImageView previewImage,
            RelativeLayout footerContainer,
            FragmentContainerView fragmentContainer,
            RelativeLayout bottomContainer,
            ImageView statusImage,
            TextView statusText,
            FragmentContainerView secondaryFragmentContainer,
            RelativeLayout progressContainer,
            TextView progressText,
            LinearLayout actionBar,
            LoadingView loadingView,
            TextView hintText,
            TextView messageText,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.cameraView = cameraView;
        this.faceView = faceView;
        this.overlayContainer = overlayContainer;
        this.previewImage = previewImage;
        this.footerContainer = footerContainer;
        this.fragmentContainer = fragmentContainer;
        this.bottomContainer = bottomContainer;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.secondaryFragmentContainer = secondaryFragmentContainer;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.actionBar = actionBar;
        this.loadingView = loadingView;
        this.hintText = hintText;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FaceCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout parameters for the
     * root. The root is added with parent.addView only when attachToParent is true, and that case
     * needs a non-null parent.
     */
    public static FaceCaptureBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.face_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches under rootView by ID. The nesting means a later view is never looked up
     * once an earlier one is missing.
     */
    public static FaceCaptureBinding bind(View rootView) {
        // Holds the ID of the current lookup, so the throw below names the view whose check
        // failed.
        int id;
        id = R.id.backgroundImage;
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.cameraView;
                CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
                if (cameraView != null) {
                    id = R.id.cameraOverlayView;
                    FaceView faceView = ViewBindings.findChildViewById(rootView, id);
                    if (faceView != null) {
                        id = R.id.overlayContainer;
                        RelativeLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
                        if (overlayContainer != null) {
                            id = R.id.previewImage;
                            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
                            if (previewImage != null) {
                                id = R.id.footerContainer;
                                RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
                                if (footerContainer != null) {
                                    id = R.id.fragmentContainer;
                                    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (fragmentContainer != null) {
                                        id = R.id.bottomContainer;
                                        RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomContainer != null) {
                                            id = R.id.statusImage;
                                            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
                                            if (statusImage != null) {
                                                id = R.id.statusText;
                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                    id = R.id.secondaryFragmentContainer;
                                                    // Looked up separately from fragmentContainer. Each
                                                    // container needs its own ID in the layout, or one
                                                    // of these checks fails.
                                                    FragmentContainerView secondaryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryFragmentContainer != null) {
                                                        id = R.id.progressContainer;
                                                        RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (progressContainer != null) {
                                                            id = R.id.progressText;
                                                            TextView progressText = ViewBindings.findChildViewById(rootView, id);
                                                            if (progressText != null) {
                                                                id = R.id.actionBar;
                                                                LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
                                                                if (actionBar != null) {
                                                                    id = R.id.loadingView;
                                                                    LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (loadingView != null) {
                                                                        id = R.id.hintText;
                                                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (hintText != null) {
                                                                            id = R.id.messageText;
                                                                            TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (messageText != null) {
                                                                                id = R.id.progressBar;
                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                if (progressBar != null) {
                                                                                    // Reached only after all nineteen lookups returned
                                                                                    // non-null.
                                                                                    return new FaceCaptureBinding((RelativeLayout) rootView, backgroundImage, titleText, cameraView, faceView, overlayContainer, previewImage, footerContainer, fragmentContainer, bottomContainer, statusImage, statusText, secondaryFragmentContainer, progressContainer, progressText, actionBar, loadingView, hintText, messageText, progressBar);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout has no progressBar, the first eighteen checks pass, id was
        // last set to R.id.progressBar, and the message ends in id/progressBar. The name comes
        // from getResourceName in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
