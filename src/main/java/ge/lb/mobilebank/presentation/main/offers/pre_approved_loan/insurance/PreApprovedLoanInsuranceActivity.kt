/*
 * Shows the insurance choice screen for a pre-approved loan and forwards each user action to
 * InsurancePresenter. Each of the three company rows (ids 5, 6 and 7) has a checkbox and a layout,
 * and both call selectCompany. The presenter answers with showNextStep, which reveals the
 * agreement area and makes the checkboxes act as a single choice. Continue stays disabled until
 * the agreement box is ticked, and the presenter keeps showing the agreement dialog until the
 * information sheet has been opened. Then it registers the offer, and this screen starts the
 * confirmation screen with the same launch data.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.pre_approved_loan.InsuranceProductsModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmPreApprovedLoanActivity

class PreApprovedLoanInsuranceActivity : BaseActivity<InsurancePresenter>(), InsuranceView {

	companion object {

		/**
		 * These key strings match InsuranceBundleReader's; changing one side alone makes the
		 * reader miss that value.
		 */
		private const val REGISTER_LOAN_EXTRA_INSURANCE = "register_loan_extra_insurance"
		private const val PAYMENT_DAY_EXTRA_INSURANCE = "payment_day_extra_extra_insurance"
		private const val ACCOUNT_IBAN_EXTRA_INSURANCE = "account_iban_extra_insurance"
		private const val LOAN_DUE_EXTRA_INSURANCE = "loan_due_extra_insurance"

		/**
		 * All four values go in as extras. The reader requires the request and turns missing
		 * strings into empty ones.
		 */
		fun start(
			context: Context,
			offerRegisterRequest: LoanOfferRegisterRequest,
			paymentDay: String,
			iBan: String,
			loanDue: String
		) {
			val intent = Intent(
				context, PreApprovedLoanInsuranceActivity::class.java
			)
			intent.putExtra(
				REGISTER_LOAN_EXTRA_INSURANCE, offerRegisterRequest
			)
			intent.putExtra(PAYMENT_DAY_EXTRA_INSURANCE, paymentDay)
			intent.putExtra(
				ACCOUNT_IBAN_EXTRA_INSURANCE, iBan
			)
			intent.putExtra(
				LOAN_DUE_EXTRA_INSURANCE, loanDue
			)
			context.startActivity(intent)
		}
	}

	//region Views init
	private fun initViews() {
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		// A checkbox click and a row click both select the same company; which boxes end up
		// checked is then set by showNextStep.
		findViewById<AppCompatCheckBox>(R.id.productFiveCheckBox).setOnClickListener(this::onProductFiveCheckClick)
		findViewById<ConstraintLayout>(R.id.productFiveLayout).setOnClickListener(this::onProductFiveLayoutClick)
		findViewById<AppCompatCheckBox>(R.id.productSevenCheckBox).setOnClickListener(this::onProductSevenCheckClick)
		findViewById<ConstraintLayout>(R.id.productSevenLayout).setOnClickListener(this::onProductSevenLayoutClick)
		findViewById<AppCompatCheckBox>(R.id.productSixCheckBox).setOnClickListener(this::onProductSixCheckClick)
		findViewById<ConstraintLayout>(R.id.productSixLayout).setOnClickListener(this::onProductSixLayoutClick)
		findViewById<TextView>(R.id.downloadTextView).setOnClickListener(this::onDownloadClick)
		findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).setOnClickListener(this::onAgreementCheckClick)
		findViewById<Button>(R.id.continueButton).setOnClickListener(this::onContinueClick)
	}

	private fun onProductFiveCheckClick(view: View) {
		presenter.selectCompany(5)
	}

	private fun onProductFiveLayoutClick(view: View) {
		presenter.selectCompany(5)
	}

	private fun onProductSevenCheckClick(view: View) {
		presenter.selectCompany(7)
	}

	private fun onProductSevenLayoutClick(view: View) {
		presenter.selectCompany(7)
	}

	private fun onProductSixCheckClick(view: View) {
		presenter.selectCompany(6)
	}

	private fun onProductSixLayoutClick(view: View) {
		presenter.selectCompany(6)
	}

	private fun onDownloadClick(view: View) {
		checkStoragePermission()
	}

	private fun onAgreementCheckClick(view: View) {
		// Only re-evaluates the button; the tick itself is never sent to the presenter.
		updateContinueButton()
	}

	private fun onContinueClick(view: View) {
		presenter.requestInsuranceOffer()
	}
	//endregion

	//region Utils
	private fun updateContinueButton() {
		findViewById<Button>(R.id.continueButton).isEnabled = findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).isChecked
	}

	/**
	 * Does nothing while the presenter has no sheet url, so isAgreementRead stays false and
	 * continue keeps showing the dialog.
	 */
	private fun openAgreementDocument() {
		//link to agreement file
		presenter.getInformationSheetUrl()?.let { url ->
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
			// The sheet counts as read as soon as the viewer intent is started, not when the user
			// finishes it.
			presenter.isAgreementRead = true
		}
	}

	private fun onDownloadDialogConfirm(di: DialogInterface, id: Int) {
		checkStoragePermission()
	}

	/**
	 * The Disposable returned by subscribe is not kept, which this lint suppression covers.
	 */
	@SuppressLint("CheckResult")
	private fun checkStoragePermission() {
		// From API 29 (Q) the sheet opens without a permission request; older versions ask for
		// WRITE_EXTERNAL_STORAGE first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			openAgreementDocument()
		} else {
			val requester = RxPermissions(this)
			requester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(this::onStoragePermissionResult)
		}
	}

	private fun onStoragePermissionResult(result: Boolean) {
		// A denied permission leaves the agreement unread, so continue shows the dialog again.
		if (result) openAgreementDocument()
	}
	//endregion

	//region InsuranceView
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_pre_approved_loan_insurance)
		initViews()
		// Attaching comes last so the layout and listeners exist before the presenter starts
		// talking to this view.
		presenter.attach(this)
	}

	override fun showNextStep() {
		// Nothing changes until a company has been chosen.
		if (presenter.getSelectedCompanyId() == null) return
		// A new selection clears both the tick and the read flag, so the user must tick again and
		// open the newly chosen company's sheet before registering.
		findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).isChecked = false
		presenter.isAgreementRead = false
		updateContinueButton()
		findViewById<TextView>(R.id.downloadTextView).visibility = View.VISIBLE
		findViewById<FrameLayout>(R.id.agreementLayout).visibility = View.VISIBLE
		// Exactly one box ends up checked, the one matching the selected id; for example, id 7
		// checks only the seven box.
		findViewById<AppCompatCheckBox>(R.id.productFiveCheckBox).isChecked = presenter.getSelectedCompanyId() == 5
		findViewById<AppCompatCheckBox>(R.id.productSevenCheckBox).isChecked = presenter.getSelectedCompanyId() == 7
		findViewById<AppCompatCheckBox>(R.id.productSixCheckBox).isChecked = presenter.getSelectedCompanyId() == 6
	}

	override fun showAgreementDialog() {
		val message = getString(R.string.pre_approved_loan_insurance_agreement_text)
		// Confirming the dialog goes through the same permission path as the download link.
		showHtmlDialog(message, this::onDownloadDialogConfirm,
				positiveTextRes = R.string.download)
	}

	override fun showRegistrationResult(
		registrationResponse: LoanOfferRegisterResponse,
		loanOffer: LoanOfferRegisterRequest,
		paymentDay: String,
		iBan: String,
		loanDue: String
	) {
		ConfirmPreApprovedLoanActivity.start(
				this,
				registrationResponse,
				loanOffer,
				paymentDay,
				iBan,
				loanDue
		)
	}

	override fun showInsuranceProducts(insuranceProducts: List<InsuranceProductsModel>, locale: String) {
		// Other locales keep the logos set in the layout.
		if (locale == Lang.ENGLISH.type) {
			findViewById<AppCompatImageView>(R.id.firstLogoImageView).setImageResource(R.drawable.ic_irao_en)
			findViewById<AppCompatImageView>(R.id.secondLogoImageView).setImageResource(R.drawable.ic_gpi_en)
			findViewById<AppCompatImageView>(R.id.thirdLogoImageView).setImageResource(R.drawable.ic_benefits_en)
		}

		// Each row needs a product with its company id, or the [0] index throws. The rate's text
		// plus '%' fills the format string, so a rate printed as 1.5 shows as 1.5%.
		findViewById<TextView>(R.id.productFiveRateTextView).text = String.format(getString(R.string.pre_approved_loan_insurance_rate), insuranceProducts.filter {
			it.companyId == 5
		}[0].rate.toString() + '%')

		findViewById<TextView>(R.id.productSevenRateTextView).text = String.format(getString(R.string.pre_approved_loan_insurance_rate), insuranceProducts.filter {
			it.companyId == 7
		}[0].rate.toString() + '%')

		findViewById<TextView>(R.id.productSixRateTextView).text = String.format(getString(R.string.pre_approved_loan_insurance_rate), insuranceProducts.filter {
			it.companyId == 6
		}[0].rate.toString() + '%')
	}
	//endregion
}
