// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition, not served here): no
// characters are recognised in pixels. The recogniser reads the text set for an image's address with
// setText (what is printed on that picture); any other image, a camera frame among them, reads as no text.
package com.google.mlkit.vision.text;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.HashMap;
import java.util.Map;

public final class TextRecognition {

  private static final Map<Uri, String> printed = new HashMap<>();

  private TextRecognition() {
  }

  /** The text printed on the image at this address. */
  public static synchronized void setText(Uri image, String text) {
    printed.put(image, text);
  }

  public static TextRecognizer getClient(TextRecognizerOptions options) {
    return image -> {
      String text;
      synchronized (TextRecognition.class) {
        text = image.uri == null ? null : printed.get(image.uri);
      }
      return Tasks.forResult(new Text(text == null ? "" : text));
    };
  }
}
