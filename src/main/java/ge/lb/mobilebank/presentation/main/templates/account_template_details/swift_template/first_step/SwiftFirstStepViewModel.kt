/*
 * Holds the receiver fields of a SWIFT template's first step, copies them to and from
 * TemplateModel, and saves them in a Parcel. fromTemplateModel fills a new instance from a
 * template, toTemplateModel writes edits back, and writeToParcel and CREATOR must keep the same
 * field order so a parceled instance restores with the same values.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftBaseViewModel

class SwiftFirstStepViewModel(
    var receiverCountry: String? = null,
    var receiverBankCode: String? = null,
    var receiverAccount: String? = null,
    var receiverBankName: String? = null,
    var receiverBankAccount: String? = null,
    var receiverName: String? = null,
    var receiverAddress: String? = null,
    var rubleOutsideRussia: Boolean = false
): SwiftBaseViewModel(), Parcelable {
    
    override fun toTemplateModel(templateModel: TemplateModel) {
        templateModel.country = receiverCountry
        // A null bank code leaves the template's existing SWIFT code in place, while every other
        // field, null included, overwrites its template value.
        templateModel.receiverSwiftCode = receiverBankCode ?: templateModel.receiverSwiftCode
        templateModel.receiverIban = receiverAccount
        templateModel.receiverBankName = receiverBankName
        templateModel.receiverBankAccount = receiverBankAccount
        templateModel.receiverName = receiverName
        templateModel.receiverAddress = receiverAddress
        templateModel.rubleOutsideRussia = rubleOutsideRussia
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Writes seven strings, then one int; createFromParcel reads them in exactly this order, so
     * adding or reordering a field must change both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiverCountry)
        parcel.writeString(receiverBankCode)
        parcel.writeString(receiverAccount)
        parcel.writeString(receiverBankName)
        parcel.writeString(receiverBankAccount)
        parcel.writeString(receiverName)
        parcel.writeString(receiverAddress)
        // The flag is stored as an int, true as 1 and false as 0, and reading treats any nonzero
        // value as true.
        parcel.writeInt(if (rubleOutsideRussia) 1 else 0)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwiftFirstStepViewModel> = object : Parcelable.Creator<SwiftFirstStepViewModel> {
            override fun createFromParcel(parcel: Parcel): SwiftFirstStepViewModel {
                return SwiftFirstStepViewModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }
            
            // Used by the platform to size arrays of this type; every slot starts null.
            override fun newArray(size: Int): Array<SwiftFirstStepViewModel?> {
                return arrayOfNulls(size)
            }
        }
        
        /**
         * A null template yields a model with all strings null and rubleOutsideRussia false, which
         * is what initViewModel gets when the view has no template.
         */
        fun fromTemplateModel(templateModel: TemplateModel?): SwiftFirstStepViewModel{
            val model = SwiftFirstStepViewModel()
            if(templateModel != null) {
                model.receiverCountry = templateModel.country
                model.receiverBankCode = templateModel.receiverSwiftCode
                model.receiverAccount = templateModel.receiverIban
                model.receiverBankName = templateModel.receiverBankName
                model.receiverBankAccount = templateModel.receiverBankAccount
                model.receiverName = templateModel.receiverName
                model.receiverAddress = templateModel.receiverAddress
                // A missing flag on the template defaults to false.
                model.rubleOutsideRussia = templateModel.rubleOutsideRussia ?: false
            }
            return model
        }
    }
}
