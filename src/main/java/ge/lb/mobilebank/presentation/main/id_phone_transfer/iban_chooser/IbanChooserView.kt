package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser

import app.feature.base.BaseView

interface IbanChooserView : BaseView
