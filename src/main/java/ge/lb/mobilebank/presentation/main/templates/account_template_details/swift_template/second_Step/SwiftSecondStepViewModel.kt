/*
 * Holds the second step's editable values: intermediary bank code and name, image, upload flag and
 * template name. fromTemplateModel copies them from a template, and toTemplateModel writes them
 * back. Parcelable support lets the object be saved and restored as the same five values.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step

import android.os.Parcel
import android.os.Parcelable

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftBaseViewModel

class SwiftSecondStepViewModel(
    var intermediaryBankCode: String? = null,
    var intermediaryBank: String? = null,
    var imageId: String? = null,
    var uploadImage: Boolean = false,
    var templateName: String? = null) : SwiftBaseViewModel(), Parcelable {

    override fun toTemplateModel(templateModel: TemplateModel) {
        templateModel.intermediarySwiftCode = intermediaryBankCode
        templateModel.intermediaryBankName = intermediaryBank
        // Keep the template's existing image when no new one was chosen
        templateModel.imageId = if (templateModel.imageId != null && imageId == null) templateModel.imageId else this.imageId
        // A missing name is written to the template as an empty string, not null.
        templateModel.name = templateName ?: ""
        templateModel.uploadImage = uploadImage
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwiftSecondStepViewModel> = object : Parcelable.Creator<SwiftSecondStepViewModel> {
            override fun createFromParcel(parcel: Parcel): SwiftSecondStepViewModel {
                // Values are read in the order writeToParcel writes them. Any nonzero int restores
                // uploadImage as true.
                return SwiftSecondStepViewModel(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<SwiftSecondStepViewModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null template yields all-null strings and uploadImage false.
         */
        fun fromTemplateModel(templateModel: TemplateModel?): SwiftSecondStepViewModel {
            return SwiftSecondStepViewModel().also {
                if (templateModel != null) {
                    it.intermediaryBankCode = templateModel.intermediarySwiftCode
                    it.intermediaryBank = templateModel.intermediaryBankName
                    it.imageId = templateModel.imageId
                    it.uploadImage = templateModel.uploadImage
                    it.templateName = templateModel.name
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, or restored values shift into the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.intermediaryBankCode)
        dest.writeString(this.intermediaryBank)
        dest.writeString(this.imageId)
        dest.writeInt(if (uploadImage) 1 else 0)
        dest.writeString(this.templateName)
    }

}
