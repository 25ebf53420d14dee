/*
 * Shows an account IBAN as text and as a QR code, together with the user's avatar. Callers open it
 * through Launcher.start, which puts the IBAN into the intent, and bindContent reads it back to
 * fill the text and render the QR bitmap. The presenter supplies the avatar URL from the session
 * stream through showAvatar.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import app.ui.binding2.IbanShareBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.loadImage

class IbanShareActivity : BaseActivity<IbanSharePresenter>(), IbanShareView {

    companion object Launcher {
        fun start(context: Context, iban: String) {
            val intent = Intent(context, IbanShareActivity::class.java)
            // The extra key must match the one bindContent reads.
            intent.putExtra("iban", iban)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: IbanShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = IbanShareBinding.inflate(layoutInflater)
        // The binding is inflated before attaching because the presenter calls showAvatar, and
        // showAvatar reads the binding.
        presenter.attach(this)
        setContentView(binding.root)

        binding.bindContent()
    }

    override fun showAvatar(avatarUrl: String) {
        binding.ivAvatar.loadImage(avatarUrl, true, R.drawable.ic_default_user)
    }

    fun IbanShareBinding.bindContent() {
        toolbar.setNavigationOnClickListener { finish() }

        // Launching without the iban extra fails here instead of showing an empty screen.
        val iban = intent.extras?.getString("iban")
            ?: throw IllegalStateException("Argument [iban] not found")

        tvIban.text = iban

        // Builds a 300 by 300 pixel QR code with no margin, and Glide then rounds its corners by
        // 12.
        val bitmap = BarcodeEncoder().encodeBitmap(
            "https://accounts.bank.example/Authorization/Login?iban=$iban",
            BarcodeFormat.QR_CODE,
            300, 300, mapOf(EncodeHintType.MARGIN to 0)
        )

        Glide.with(root.context)
            .load(bitmap)
            .transform(RoundedCorners(12))
            .into(ivQR)
    }
}
