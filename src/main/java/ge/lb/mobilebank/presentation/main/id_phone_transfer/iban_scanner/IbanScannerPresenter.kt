package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner

import app.feature.base.BasePresenter
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ge.lb.mobilebank.presentation.main.id_phone_transfer.findIban

class IbanScannerPresenter : BasePresenter<IbanScannerView>() {

    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /** True while a picture is being read: the next one waits. */
    var reading = false
        private set

    /** Reads the camera's picture; an IBAN found in it is shown, otherwise the next picture is read. */
    fun readIban(picture: InputImage) {
        reading = true
        recognizer.process(picture)
            .addOnSuccessListener { text -> findIban(text.text)?.let { view?.showIban(it) } }
            .addOnCompleteListener { reading = false }
    }
}
