/*
 * Picks an image and reads an IBAN from it. On first creation the activity opens the system
 * content picker. The chosen image is shown in resultIcon through Glide and handed to the
 * presenter, which answers through showIban. A cancelled or empty pick closes the screen without
 * setting a result.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import app.ui.binding2.IbanChooserBinding
import com.bumptech.glide.Glide
import com.google.mlkit.vision.common.InputImage
import ge.lb.mobilebank.presentation.main.id_phone_transfer.showIban
import java.io.IOException

/**
 * Opens the picker for an image, shows it and the IBAN found in it; the paste button returns the IBAN to
 * the caller (request code 222, extra "IBAN").
 */
class IbanChooserActivity : BaseActivity<IbanChooserPresenter>(), IbanChooserView {

    private lateinit var binding: IbanChooserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IbanChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Starts with the result hidden and paste disabled until an IBAN is shown.
        binding.resultLayout.showIban(null)
        binding.resultLayout.pasteButton.setOnClickListener {
            // Returns the displayed text; paste is enabled only while an IBAN is shown.
            setResult(Activity.RESULT_OK, Intent().putExtra("IBAN", binding.resultLayout.ibanText.text.toString()))
            finish()
        }
        // Only on first creation, so a re-created activity does not open the picker again.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGE) return
        val image = data?.data
        // A cancelled pick or a missing URI closes the chooser, and the caller gets
        // RESULT_CANCELED because no result was set.
        if (resultCode != Activity.RESULT_OK || image == null) {
            finish()
            return
        }
        Glide.with(this).load(image).into(binding.resultIcon)
        try {
            // fromFilePath reads the image from the URI and may throw IOException, in which case
            // no IBAN is shown.
            presenter.readIban(InputImage.fromFilePath(this, image))
        } catch (e: IOException) {
            showIban(null)
        }
    }

    override fun showIban(iban: String?) = binding.resultLayout.showIban(iban)

    companion object launcher {
        // The picker's request code, checked in onActivityResult; it is separate from the 222 the
        // caller receives.
        private const val PICK_IMAGE = 1

        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IbanChooserActivity::class.java), 222)
        }
    }
}
