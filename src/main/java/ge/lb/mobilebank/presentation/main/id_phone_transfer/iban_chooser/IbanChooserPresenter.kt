package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser

import app.feature.base.BasePresenter
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ge.lb.mobilebank.presentation.main.id_phone_transfer.findIban

class IbanChooserPresenter : BasePresenter<IbanChooserView>() {

    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /** Reads the text of the picked image and shows the IBAN in it, if any. */
    fun readIban(image: InputImage) {
        recognizer.process(image)
            .addOnSuccessListener { view?.showIban(findIban(it.text)) }
            .addOnFailureListener { view?.showIban(null) }
    }
}
