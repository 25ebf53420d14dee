/*
 * Holds the five receiver bank fields of the RUB step and converts them to and from TemplateModel.
 * It is Parcelable by writing the five strings in a fixed order and reading them back in that
 * order.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step

import android.os.Parcel
import android.os.Parcelable

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftBaseViewModel

class SwiftRubStepViewModel(
    var receiverBankBIC : String? = null,
    var receiverBankKPP : String? = null,
    var receiverBankINN : String? = null,
    var receiverBankAddress : String? = null,
    var receiverBankBICAccount : String? = null
) : SwiftBaseViewModel(), Parcelable {

    /**
     * Both BIC fields map to receiverSwiftCode: BIC wins, and the BIC account is used only when
     * BIC is null, so BIC null and account "X" gives "X", while an empty BIC string still wins.
     */
    override fun toTemplateModel(templateModel: TemplateModel) {
        templateModel.also {
            it.receiverKPP = receiverBankKPP
            it.receiverSwiftCode = receiverBankBIC ?: receiverBankBICAccount
            it.receiverBankAddress = receiverBankAddress
            it.receiverINN = receiverBankINN
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match the constructor arguments in createFromParcel (BIC, KPP, INN, address,
     * BIC account); reordering either side swaps field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiverBankBIC)
        dest.writeString(receiverBankKPP)
        dest.writeString(receiverBankINN)
        dest.writeString(receiverBankAddress)
        dest.writeString(receiverBankBICAccount)
    }

    companion object {

        /**
         * A null template leaves every field null.
         */
        fun fromTemplateModel(templateModel: TemplateModel?): SwiftRubStepViewModel = SwiftRubStepViewModel().also {
            templateModel?.run {
                it.receiverBankBIC = receiverSwiftCode
                it.receiverBankKPP = receiverKPP
                it.receiverBankINN = receiverINN
                it.receiverBankAddress = receiverBankAddress
                // Both BIC fields start from the same receiverSwiftCode, so toTemplateModel writes
                // it back unchanged unless one of them is edited.
                it.receiverBankBICAccount = receiverSwiftCode
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SwiftRubStepViewModel> =
            object : Parcelable.Creator<SwiftRubStepViewModel> {
                // Reads the strings in the order writeToParcel wrote them and passes them to the
                // constructor positionally.
                override fun createFromParcel(source: Parcel): SwiftRubStepViewModel =
                    SwiftRubStepViewModel(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<SwiftRubStepViewModel?> =
                    arrayOfNulls(size)
            }
    }

}
