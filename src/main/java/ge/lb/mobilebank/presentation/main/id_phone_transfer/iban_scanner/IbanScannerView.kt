package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner

import app.feature.base.BaseView

interface IbanScannerView : BaseView {
    /** The IBAN read off the camera's picture. */
    fun showIban(iban: String)
}
