// Stand-in for Firebase App Distribution KTX (com.google.firebase:firebase-appdistribution-api-ktx).
package com.google.firebase.appdistribution.ktx

import com.google.firebase.appdistribution.FirebaseAppDistribution
import com.google.firebase.ktx.Firebase

val Firebase.appDistribution: FirebaseAppDistribution
    get() = FirebaseAppDistribution.getInstance()
