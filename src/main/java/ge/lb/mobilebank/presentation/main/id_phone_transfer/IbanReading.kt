package ge.lb.mobilebank.presentation.main.id_phone_transfer

import androidx.core.view.isVisible
import app.ui.binding2.IbanResultBinding

/** A Georgian IBAN: GE, two check digits, the bank's two letters and the 16-digit account number. */
private val georgianIban = Regex("GE\\d{2}[A-Z]{2}\\d{16}")

/** The first Georgian IBAN in text read off an image (printed in groups of four or not), or null. */
fun findIban(text: String): String? = georgianIban.find(text.replace(" ", ""))?.value

/** Shows the found IBAN and its account number, with paste enabled; with none, hides them and paste is off. */
fun IbanResultBinding.showIban(iban: String?) {
    ibanText.text = iban.orEmpty()
    accountNumberText.text = iban?.substring(6).orEmpty()
    ibanGroup.isVisible = iban != null
    pasteButton.isEnabled = iban != null
}
