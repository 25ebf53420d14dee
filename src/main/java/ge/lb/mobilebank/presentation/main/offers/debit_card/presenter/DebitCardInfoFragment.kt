/*
 * Shows the debit card offer screen and routes its actions to DebitCardInfoPresenter.
 * onViewCreated attaches itself to the presenter before asking it to load products, because the
 * presenter's load needs an attached view. The presenter then calls back setButtonEnabled or
 * showNewCardNotAllowed. The phone and email texts launch a call or an email app, using their own
 * displayed text as the target, and the order button hands control back to the presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.presenter

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.feature.base.BaseFragment2
import app.ui.binding2.DebitCardInfoBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.stripUrlUnderline
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity
import io.reactivex.disposables.Disposable

class DebitCardInfoFragment : BaseFragment2<DebitCardInfoPresenter>(), DebitCardInfoView {
    companion object Factory {
        fun create(): DebitCardInfoFragment {
            return DebitCardInfoFragment()
        }
    }

    private var binding: DebitCardInfoBinding? = null
    /**
     * Fails with a NullPointerException when read before onCreateView has assigned binding.
     */
    private val safeBinding: DebitCardInfoBinding
        get() = binding!!

    override fun layoutId(): Int = R.layout.fragment_debit_card_info

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DebitCardInfoBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        presenter.loadProducts()

        safeBinding.hyperLink.stripUrlUnderline()
        // Without LinkMovementMethod, links in the hyperLink text would render but not react to
        // taps.
        safeBinding.hyperLink.movementMethod = LinkMovementMethod.getInstance()

        safeBinding.phoneText.setOnClickListener {
            requestCallPermission()
        }

        safeBinding.emailText.setOnClickListener {
            sendEmail()
        }

        safeBinding.orderButton.setOnClickListener {
            presenter.openDebitCardForm()
        }
    }

    private fun requestCallPermission() {
        var disposable: Disposable? = null
        // The subscription is disposed as soon as the permission result arrives
        disposable = RxPermissions(this).request(Manifest.permission.CALL_PHONE)
            .subscribe { granted ->
                if (granted) {
                    // ACTION_CALL dials at once instead of opening the dialer, which is why
                    // CALL_PHONE must be granted first; on denial nothing is started.
                    startActivity(Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:${safeBinding.phoneText.text}")
                    })
                }
                disposable?.dispose()
            }
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps, addressed to whatever
        // emailText currently shows.
        startActivity(Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${safeBinding.emailText.text}")
        })
    }

    override fun setButtonEnabled(enabled: Boolean) {
        safeBinding.orderButton.isEnabled = enabled
    }

    override fun showNewCardNotAllowed() {
        // When a new debit card is refused, the dialog offers PriteRixInfoActivity instead; the
        // negative button only cancels the dialog and leaves this screen open.
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogStyle))
            .setMessage(getString(R.string.new_debit_card_not_allowed_alert))
            .setPositiveButton(R.string.digital_card_title) { dialog, _ ->
                PriteRixInfoActivity.start(requireContext())
            }
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }
}
