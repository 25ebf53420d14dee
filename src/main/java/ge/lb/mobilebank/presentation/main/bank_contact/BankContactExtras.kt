package ge.lb.mobilebank.presentation.main.bank_contact

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse

// Reads the contact handed to BankContactActivity through its intent extras
class BankContactExtras {
    fun fromBundle(bundle: Bundle?): BankContactResponse? =
        bundle?.getParcelable<BankContactResponse>("bank_contact_extras_key")

    /**
     * A missing intent or missing extras yields an empty bundle, so fromBundle then returns null
     * instead of failing.
     */
    fun extrasOf(activity: BankContactActivity): Bundle =
        activity.intent?.extras ?: Bundle()
}
