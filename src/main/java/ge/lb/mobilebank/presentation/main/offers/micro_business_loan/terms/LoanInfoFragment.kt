/*
 * Shows the micro business loan terms: fixed conditions, amount and duration ranges from a loaded
 * config, and contact actions for calling, emailing and opening the terms page. The presenter is
 * attached in onCreateView and pushes the config into showConfig once it is loaded or when the
 * view is attached again. The proceed button calls presenter.proceed, which answers through
 * openNextStep with the cached config so the host activity can move on. The language reported by
 * the presenter decides which condition is hidden, which terms URL opens and which thousands
 * separator is used.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import app.ui.binding2.MbLoanInfoBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class LoanInfoFragment : BaseFragment2<LoanInfoPresenter>(), LoanInfoView {
    companion object {
        fun newInstance(): LoanInfoFragment {
            return LoanInfoFragment()
        }
    }

    private var _mbInfoBinding: MbLoanInfoBinding? = null
    /**
     * Usable only between onCreateView and onDestroy; access outside that window throws
     * IllegalStateException.
     */
    private val mbInfoBinding: MbLoanInfoBinding
        get() = checkNotNull(_mbInfoBinding) {
            "Cannot access _mbInfoBinding because it is null. Is the view visible?"
        }


    override fun layoutId() = R.layout.fragment_mb_loan_info


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _mbInfoBinding = MbLoanInfoBinding.inflate(layoutInflater, container, false)
        presenter.attach(this)
        return mbInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            // The toolbar is looked up in the activity layout, not through the fragment binding.
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        with(mbInfoBinding) {
            // hide 4 fourth basic condition if english
            if (presenter.getLanguage() == Lang.ENGLISH.type) {
                basicCondition4.visibility = View.GONE
                check4.visibility = View.GONE
            }
            phone.setOnClickListener {
                requestCallPermission()
            }
            phoneText.setOnClickListener {
                requestCallPermission()
            }
            creditCardCondition.setOnClickListener {
                openTermsPage()
            }
            email.setOnClickListener {
                sendEmail()
            }
            emailText.setOnClickListener {
                sendEmail()
            }
            btnOpenDeposit.setOnClickListener {
                presenter.proceed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _mbInfoBinding = null
    }


    /** CALL TO NUMBER SCENARIO */
    private fun requestCallPermission() {
        // The holder lets the callback reach the Disposable that subscribe returns; if the result
        // arrives before the assignment, element is still null and the dispose below is skipped.
        val subscription = Ref.ObjectRef<Disposable>()

        subscription.element = RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe { onCallPermissionResult(subscription, it) }
    }

    private fun onCallPermissionResult(subscription: Ref.ObjectRef<Disposable>, granted: Boolean) {
        // A denied permission only disposes the subscription, with no message to the user.
        if (granted) {
            Intent(Intent.ACTION_CALL).apply {
                // The number dialed is whatever text phoneText shows.
                val numberToCall = mbInfoBinding.phoneText.text
                data = Uri.parse("tel:$numberToCall")
            }.also { startActivity(it) }
        }

        subscription.element?.dispose()
    }

    private fun openTermsPage() {
        // Any language other than English gets the ka page.
        val url = if (presenter.getLanguage() == Lang.ENGLISH.type) {
            "https://www.bank.example/en/agreements/kreditis-khelshekrulebis-standartuli-pirobebi"
        } else {
            "https://www.bank.example/ka/agreements/kreditis-khelshekrulebis-standartuli-pirobebi"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun sendEmail() {
        startActivity(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + mbInfoBinding.emailText.text)
            )
        )
    }

    override fun showConfig(configModel: LoanRequestConfigModel) {
        // English uses a space as the thousands separator, any other language a comma.
        val separator = if (presenter.getLanguage() == Lang.ENGLISH.type) " " else ","
        // The min and max amounts are cut to Int, dropping any fractional part before formatting.
        mbInfoBinding.basicCondition1.text = getString(
            R.string.mb_loan_info_amount,
            configModel.amount.min.toInt().formatAmount(separator),
            configModel.amount.max.toInt().formatAmount(separator)
        )
        mbInfoBinding.basicCondition2.text = getString(
            R.string.mb_loan_info_duration,
            configModel.duration.min.toString(),
            configModel.duration.max.toString()
        )
    }

    /**
     * Groups digits in threes from the right: 1500000 reversed is "0000051", chunks
     * "000","005","1", joined "000 005 1", reversed again "1 500 000"; with "," it gives
     * "1,500,000".
     */
    private fun Int.formatAmount(separator: String): String = toString()
        // reverse string
        .reversed()
        // split num str by 3 num
        .chunked(3)
        //  join by given separator
        .joinToString(separator)
        // reverse string again , to correct number
        .reversed()

    /**
     * Assumes the host is MBLoanActivity; any other activity throws ClassCastException.
     */
    override fun openNextStep(configModel: LoanRequestConfigModel) {
        (requireActivity() as MBLoanActivity).openCheckRSPage(configModel)
    }
}
