// Stand-in for Firebase App Distribution (com.google.firebase:firebase-appdistribution-api): InterruptionLevel.
package com.google.firebase.appdistribution;

public enum InterruptionLevel {
  MIN, LOW, DEFAULT, HIGH, MAX
}
