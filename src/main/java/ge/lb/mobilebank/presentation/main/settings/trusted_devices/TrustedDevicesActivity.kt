/*
 * Hosts the trusted-devices settings screen and swaps fragments inside flContent as the presenter
 * and approval responses direct. On first attach the presenter calls showTrustedDevices, which
 * refreshes the stored trust flag and shows the list fragment as the base screen. An approval
 * response goes either straight to an OTP fragment or, for "Authy", through the presenter's
 * SMS-code request, which returns via showOtpValidation. The toolbar is hidden while an approval
 * fragment is shown and restored with the list. Pressing back on a single back-stack entry returns
 * to the list instead of leaving.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.ui.binding2.TrustedDevicesBinding
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.list.TrustedDevicesListFragment
import javax.inject.Inject

class TrustedDevicesActivity : BaseActivity<TrustedDevicesPresenter>(), TrustedDevicesView, HasAndroidInjector {

    companion object Launcher {
        /**
         * Starts the screen with a bare Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TrustedDevicesActivity::class.java))
        }
    }

    /**
     * Returned from androidInjector so that Dagger injects the fragments hosted by this activity.
     */
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * Assigned in onCreate; the toolbar helpers read it, so they work only after inflation.
     */
    private lateinit var binding: TrustedDevicesBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setToolbarVisible(visible: Boolean){
        with(binding) {
            toolbar.visibility =
                    if (visible)
                        View.VISIBLE
                    else
                        View.GONE
        }
    }


    /**
     * The tag is the fragment's class name, so popBackStackImmediate(tag, 0) returns to an
     * existing entry of the same class and keeps it. In that case nothing is committed, and the
     * new instance and its arguments go unused. Otherwise the container content is replaced and,
     * if requested, recorded under the tag.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val tag: String = fragment.javaClass.name

        if (!supportFragmentManager.popBackStackImmediate(tag, 0)) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack)
                transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    override fun showOtpValidation(operationId: String, validationId: String) {
        setToolbarVisible(false)
        // Added to the back stack, so back from here reaches onBackPressed with one entry and
        // returns to the list.
        replaceFragment(ArgsHolder.newInstance(operationId, validationId, "trusted_device", fromSettings = true))
    }

    override fun showTrustedDevices() {
        setToolbarVisible(true)
        // Drops the approval fragment before the list replaces the content. The list is not added
        // to the back stack, so it stays the bottom screen.
        supportFragmentManager.popBackStack()
        // Re-reads the current device's trust state, which may have changed during approval.
        presenter.setIsDeviceTrusted()
        replaceFragment(TrustedDevicesListFragment.newInstance(), false)
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * "Otp" shows the device OTP fragment directly, and "Authy" asks the presenter for an SMS code
     * first. Any other type does nothing. A null operationId throws on either path.
     */
    fun handleApprovalResponse(response: ApprovableResponse) {
        if (response.approveType == "Otp") {
            setToolbarVisible(false)
            val operationId = response.operationId!!
            replaceFragment(DeviceHolder.newInstance(operationId, "trusted_device", "", true))
        } else if (response.approveType == "Authy") {
            val operationId = response.operationId!!
            presenter.startDigipassValidation(operationId)
        }
    }
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        Log.d("TEST", "Disable handling here")
    }

    override fun onBackPressed() {
        // One entry means an approval fragment sits above the list. The list is rebuilt rather
        // than only popped, so the trust flag is refreshed.
        if (supportFragmentManager.backStackEntryCount == 1) {
            showTrustedDevices()
        } else
            super.onBackPressed()
    }


    /** Activity Methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before presenter.attach because attaching can call
        // showTrustedDevices, which touches the toolbar binding.
        super.onCreate(savedInstanceState)

        binding = TrustedDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.attach(this)
        setupToolbar()
    }
}
