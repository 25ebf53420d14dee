/*
 * Orders transfer templates and ID phone templates together by name, ignoring case via root-locale
 * lowercasing.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import java.util.Locale

class TemplateNameComparator : Comparator<TransferAccountModel> {
    override fun compare(o1: TransferAccountModel?, o2: TransferAccountModel?): Int {
        var name1 : String = if(o1 is TemplateModel) (o1).name else (o1 as IDPhoneTransferTModel).name
        name1 = name1.lowercase(Locale.ROOT)
        var name2 : String = if(o2 is TemplateModel) (o2).name else (o2 as IDPhoneTransferTModel).name
        name2 = name2.lowercase(Locale.ROOT)

        // E.g. "Bank" vs "apple": raw comparison puts Bank first, but lowercased "apple" < "bank"
        // puts apple first.
        return name1.compareTo(name2)
    }
}
