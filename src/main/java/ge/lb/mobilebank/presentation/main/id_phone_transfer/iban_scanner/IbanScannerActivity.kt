package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import app.ui.binding2.IbanScannerBinding

/**
 * Shows the IBAN found by the screen; the paste button returns it to the caller (request code 222,
 * extra "IBAN").
 */
class IbanScannerActivity : BaseActivity<IbanScannerPresenter>(), IbanScannerView {

    private lateinit var binding: IbanScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IbanScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.result.pasteButton.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("IBAN", binding.result.ibanText.text.toString()))
            finish()
        }
    }

    companion object launcher {
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IbanScannerActivity::class.java), 222)
        }
    }
}
