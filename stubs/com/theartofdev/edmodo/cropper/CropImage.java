// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): CropImage.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Starts CropImageActivity (declare it in the manifest) on an image Uri; the cropped image comes
 * back as a file Uri in the result under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
public final class CropImage {
  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
  public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
  public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
  public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
  static final String EXTRA_GUIDELINES = "guidelines";
  static final String EXTRA_SHAPE = "cropShape";
  static final String EXTRA_TITLE = "activityTitle";
  static final String EXTRA_BUTTON_TITLE = "cropMenuCropButtonTitle";
  static final String EXTRA_REQUESTED_WIDTH = "outputRequestWidth";
  static final String EXTRA_REQUESTED_HEIGHT = "outputRequestHeight";

  private CropImage() {
  }

  public static ActivityBuilder activity(Uri uri) {
    return new ActivityBuilder(uri);
  }

  /** The result of the crop activity, or null when there is none. */
  public static ActivityResult getActivityResult(Intent data) {
    return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
  }

  /**
   * The options go into the intent as separate extras, whereas the library packs the source and a
   * single CropImageOptions parcel into one bundle extra.
   */
  public static final class ActivityBuilder {
    private final Intent extras = new Intent();

    private ActivityBuilder(Uri source) {
      extras.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
    }

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
      extras.putExtra(EXTRA_GUIDELINES, guidelines);
      return this;
    }

    public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
      extras.putExtra(EXTRA_SHAPE, cropShape);
      return this;
    }

    public ActivityBuilder setActivityTitle(CharSequence activityTitle) {
      extras.putExtra(EXTRA_TITLE, activityTitle);
      return this;
    }

    public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
      extras.putExtra(EXTRA_BUTTON_TITLE, title);
      return this;
    }

    /** The cropped image is scaled down, keeping its aspect, to fit in reqWidth x reqHeight. */
    public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
      extras.putExtra(EXTRA_REQUESTED_WIDTH, reqWidth);
      extras.putExtra(EXTRA_REQUESTED_HEIGHT, reqHeight);
      return this;
    }

    public Intent getIntent(Context context) {
      return new Intent(extras).setClass(context, CropImageActivity.class);
    }

    public void start(Activity activity) {
      activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    public void start(Context context, Fragment fragment) {
      fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }

  /**
   * This result holds only the output Uri and the error, whereas the library's ActivityResult also
   * gives the original Uri, crop rectangle, crop points, rotation and sample size.
   */
  public static final class ActivityResult implements Parcelable {
    private final Uri uri;
    private final Exception error;

    ActivityResult(Uri uri, Exception error) {
      this.uri = uri;
      this.error = error;
    }

    /** The file of the cropped image. */
    public Uri getUri() {
      return uri;
    }

    public Exception getError() {
      return error;
    }

    public boolean isSuccessful() {
      return error == null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(uri, flags);
      dest.writeSerializable(error);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
      @Override
      public ActivityResult createFromParcel(Parcel in) {
        return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
      }

      @Override
      public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
      }
    };
  }
}
