/*
 * Holds the data of a transfer template (receiver, bank, tax and treasury, intermediary bank,
 * attached files) in a mutable data class that Android can pass between components as a
 * Parcelable. Three secondary constructors fill the primary one for an empty template, a bank
 * transfer and a budget payment, and leave the fields they don't cover null or at their defaults.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep. Both handle every field in the
 * same order, and the nullable Int, Boolean and list fields carry a 0/1 presence flag before their
 * value.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

/**
 * The order of the constructor parameters is the order writeToParcel writes and createFromParcel
 * reads, so a new field has to be added to both at the same position.
 */
data class TemplateModel(
    var id: Int?,
    var name: String,
    var receiverIban: String?,
    var receiverName: String?,
    var receiverBankName: String?,
    var receiverSwiftCode: String?,
    var receiverCurrency: String? = "",
    var transferType: String,
    var subType: String?,
    var taxPayerName: String?,
    var taxPayerCode: String?,
    var treasuryCode: String?,
    var intermediaryBankName: String?,
    var intermediarySwiftCode: String?,
    var description: String?,
    var imageId: String?,
    var country: String?,
    var uploadImage: Boolean=false,
    var receiverINN: String?,
    var receiverKPP: String?,
    var receiverBankAccount: String?,
    var receiverBankAddress: String?,
    var receiverAddress: String?,
    var intermediaryBankCountry: String?,
    var rubleOutsideRussia:Boolean? = false,
    var files: ArrayList<FileUploadModel>? = null,
    var chargType: String? = null

    ) : TransferAccountModel, Parcelable {

    /**
     * Passes 24 arguments, so rubleOutsideRussia takes its default false and files and chargType
     * stay null. receiverCurrency is passed as an explicit null, so it does not get the ""
     * default.
     */
    constructor(name: String = "", transferType: String = "Transfer") : this(
        null,
        name,
        null,
        null,
        null,
        null,
        null,
        transferType,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * Builds a bank transfer from non-null receiver details. The tax, treasury, intermediary and
     * country fields are left null, and description falls back to "" rather than null when
     * omitted.
     */
    constructor(
        name: String,
        receiverIban: String,
        receiverName: String,
        receiverBankName: String,
        receiverSwiftCode: String,
        receiverCurrency: String,
        transferType: String = "Transfer",
        subType: String? = null,
        description: String? = "",
        imageId: String? = null,
        receiverINN: String? = null,
        receiverKPP: String? = null,
        receiverBankAccount: String? = null,
        receiverBankAddress: String? = null,
        receiverAddress: String? = null
    ) : this(
        null,
        name,
        receiverIban,
        receiverName,
        receiverBankName,
        receiverSwiftCode,
        receiverCurrency,
        transferType,
        subType,
        null,
        null,
        null,
        null,
        null,
        description,
        imageId,
        null,
        false,
        receiverINN,
        receiverKPP,
        receiverBankAccount,
        receiverBankAddress,
        receiverAddress,
        null
    )

    /**
     * Builds a budget payment. The currency is fixed to "GEL", every receiver and bank field is
     * null, and subType defaults to "".
     */
    constructor(
        name: String,
        taxPayerName: String?,
        taxPayerCode: String?,
        treasuryCode: String?,
        description: String,
        transferType: String = "Budget",
        subType: String = ""
    ) : this(
        null,
        name,
        null,
        null,
        null,
        null,
        "GEL",
        transferType,
        subType,
        taxPayerName,
        taxPayerCode,
        treasuryCode,
        null,
        null,
        description,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null
    )




    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TemplateModel> {
        override fun createFromParcel(parcel: Parcel): TemplateModel {

            // The flag is read first. For example, id 42 is written as 1 then 42 and reads back as
            // 42, while a null id is written as a single 0 and the second readInt is skipped.
            val modelID = if(parcel.readInt() == 0) null else parcel.readInt()
            val modelName = parcel.readString()
            val modeliban = parcel.readString()
            val modelreceiverName = parcel.readString()
            val modelreceiverBankName = parcel.readString()
            val modelreceiverSwiftCode = parcel.readString()
            val modelreceiverCurrency = parcel.readString()
            val modeltransferType = parcel.readString()
            val modelSubType = parcel.readString()
            val modeltaxPayerName = parcel.readString()
            val modeltaxPayerCode = parcel.readString()
            val modeltreasuryCode = parcel.readString()
            val modelIntermediaryBankName = parcel.readString()
            val modelintermediarySwiftCode = parcel.readString()
            val modelDescription = parcel.readString()
            val modelImageID = parcel.readString()
            val modelCountry = parcel.readString()
            // Any nonzero int reads as true, matching the 1/0 written by writeToParcel.
            val modelUploadImage = parcel.readInt() != 0
            val modelUreceiverINNiban = parcel.readString()
            val modelreceiverKPP = parcel.readString()
            val modelreceiverBankAccount = parcel.readString()
            val modelreceiverBankAddress = parcel.readString()
            val modelreceiverAddress = parcel.readString()
            val modelintermediaryBankCountry = parcel.readString()
            // A three-state value: 0 gives null, while 1 followed by 0 or 1 gives false or true.
            val modelRubleOutsideRussia = if(parcel.readInt() == 0) null else parcel.readInt() !=0
            // The list is read as a presence flag, then its size, then each item rebuilt by the
            // parcelize-generated creator, which mirrors item.writeToParcel on the write side.
            val modelArrayList = if(parcel.readInt() == 0) null else {

                val size = parcel.readInt()
                val modelArray = ArrayList<FileUploadModel>(size)
                // With size 0 the range 0..-1 is empty, so the result is an empty list rather than
                // null.
                for(i in 0..(size-1)){

                    modelArray.add(kotlinx.parcelize.parcelableCreator<FileUploadModel>().createFromParcel(parcel))

                }

                modelArray

            }
            val modelChargType = parcel.readString()

            // name and transferType are non-null in the model, so !! throws a NullPointerException
            // if the parcel holds null for either one.
            return  TemplateModel(
                modelID,
                modelName!!,
                modeliban,
                modelreceiverName,
                modelreceiverBankName,
                modelreceiverSwiftCode,
                modelreceiverCurrency,
                modeltransferType!!,
                modelSubType,
                modeltaxPayerName,
                modeltaxPayerCode,
                modeltreasuryCode,
                modelIntermediaryBankName,
                modelintermediarySwiftCode,
                modelDescription,
                modelImageID,
                modelCountry,
                modelUploadImage,
                modelUreceiverINNiban,
                modelreceiverKPP,
                modelreceiverBankAccount,
                modelreceiverBankAddress,
                modelreceiverAddress,
                modelintermediaryBankCountry,
                modelRubleOutsideRussia,
                modelArrayList,
                modelChargType
            )
        }

        override fun newArray(size: Int): Array<TemplateModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 marks that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(id == null){

            dest.writeInt(0)

        }else {

            dest.writeInt(1)
            // A var property can't be smart-cast after the null check, hence the !!.
            dest.writeInt(id!!)

        }
        dest.writeString(name)
        dest.writeString(receiverIban)
        dest.writeString(receiverName)
        dest.writeString(receiverBankName)
        dest.writeString(receiverSwiftCode)
        dest.writeString(receiverCurrency)
        dest.writeString(transferType)
        dest.writeString(subType)
        dest.writeString(taxPayerName)
        dest.writeString(taxPayerCode)
        dest.writeString(treasuryCode)
        dest.writeString(intermediaryBankName)
        dest.writeString(intermediarySwiftCode)
        dest.writeString(description)
        dest.writeString(imageId)
        dest.writeString(country)
        // The Boolean is written as 1 or 0 because createFromParcel reads it back with readInt.
        dest.writeInt(if(uploadImage)1 else 0)
        dest.writeString(receiverINN)
        dest.writeString(receiverKPP)
        dest.writeString(receiverBankAccount)
        dest.writeString(receiverBankAddress)
        dest.writeString(receiverAddress)
        dest.writeString(intermediaryBankCountry)

        // The flag separates null from false, so the reader can restore all three states.
        if (rubleOutsideRussia == null){

            dest.writeInt(0)

        }else {

            dest.writeInt(1)

            dest.writeInt(if (rubleOutsideRussia == true) 1 else 0)

        }
        if(files == null){
            dest.writeInt(0)

        }else {

            dest.writeInt(1)

            // The size goes before the items so the reader knows how many to read and can size the
            // list up front.
            dest.writeInt(files!!.size)

            for (item in files!!){

                item.writeToParcel(dest, flags)

            }



        }
        // Written last to match the final readString in createFromParcel. Any field written after
        // it must also be read after it.
        dest.writeString(chargType)
    }

}
