/*
 * Parcelable base type whose subclasses each report an ApproveInitiatorType.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcelable

abstract class ApproveInitiator : Parcelable {

    abstract val approveInitiatorType: ApproveInitiatorType
}
