/*
 * Shows the introductory screen of the credit info register flow: a locale-specific banner, a text
 * with tappable links, and a continue button that opens the details screen with the same info id.
 * The presenter sets the id and picks the banner after attach, while the activity only stores the
 * id and passes it on. A back press asks for confirmation before the screen finishes.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsActivity
import kotlinx.android.synthetic.main.activity_credit_info_register_info.*

class CreditInfoRegisterInfoActivity
    : BaseActivity<CreditInfoRegisterInfoPresenter>(), CreditInfoRegisterInfoView {

    // Starts at 0, is set by the presenter through setInfoId, and is passed to the details screen
    // on continue.
    private var infoId = 0

    companion object {

        fun start(context: Context, infoId: Int) {
            context.startActivity(Intent(context, CreditInfoRegisterInfoActivity::class.java).apply {
                putExtra("tp_info_id_key", infoId)
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_info_register_info)
        setupToolbar()
        presenter.attach(this)
        // LinkMovementMethod makes links inside the info text respond to taps.
        info.setMovementMethod(LinkMovementMethod.getInstance())

    }

    override fun setInfoId(infoId: Int) {
        this.infoId = infoId
    }

    // Only the English and Georgian locale codes set a background; any other value leaves the
    // banner unchanged.
    override fun showBanner(locale: String) {
        if (locale == Lang.ENGLISH.type)
            banner.setBackgroundResource(R.drawable.register_credit_info_banner_en)
        if (locale == Lang.GEORGIAN.type)
            banner.setBackgroundResource(R.drawable.register_credit_info_banner)
    }


    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        continueBtn.setOnClickListener { openDetails() }
    }

    override fun onBackPressed() {
        val title = getString(R.string.manage_offers_credit_info_cancel)
        // The back press is not passed to super, so the screen closes only through finish() in the
        // confirm callback.
        showConfirmDialog(title, { _, _ -> finish() }, null)
    }


    private fun openDetails() = CreditInfoRegisterDetailsActivity.start(this,infoId)
}
