// Stand-in for Firebase App Distribution (com.google.firebase:firebase-appdistribution-api): FirebaseAppDistribution.
package com.google.firebase.appdistribution;

/** App Distribution of a build that is not a tester build: no tester, no feedback, no update. */
public interface FirebaseAppDistribution {

  /** Shows nothing: the feedback notification is for signed-in testers only. */
  void showFeedbackNotification(CharSequence additionalFormText, InterruptionLevel interruptionLevel);

  static FirebaseAppDistribution getInstance() {
    return (additionalFormText, interruptionLevel) -> { };
  }
}
