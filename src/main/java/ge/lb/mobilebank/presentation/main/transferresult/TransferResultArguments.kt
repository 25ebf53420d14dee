/*
 * Reads the approved transfer result from a TransferResultFragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.transferresult

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.ApproveResultModel

class TransferResultArguments {

    fun  getArguments(fragment: TransferResultFragment): Bundle =
         fragment.requireArguments()

    /**
     * Throws if the bundle holds no parcelable under transfer_result.
     */
    fun getTransferResult(bundle: Bundle): ApproveResultModel =
        bundle.getParcelable<ApproveResultModel>("transfer_result")!!
}
