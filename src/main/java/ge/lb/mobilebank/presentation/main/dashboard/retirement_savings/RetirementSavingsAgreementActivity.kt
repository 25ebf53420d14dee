/*
 * Shows the pension agreement in a WebView and collects the user's consent, forwarding each user
 * action to RetirementSavingsAgreementPresenter and carrying out the view calls it makes back. The
 * confirm button is enabled through the presenter as the consent checkbox changes. Confirming ends
 * the screen with RESULT_OK when the presenter reports success. The toolbar's download item
 * enqueues DownloadPensionAgreementWorker, asking for storage permission first on releases before
 * Q.
 */
package ge.lb.mobilebank.presentation.main.dashboard.retirement_savings

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showCloseDialog
import kotlinx.android.synthetic.main.activity_retirement_savings_agreement.*

class RetirementSavingsAgreementActivity :
    BaseActivity<RetirementSavingsAgreementPresenter>(), RetirementSavingsAgreementView {

    companion object {
        /**
         * Callers receive RESULT_OK for requestCode only after finishWithSuccess; the no-member
         * dialog closes the screen without setting a result.
         */
        fun startFromActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, RetirementSavingsAgreementActivity::class.java),
                requestCode
            )
        }

        fun startFromFragment(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.context, RetirementSavingsAgreementActivity::class.java),
                requestCode
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun showAgreement(replacedText: String) {
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        webView.loadHtml(replacedText)
    }

    override fun showNoMemberError() {
        showCloseDialog(

            getString(R.string.no_pension_member_error_text)
        ) { _, _ -> finish() }
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    override fun startDownloadWorker() {
        val downloadWorkRequest = OneTimeWorkRequest.Builder(DownloadPensionAgreementWorker::class.java)
            .build()
        // WorkManager runs the request apart from this activity, so the download continues even if
        // the screen is closed.
        WorkManager.getInstance().enqueue(downloadWorkRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retirement_savings_agreement)
        setupToolbar()
        // Attached before the listeners below, so the presenter has a view to call when they fire.
        presenter.attach(this)
        confirmCheck.setOnCheckedChangeListener { button: CompoundButton, b: Boolean ->
            presenter.onCheckChanged(b)
        }
        confirmButton.setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_download -> {
            // From Q onward no storage permission is requested here; earlier releases need
            // WRITE_EXTERNAL_STORAGE before the worker can save the file, and a denied request
            // leaves the tap without effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.onDownloadRequested()
            } else {
                val permissionRequester =
                    RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionRequester
                    .subscribe { b ->
                        if (b) {
                            presenter.onDownloadRequested()
                        }
                    }
            }
            // The tap is reported with the base implementation's result, while the permission
            // request may still be pending.
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
