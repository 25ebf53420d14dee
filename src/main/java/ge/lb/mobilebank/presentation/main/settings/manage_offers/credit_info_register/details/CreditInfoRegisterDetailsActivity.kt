/*
 * Shows the signed-in user's details as one step of the credit info register flow and opens the
 * agreement screen once registration has been initiated. It is launched through start with an info
 * id stored under "tp_info_id_key". The presenter supplies that id through setInfoId and the user
 * data through showUserDetails. The next button hands control to the presenter, whose response
 * supplies the two-factor type that is forwarded to the agreement screen along with the stored id.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementActivity
import kotlinx.android.synthetic.main.activity_credit_info_register_details.*

class CreditInfoRegisterDetailsActivity
    : BaseActivity<CreditInfoRegisterDetailsPresenter>(), CreditInfoRegisterDetailsView {

    companion object {

        /**
         * The extra key must match the one DetailsArgumentsReader.readInfoId reads, otherwise the
         * id falls back to getInt's default of 0.
         */
        fun start(context: Context, infoId: Int) {
            context.startActivity(Intent(context, CreditInfoRegisterDetailsActivity::class.java).apply {
                putExtra("tp_info_id_key", infoId)
            })
        }

    }

    // Stays 0 until the presenter calls setInfoId; openAgreement forwards whatever value it holds
    // at that moment.
    private var infoId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_info_register_details)
        setupToolbar()
        // Attach runs after setContentView and setupToolbar so the views the presenter fills are
        // already inflated.
        presenter.attach(this)
    }

    override fun setInfoId(infoId: Int) {
        this.infoId = infoId
    }

    override fun showUserDetails(user: UserCredentialsModel) {
        name.text = user.fullName
        id.text = user.personalNumber
        date.text = user.birthDate
        phone.text = user.phoneNumber
        address.text = user.address
    }

    override fun openAgreement(response: InitiateCreditInfoRegisterResponseModel) {
        CreditInfoRegisterAgreementActivity.start(this, infoId, response.twoFactorType)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Clicking next does not navigate directly: the presenter sends the initiate request and
        // calls openAgreement only on success.
        nextBtn.setOnClickListener { presenter.onNextClicked() }
    }


}
