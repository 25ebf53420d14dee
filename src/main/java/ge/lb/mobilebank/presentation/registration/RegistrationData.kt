/*
 * Carries the state of one registration attempt between the activity, its fragments and other
 * activities, as a Parcelable written and read field by field. The parcel holds no names, so
 * writeToParcel and createFromParcel must keep the same field order, and a new field must go at
 * the same position in both. Each non-null Boolean takes one int. Each nullable Boolean takes a
 * presence int, followed by a value int only when present.
 */
package ge.lb.mobilebank.presentation.registration

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the first three fields have no default; for the nullable flags, null stays distinct from
 * false through the parcel.
 */
data class RegistrationData(
    val operationId: String,
    val isResetPassword: Boolean,
    val hasVerifiedNumber: Boolean,
    val isCRMRegistered: Boolean = false,
    val username: String? = null,
    val hasSecretWord: Boolean? = null,
    val hasSetSecretWord: Boolean? = null,
    val hasPassedBiometricVerification: Boolean? = null,
    val isFromOutside: Boolean? = null,
    val validationId: String? = null,
    val shouldStartBiometric: Boolean? = null,
    val showSecretWordSetupScreen: Boolean = true,
    val hasEligibleCards: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeInt(if (isResetPassword) 1 else 0)
        parcel.writeInt(if (hasVerifiedNumber) 1 else 0)
        parcel.writeInt(if (isCRMRegistered) 1 else 0)
        // writeString accepts null, so username and validationId need no presence int.
        parcel.writeString(username)
        // Example: hasSecretWord = false writes 1 then 0, true writes 1 then 1, and null writes a
        // single 0.
        if (hasSecretWord == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSecretWord) 1 else 0)
        }
        if (hasSetSecretWord == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSetSecretWord) 1 else 0)
        }
        if (hasPassedBiometricVerification == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPassedBiometricVerification) 1 else 0)
        }
        if (isFromOutside == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFromOutside) 1 else 0)
        }
        parcel.writeString(validationId)
        if (shouldStartBiometric == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldStartBiometric) 1 else 0)
        }
        parcel.writeInt(if (showSecretWordSetupScreen) 1 else 0)
        parcel.writeInt(if (hasEligibleCards) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationData> {
        override fun createFromParcel(parcel: Parcel): RegistrationData {
            // The non-null assertion holds for parcels written by writeToParcel, since operationId
            // is a non-null String there.
            return RegistrationData(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        // A presence int of 0 yields null with no value int to read; otherwise the
                        // next int is the value, so the reads stay in step with the writes.
                        null
                    }
                    else {
                        (if (parcel.readInt() != 0) true else false)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        (if (parcel.readInt() != 0) true else false)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        (if (parcel.readInt() != 0) true else false)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        (if (parcel.readInt() != 0) true else false)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        (if (parcel.readInt() != 0) true else false)
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        /**
         * Used when arrays of this type are unparcelled; every slot starts as null.
         */
        override fun newArray(size: Int): Array<RegistrationData?> {
            return arrayOfNulls(size)
        }
    }
}
