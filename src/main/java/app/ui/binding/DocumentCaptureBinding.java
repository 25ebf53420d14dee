/*
 * Collects the twenty-five child views of the document_capture layout, plus its RelativeLayout
 * root, into public final fields. inflate creates the layout from R.layout.document_capture and
 * passes the root to bind. bind looks the children up in a fixed order, one nested null check per
 * view, and calls the private constructor only after all of them are found. The first lookup that
 * returns null ends the chain and throws a NullPointerException carrying that view's resource
 * name. Several fields are read from IDs whose names differ from the field names, so the ID used
 * in bind decides which view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lordeto.identomat.subfragments.views.DocumentView;
import com.lordeto.identomat.subfragments.views.HoldDocumentView;

import ge.lb.mobilebank.R;


import org.webrtc.SurfaceViewRenderer;

public final class DocumentCaptureBinding {
    /**
     * The view given to bind, cast to RelativeLayout. A layout with another root type makes bind
     * throw ClassCastException after every child has been found.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout header;
    public final Chronometer recordingTimer;
    public final RelativeLayout previewContainer;
    public final RelativeLayout controlsContainer;
    /**
     * Bound from R.id.captureTitleText, not R.id.titleText.
     */
    public final TextView titleText;
    /**
     * Bound from R.id.captureOverlayContainer.
     */
    public final RelativeLayout overlayContainer;
    public final HoldDocumentView holdDocumentView;
    public final DocumentView documentView;
    public final RelativeLayout captureContainer;
    public final ImageButton captureButton;
    public final ImageView previewImage;
    /**
     * Bound from R.id.footerContainer. This class has no field of that name, so this layout's
     * footerContainer view is reached through flashContainer. The footer field is a separate view
     * under R.id.footer.
     */
    public final RelativeLayout flashContainer;
    /**
     * Bound from R.id.captureStatusText.
     */
    public final TextView statusText;
    /**
     * Typed as the WebRTC SurfaceViewRenderer. The lookup cast is unchecked, so another view type
     * under R.id.cameraRenderer fails with ClassCastException at its assignment in bind.
     */
    public final SurfaceViewRenderer cameraRenderer;
    public final ImageButton switchCameraButton;
    public final LinearLayout bottomBar;
    /**
     * Typed as plain View, so any widget placed under R.id.divider satisfies the lookup.
     */
    public final View divider;
    /**
     * Bound from R.id.captureProgressContainer.
     */
    public final RelativeLayout progressContainer;
    /**
     * Bound from R.id.hintText, the ID that CameraDocumentBinding and FaceCaptureBinding assign to
     * their hintText fields.
     */
    public final TextView progressText;
    public final RelativeLayout infoContainer;
    public final TextView infoText;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    /**
     * Bound from R.id.messageText. In this class R.id.hintText goes to progressText instead.
     */
    public final TextView hintText;
    public final LinearLayout footer;

    /**
     * Private, so bind is the only caller and each instance holds twenty-five non-null views. The
     * argument order must match the order of the constructor call in bind, since many parameters
     * share a type. For example, swapping two TextView arguments would compile and silently swap
     * the views.
     */
    private DocumentCaptureBinding(RelativeLayout rootView,
            RelativeLayout header,
            Chronometer recordingTimer,
            RelativeLayout previewContainer,
            RelativeLayout controlsContainer,
            TextView titleText,
            RelativeLayout overlayContainer,
            HoldDocumentView holdDocumentView,
            DocumentView documentView,
            RelativeLayout captureContainer,
            ImageButton captureButton,
            ImageView previewImage,
            RelativeLayout flashContainer,
            TextView statusText,
            SurfaceViewRenderer cameraRenderer,
            ImageButton switchCameraButton,
            LinearLayout bottomBar,
            View divider,
            RelativeLayout progressContainer,
            TextView progressText,
            RelativeLayout infoContainer,
            TextView infoText,
            ImageButton backButton,
            ImageButton closeButton,
            TextView hintText,
            LinearLayout footer) {
        this.rootView = rootView;
        this.header = header;
        this.recordingTimer = recordingTimer;
        this.previewContainer = previewContainer;
        this.controlsContainer = controlsContainer;
        this.titleText = titleText;
        this.overlayContainer = overlayContainer;
        this.holdDocumentView = holdDocumentView;
        this.documentView = documentView;
        this.captureContainer = captureContainer;
        this.captureButton = captureButton;
        this.previewImage = previewImage;
        this.flashContainer = flashContainer;
        this.statusText = statusText;
        this.cameraRenderer = cameraRenderer;
        this.switchCameraButton = switchCameraButton;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.footer = footer;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DocumentCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout parameters for the
     * root. When attachToParent is true the root is added with parent.addView, which throws
     * NullPointerException if parent is null, as in the one-argument overload.
     */
    public static DocumentCaptureBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.document_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order. The order only affects which missing view is reported when
     * several are absent. Changing an ID here changes what the matching public field points to,
     * for every caller.
     */
    public static DocumentCaptureBinding bind(View rootView) {
        // Set before each lookup so that, after any failed check, it still holds the ID that
        // returned null.
        int id;
        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.recordingTimer;
            Chronometer recordingTimer = ViewBindings.findChildViewById(rootView, id);
            if (recordingTimer != null) {
                id = R.id.previewContainer;
                RelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
                if (previewContainer != null) {
                    id = R.id.controlsContainer;
                    RelativeLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (controlsContainer != null) {
                        id = R.id.captureTitleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.captureOverlayContainer;
                            RelativeLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
                            if (overlayContainer != null) {
                                id = R.id.holdDocumentView;
                                HoldDocumentView holdDocumentView = ViewBindings.findChildViewById(rootView, id);
                                if (holdDocumentView != null) {
                                    id = R.id.documentView;
                                    DocumentView documentView = ViewBindings.findChildViewById(rootView, id);
                                    if (documentView != null) {
                                        id = R.id.captureContainer;
                                        RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (captureContainer != null) {
                                            id = R.id.captureButton;
                                            ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
                                            if (captureButton != null) {
                                                id = R.id.previewImage;
                                                ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
                                                if (previewImage != null) {
                                                    id = R.id.footerContainer;
                                                    // Fills flashContainer from the footerContainer ID.
                                                    RelativeLayout flashContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (flashContainer != null) {
                                                        id = R.id.captureStatusText;
                                                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                        if (statusText != null) {
                                                            id = R.id.cameraRenderer;
                                                            SurfaceViewRenderer cameraRenderer = ViewBindings.findChildViewById(rootView, id);
                                                            if (cameraRenderer != null) {
                                                                id = R.id.switchCameraButton;
                                                                ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (switchCameraButton != null) {
                                                                    id = R.id.bottomBar;
                                                                    LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomBar != null) {
                                                                        id = R.id.divider;
                                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                                        if (divider != null) {
                                                                            id = R.id.captureProgressContainer;
                                                                            RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (progressContainer != null) {
                                                                                id = R.id.hintText;
                                                                                // Fills progressText from the hintText ID.
                                                                                TextView progressText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (progressText != null) {
                                                                                    id = R.id.infoContainer;
                                                                                    RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (infoContainer != null) {
                                                                                        id = R.id.infoText;
                                                                                        TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (infoText != null) {
                                                                                            id = R.id.backButton;
                                                                                            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (backButton != null) {
                                                                                                id = R.id.closeButton;
                                                                                                ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (closeButton != null) {
                                                                                                    id = R.id.messageText;
                                                                                                    // Fills hintText from the messageText ID.
                                                                                                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (hintText != null) {
                                                                                                        id = R.id.footer;
                                                                                                        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (footer != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null. The root cast is the last step that can
                                                                                                            // fail.
                                                                                                            return new DocumentCaptureBinding((RelativeLayout) rootView, header, recordingTimer, previewContainer, controlsContainer, titleText, overlayContainer, holdDocumentView, documentView, captureContainer, captureButton, previewImage, flashContainer, statusText, cameraRenderer, switchCameraButton, bottomBar, divider, progressContainer, progressText, infoContainer, infoText, backButton, closeButton, hintText, footer);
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
                            }
                        }
                    }
                }
            }
        }
        // The message names the ID, not the field. For example, if the layout lacks messageText,
        // id was last set to R.id.messageText and the message ends in id/messageText, even though
        // the field is hintText. Only the first absent view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
