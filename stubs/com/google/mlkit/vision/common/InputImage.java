// Stand-in for ML Kit's vision common (com.google.mlkit:vision-common): InputImage, the image handed to a
// recogniser. It keeps where the image came from; no pixels are decoded.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class InputImage {

  /** The picked image's address; null for a camera frame. */
  public final Uri uri;

  private InputImage(Uri uri) {
    this.uri = uri;
  }

  public static InputImage fromFilePath(Context context, Uri imageUri) {
    return new InputImage(imageUri);
  }

  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    return new InputImage(null);
  }
}
