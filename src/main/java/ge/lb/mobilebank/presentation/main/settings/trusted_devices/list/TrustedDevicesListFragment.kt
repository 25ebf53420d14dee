/*
 * Shows the user's login devices in two vertical lists, trusted devices and history, which
 * TrustedDevicesListPresenter fills through the TrustedDevicesListView callbacks. Both adapters
 * share one item callback that opens a confirm dialog and forwards the user's choice to the
 * presenter. A successful enable returns an approvable response, which is handed to the hosting
 * TrustedDevicesActivity. A successful disable of the current device ends on the unauthorized
 * screen. The adapters are lateinit and are built in initViews, so the show callbacks depend on
 * that having run first.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseFragment
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesActivity
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesAdapter

class TrustedDevicesListFragment : BaseFragment<TrustedDevicesListPresenter>(),
    TrustedDevicesListView {

    /**
     * Both adapters get the same onItemAction, and every cancel path in it redraws rows through
     * this adapter, even for taps that come from the history list.
     */
    private lateinit var trustedDevicesAdapter: TrustedDevicesAdapter
    private lateinit var trustedDevicesHistoryAdapter: TrustedDevicesAdapter

    override fun layoutId(): Int = R.layout.fragment_trusted_devices_list

    /**
     * A trusted device is offered for disabling, with different dialog text when it is the current
     * device. Confirming calls disableDeviceTrust, and closing redraws the tapped row so it shows
     * the unchanged state again.
     */
    private val onItemAction: (LoginDevice, Int) -> Unit = {
        trustedDevice: LoginDevice, position: Int ->
        if (trustedDevice.isTrusted) {
            (activity as Activity).showConfirmDialog(
                if (trustedDevice.isCurrent)
                    getString(R.string.current_trusted_device_disable_dialog_text)
                else
                    getString(R.string.trusted_device_disable_dialog_title),
                { _, _ ->
                    presenter.disableDeviceTrust(trustedDevice)
                }, { _, _ ->
                    trustedDevicesAdapter.refreshItem(position)
                }, R.string.disable, R.string.close)
        } else {
            // Only the current device can be trusted from here; tapping any other untrusted device
            // does nothing, which matches enableDeviceTrust ignoring non-current devices.
            if (trustedDevice.isCurrent) {
                val easyLoginMethod = presenter.getEasyLoginMethod()
                // The dialog text names the stored easy-login method, biometric or PIN. Any other
                // value from the presenter picks the text for having no easy method.
                val dialogTitle = when (easyLoginMethod) {
                    LoginMethod.BIOMETRIC.method -> getString(
                        R.string.set_device_trust_info,
                        getString(R.string.with_fingerprint)
                    )
                    LoginMethod.PIN_CODE.method -> getString(
                        R.string.set_device_trust_info,
                        getString(R.string.with_pin_code)
                    )
                    else -> getString(R.string.set_device_trust_info_without_easy_method)
                }
                (activity as Activity).showConfirmDialog(
                    dialogTitle,
                    { _, _ ->
                        presenter.enableDeviceTrust(trustedDevice)
                    }, { _, _ ->
                        trustedDevicesAdapter.refreshItem(position)
                    }, negativeTextRes = R.string.cancel
                )
            }
        }
    }

    /**
     * Must run before the presenter's first results are shown, because showTrustedDevices and
     * showTrustedDevicesHistory use these lateinit adapters.
     */
    private fun initViews() {
        trustedDevicesAdapter = TrustedDevicesAdapter(requireContext(), onItemAction)
        requireView().findViewById<RecyclerView>(R.id.trustedDevicesList).apply {
            adapter = this@TrustedDevicesListFragment.trustedDevicesAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        trustedDevicesHistoryAdapter = TrustedDevicesAdapter(requireContext(), onItemAction)
        requireView().findViewById<RecyclerView>(R.id.trustedDevicesHistoryList).apply {
            adapter = this@TrustedDevicesListFragment.trustedDevicesHistoryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Called by the presenter after the current device's trust has been disabled and the session
     * cleared.
     */
    override fun openUnauthorizedScreen() {
        UnauthorizedActivity.start(requireContext(), false)
    }

    /**
     * The presenter hands over the same mutable list object on every reload, so the whole list is
     * redrawn explicitly after submitting it.
     */
    override fun showTrustedDevicesHistory(trustedDevicesHistory: List<LoginDevice>) {
        trustedDevicesHistoryAdapter.submitList(trustedDevicesHistory)
        trustedDevicesHistoryAdapter.notifyDataSetChanged()
        hideLoading()
    }

    override fun showApprovable(response: ApprovableResponse) {
        (requireActivity() as TrustedDevicesActivity).handleApprovalResponse(response)
    }

    /**
     * Same pattern as the history list; each result also hides the loading indicator.
     */
    override fun showTrustedDevices(trustedDevices: List<LoginDevice>) {
        trustedDevicesAdapter.submitList(trustedDevices)
        trustedDevicesAdapter.notifyDataSetChanged()
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching starts the first load, whose answer comes through the main thread's queue,
        // after initViews below has built the adapters.
        presenter.attach(this)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the presenter reads the device id itself when it is first attached.
         */
        fun newInstance() = TrustedDevicesListFragment()
    }
}
