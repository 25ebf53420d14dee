/*
 * Its own presenter, ApproveTrustRequest, only holds the validation and operation ids passed to
 * newInstance. The cast in the click handler ties this fragment to UtilityApproveTrustActivity;
 * under any other host a confirm click throws ClassCastException.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation

import android.os.Bundle
import android.view.View
import app.feature.base.BaseFragment2
import app.feature.base.BaseView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity
import kotlinx.android.synthetic.main.fragment_device_otp.*

/**
 * SMS code step of the template trust approval; the code goes to the activity's presenter.
 */
class ApproveTrustArgumentsComponent : BaseFragment2<ApproveTrustRequest>(), BaseView {

    companion object {
        // Keys match ApproveTrustArgumentsModule.
        fun newInstance(validationId: String, operationId: String) = ApproveTrustArgumentsComponent().apply {
            arguments = Bundle().apply {
                putString("validation_id", validationId)
                putString("operation_id", operationId)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_device_otp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        etDeviceOtpCode.setHint(R.string.sms_code)
        btnDeviceOtpConfirm.setText(R.string.confirm)
        btnDeviceOtpConfirm.setOnClickListener {
            (requireActivity() as UtilityApproveTrustActivity).presenter.confirm(etDeviceOtpCode.text.toString())
        }
    }

    fun refresh() {
        // Empties the typed code; the safe call skips a field whose text is null.
        etDeviceOtpCode.text?.clear()
    }
}
