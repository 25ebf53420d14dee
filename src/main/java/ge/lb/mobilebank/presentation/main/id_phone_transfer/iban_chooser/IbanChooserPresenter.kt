package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser

import app.feature.base.BasePresenter

class IbanChooserPresenter : BasePresenter<IbanChooserView>()
