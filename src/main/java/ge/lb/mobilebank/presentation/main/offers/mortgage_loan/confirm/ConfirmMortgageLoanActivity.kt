/*
 * Shows a mortgage request's contact and location details for confirmation, then hands the request
 * to the SMS screen. The activity only forwards checkbox and button events to its presenter and
 * renders whatever the presenter calls back with. In onCreate, the layout is inflated and the
 * listeners are wired before the presenter is attached, so the views exist by the time the
 * presenter starts rendering.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.presentation.main.offers.sms.OffersSMSActivity
import kotlinx.android.synthetic.main.activity_confirm_mortgage_loan.*

class ConfirmMortgageLoanActivity : BaseActivity<ConfirmMortgagePresenter>(), ConfirmMortgageView {

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Each checkbox change goes through the presenter, which calls setConfirmEnabled, so
        // ticking the box is what enables the confirm button.
        cb_confirm.setOnCheckedChangeListener { _, isChecked ->
            presenter.setConfirmChecked(isChecked)
        }

        btn_confirm.setOnClickListener {
            presenter.onConfirmClicked()
        }

    }

    // The model already carries the session id that the presenter stored from the SMS response.
    override fun openSmsScreen(mortgageRequestModel: MortgageRequestModel) {
        OffersSMSActivity.launcher.launch(this, model = mortgageRequestModel)
    }

    override fun showMortgageDetails(mortgageRequestModel: MortgageRequestModel) {
        // The phone row is always filled in; the rows below are filled only when their value is
        // non-null.
        tv_phone_val.text = mortgageRequestModel.phoneNumber

        // Rows are only ever made visible here, never hidden, so a null value leaves the row at
        // whatever visibility the layout gives it.
        if (mortgageRequestModel.email != null) {
            tv_email_lbl.visibility = View.VISIBLE
            tv_email_val.visibility = View.VISIBLE

            tv_email_val.text = mortgageRequestModel.email
        }

        if (mortgageRequestModel.region != null) {
            tv_region_lbl.visibility = View.VISIBLE
            tv_region_val.visibility = View.VISIBLE

            tv_region_val.text = mortgageRequestModel.region
        }

        if (mortgageRequestModel.district != null) {
            tv_district_lbl.visibility = View.VISIBLE
            tv_district_val.visibility = View.VISIBLE

            tv_district_val.text = mortgageRequestModel.district
        }

    }

    override fun setConfirmEnabled(enabled: Boolean) {
        btn_confirm.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_mortgage_loan)
        setupViews()
        presenter.attach(this)
    }

    companion object ConfirmMortgageLauncher {
        fun launch(context: Context, mortgageRequestModel: MortgageRequestModel) {
            val intent = Intent(context, ConfirmMortgageLoanActivity::class.java)

            // This is the same key that ConfirmMortgageExtras reads, which keeps the launcher and
            // the reader in step.
            intent.putExtra(MORTGAGE_REQUEST_MODEL, mortgageRequestModel)

            context.startActivity(intent)
        }
    }

}
