package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser

import app.feature.base.BaseView

interface IbanChooserView : BaseView {
    /** The IBAN found in the picked image, or null. */
    fun showIban(iban: String?)
}
