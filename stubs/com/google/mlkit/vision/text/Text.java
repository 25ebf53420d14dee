// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition): the recognised text (its
// blocks and lines are left out).
package com.google.mlkit.vision.text;

public class Text {

  private final String text;

  public Text(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
