package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import app.ui.binding2.IbanChooserBinding

/**
 * Shows the IBAN found by the screen; the paste button returns it to the caller (request code 222,
 * extra "IBAN").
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
        binding.resultLayout.pasteButton.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("IBAN", binding.resultLayout.ibanText.text.toString()))
            finish()
        }
    }

    companion object launcher {
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IbanChooserActivity::class.java), 222)
        }
    }
}
