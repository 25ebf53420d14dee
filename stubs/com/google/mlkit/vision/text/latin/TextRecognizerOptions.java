// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition): the Latin-script options.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {

  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {
  }
}
