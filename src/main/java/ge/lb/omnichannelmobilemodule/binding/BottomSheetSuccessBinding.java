/*
 * Binds the success bottom-sheet layout: an image and three text views found by id, plus a
 * container that is the root layout itself. inflate creates the hierarchy and calls bind. bind
 * checks the four child ids in order and throws naming the first one that is absent.
 */
package ge.lb.omnichannelmobilemodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.omnichannelmobilemodule.R;

public final class BottomSheetSuccessBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind never looks it up by id, so it can never be reported
   * missing.
   */
  public final ConstraintLayout container;

  public final ImageView ivSheetSucceed;

  public final TextView tvSheetContinue;

  public final TextView tvSheetSucceed;

  public final TextView tvSheetTitle;

  private BottomSheetSuccessBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView ivSheetSucceed,
      TextView tvSheetContinue, TextView tvSheetSucceed,
      TextView tvSheetTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivSheetSucceed = ivSheetSucceed;
    this.tvSheetContinue = tvSheetContinue;
    this.tvSheetSucceed = tvSheetSucceed;
    this.tvSheetTitle = tvSheetTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the sheet's root, not the parent.
    // Attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetSuccessBinding bind(View rootView) {
    int id;
    // The root is cast to ConstraintLayout on entry, so a root of another type fails with
    // ClassCastException before any child lookup, unlike the other holders, where the cast comes
    // last.
    missingId: {
      // The root layout doubles as the container view
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivSheetSucceed;
      ImageView ivSheetSucceed = (ImageView) rootView.findViewById(id);
      if (ivSheetSucceed == null) {
        break missingId;
      }

      id = R.id.tvSheetContinue;
      TextView tvSheetContinue = (TextView) rootView.findViewById(id);
      if (tvSheetContinue == null) {
        break missingId;
      }

      id = R.id.tvSheetSucceed;
      TextView tvSheetSucceed = (TextView) rootView.findViewById(id);
      if (tvSheetSucceed == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = (TextView) rootView.findViewById(id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // rootView and container receive the same reference, so getRoot() and container refer to one
      // view.
      return new BottomSheetSuccessBinding((ConstraintLayout) rootView, container, ivSheetSucceed,
          tvSheetContinue, tvSheetSucceed, tvSheetTitle);
    }
    // For example, with tvSheetContinue absent, ivSheetSucceed is found, the second lookup breaks
    // out, and the message ends with the resource name of tvSheetContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
