/*
 * Shows a contact screen and turns taps on its phone, email and address views into system intents.
 * A phone call is placed only once the CALL_PHONE permission is granted, email opens a mailto
 * compose, and the address opens a map search. Each intent is built from the text currently shown
 * in the matching view. Listeners are wired in onViewCreated after the presenter is attached,
 * because they need the inflated view.
 */
package ge.lb.mobilebank.presentation.digipass.module

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.feature.base.BaseFragment2
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R

class ContactFragment : BaseFragment2<ContactPresenter>(), ContactView {


    private fun sendEmail() {
        // The recipient is read from the displayed text on each tap, so it follows whatever that
        // view shows at the time.
        val emailText = requireView().findViewById<TextView>(R.id.emailText).text
        startActivity(
                Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:$emailText"))
        )
    }

    private fun setupListeners() {
        // The host activity's title is set every time the listeners are wired, which happens on
        // each view creation.
        activity?.title = getString(R.string.digital_pass_contact_title)

        requireView().findViewById<TextView>(R.id.phoneNumberText).setOnClickListener { requestCallPermission() }
        requireView().findViewById<ImageView>(R.id.phoneIcon).setOnClickListener { requestCallPermission() }
        requireView().findViewById<TextView>(R.id.emailText).setOnClickListener { sendEmail() }
        requireView().findViewById<ImageView>(R.id.emailIcon).setOnClickListener { sendEmail() }
        requireView().findViewById<TextView>(R.id.addressLabel).setOnClickListener { openMap() }
        requireView().findViewById<TextView>(R.id.addressText).setOnClickListener { openMap() }
        requireView().findViewById<ImageView>(R.id.addressIcon).setOnClickListener { openMap() }
    }

    // Asks for the call permission and, once granted, dials the shown number
    @SuppressLint("CheckResult")
    private fun requestCallPermission() {
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe {
                    // When permission is denied nothing happens. ACTION_CALL needs CALL_PHONE,
                    // which is why the request comes before the intent.
                    if (it) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:${requireView().findViewById<TextView>(R.id.phoneNumberText).text}")
                        startActivity(intent)
                    }
                }
    }

    private fun openMap() {
        // The geo:0,0?q= form asks the map app to search for the query text instead of opening a
        // fixed coordinate.
        val uri = Uri.parse("geo:0,0?q=${requireView().findViewById<TextView>(R.id.addressText).text}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // setPackage limits the intent to Google Maps. If that app is missing, startActivity
        // throws ActivityNotFoundException.
        intent.setPackage("com.google.android.apps.maps")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into options menu callbacks from its host activity.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the listeners, so any tap already finds a bound
        // presenter.
        presenter.attach(this)
        setupListeners()
    }

    override fun layoutId() = R.layout.fragment_digital_pass_contact

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ContactFragment()
    }
}
