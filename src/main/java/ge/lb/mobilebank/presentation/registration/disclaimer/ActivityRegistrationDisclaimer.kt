/*
 * Shows the registration disclaimer screen. The presenter decides which of the three agreement
 * checkboxes appear and supplies the HTML disclaimer text, while this activity passes checkbox
 * toggles and the submit tap back to it. Submit is enabled only when the presenter's count of
 * unaccepted terms reaches zero. The download menu item queues a background worker that saves the
 * agreement PDF, after a storage permission check on older Android versions. A successful result
 * from the next registration screen is passed back to the caller of this screen.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.binding2.RegistrationDisclaimerBinding
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationActivity

class ActivityRegistrationDisclaimer : BaseActivity<DisclaimerPresenter>(), DisclaimerView {

  private lateinit var binding: RegistrationDisclaimerBinding

  private var authorized: Boolean = false

  companion object Launcher {
    /**
     * Puts the registration data under the "REGISTRATION_DATA" key, which RegistrationDataReader
     * reads back, and starts the screen with request code 55 so the caller can match the result
     * this screen later forwards.
     */
    fun start(context: Activity, registrationData: RegistrationData) {
      val intent = Intent(context, ActivityRegistrationDisclaimer::class.java)
      intent.putExtra("REGISTRATION_DATA", registrationData)
      context.startActivityForResult(intent, 55)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a RESULT_OK reply to request code 54 is forwarded. Its result code and data become this
    // screen's result and the screen closes, so a completed registration returns to the original
    // caller. Any other result leaves the user on this screen.
    if (resultCode == RESULT_OK && requestCode == 54) {
      setResult(resultCode, data)
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = RegistrationDisclaimerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The presenter is attached before the listeners below are set, so it already holds this view
    // when the first checkbox change arrives.
    presenter.attach(this)

    setSupportActionBar(binding.toolbar)
    setTitle(R.string.important_state)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)
    setupCheckListeners()
    setupClickListeners()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.download_option_menu_item, menu)
    return true
  }

  @SuppressLint("CheckResult")
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_download -> {
        // From Android 10 on, the download starts directly. On older versions
        // WRITE_EXTERNAL_STORAGE is requested first, and a denial drops the click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          presenter.onDownloadClicked()
        } else {
          RxPermissions(this)
              .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .subscribe { isGranted -> onStoragePermissionResult(isGranted) }
        }
      }
    }
    // The super result is returned even when the download item was handled here.
    return super.onOptionsItemSelected(item)
  }

  private fun onStoragePermissionResult(isGranted: Boolean) {
    if (isGranted) presenter.onDownloadClicked()
  }

  private fun setupCheckListeners() {
    // All three checkboxes feed the same presenter counter, so it does not matter which box
    // changed, only whether it became checked or unchecked.
    binding.registrationTerms.setOnCheckedChangeListener { _, isChecked ->
      onDisclaimerCheckedChanged(isChecked)
    }
    binding.numberVerificationTerms.setOnCheckedChangeListener { _, isChecked ->
      onVerificationCheckedChanged(isChecked)
    }
    binding.secretWordTerms.setOnCheckedChangeListener { _, isChecked ->
      onSecretWordCheckedChanged(isChecked)
    }
  }

  private fun onDisclaimerCheckedChanged(isChecked: Boolean) {
    presenter.onAgreementToggled(isChecked)
  }

  private fun onVerificationCheckedChanged(isChecked: Boolean) {
    presenter.onAgreementToggled(isChecked)
  }

  private fun onSecretWordCheckedChanged(isChecked: Boolean) {
    presenter.onAgreementToggled(isChecked)
  }

  fun setupClickListeners() {
    binding.nextButton.setOnClickListener { onSubmitClick(it) }
  }

  private fun onSubmitClick(v: View?) {
    presenter.sendRequest()
  }

  override fun setSubmitEnabled(isEnabled: Boolean) {
    binding.nextButton.isEnabled = isEnabled
  }

  override fun showDisclaimerText(disclaimerText: String) {
    // Appended after the disclaimer HTML so the rendered body has no padding.
    val css = " <style>body{padding:0 !important}</style>"
    binding.agreementText.setBackgroundColor(android.graphics.Color.parseColor("#FFFFFF"))
    // loadDataWithBaseURL with an explicit charset keeps non-ASCII disclaimer text from being read
    // in the wrong encoding.
    binding.agreementText.loadDataWithBaseURL(null, disclaimerText + css, "text/html", "UTF-8", null)
    // This drawable background replaces the solid color set before loading.
    binding.agreementText.background = ContextCompat.getDrawable(this, R.drawable.ic_main_bg)
  }

  override fun startAgreementDownload(operationId: String) {
    // The keys "isPasswordReset" and "operationId" must match the ones DownloadUserAgreementWorker
    // reads. Each click enqueues a separate request, since no unique work name is used.
    val inputData: Data = Data.Builder()
        .putBoolean("isPasswordReset", presenter.isPasswordReset())
        .putString("operationId", operationId)
        .build()
    val uploadWorkRequest: OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(DownloadUserAgreementWorker::class.java)
            .setInputData(inputData)
            .build()
    WorkManager.getInstance(this).enqueue(uploadWorkRequest)
  }

  override fun showDisclaimerTerms() {
    binding.registrationTerms.visibility = View.VISIBLE
  }

  override fun showNumberVerificationTerms() {
    binding.numberVerificationTerms.visibility = View.VISIBLE
  }

  override fun isDisclaimerAgreed(): Boolean {
    return binding.registrationTerms.isChecked
  }

  override fun isVerificationAgreed(): Boolean {
    return binding.numberVerificationTerms.isChecked
  }

  override fun isAuthorized(): Boolean {
    return authorized
  }

  override fun openConfirmRegistration(registrationData: RegistrationData) {
    ConfirmRegistrationActivity.start(this, registrationData)
  }

  override fun showSecretWordTerms() {
    binding.secretWordTerms.visibility = View.VISIBLE
  }

  override fun isSecretWordAgreed(): Boolean {
    return binding.secretWordTerms.isChecked
  }
}
