/*
 * Wraps the camera_document layout so callers reach its children through typed fields instead of
 * repeated lookups. inflate builds the layout from R.layout.camera_document and hands the root to
 * bind. bind looks up eight children by ID and stores them, with the root, in a new instance. If
 * any lookup finds nothing, bind stops and throws a NullPointerException naming that ID, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.lordeto.identomat.subfragments.views.HoldDocumentView;

import ge.lb.mobilebank.R;


public final class CameraDocumentBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout, so binding a
     * layout whose root is another type fails with ClassCastException.
     */
    private final RelativeLayout rootView;
    public final ImageView backgroundImage;
    public final TextView titleText;
    public final CameraView cameraView;
    /**
     * Bound from R.id.cameraOverlayView. FaceCaptureBinding reads the same ID as a FaceView, so
     * each layout must put the matching view type under that ID.
     */
    public final HoldDocumentView holdDocumentView;
    public final RelativeLayout overlayContainer;
    public final ImageView previewImage;
    public final RelativeLayout footerContainer;
    public final TextView hintText;

    /**
     * Private, so bind is the only caller and every instance comes from a lookup that found all
     * eight views.
     */
    private CameraDocumentBinding(RelativeLayout rootView,
            ImageView backgroundImage,
            TextView titleText,
            CameraView cameraView,
            HoldDocumentView holdDocumentView,
            RelativeLayout overlayContainer,
            ImageView previewImage,
            RelativeLayout footerContainer,
            TextView hintText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.cameraView = cameraView;
        this.holdDocumentView = holdDocumentView;
        this.overlayContainer = overlayContainer;
        this.previewImage = previewImage;
        this.footerContainer = footerContainer;
        this.hintText = hintText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CameraDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * parameters for the root. When attachToParent is true the root is added with parent.addView,
     * which needs a non-null parent.
     */
    public static CameraDocumentBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.camera_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraDocumentBinding bind(View rootView) {
        // id always holds the ID being tried, so when a check fails it still names the missing
        // view at the throw below.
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
                    HoldDocumentView holdDocumentView = ViewBindings.findChildViewById(rootView, id);
                    if (holdDocumentView != null) {
                        id = R.id.overlayContainer;
                        RelativeLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
                        if (overlayContainer != null) {
                            id = R.id.previewImage;
                            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
                            if (previewImage != null) {
                                id = R.id.footerContainer;
                                RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
                                if (footerContainer != null) {
                                    id = R.id.hintText;
                                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                    if (hintText != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        return new CameraDocumentBinding((RelativeLayout) rootView, backgroundImage, titleText, cameraView, holdDocumentView, overlayContainer, previewImage, footerContainer, hintText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a name of the form package:type/entry. For example, if titleText
        // is absent, id was last set to R.id.titleText and the message ends in id/titleText. Only
        // the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
