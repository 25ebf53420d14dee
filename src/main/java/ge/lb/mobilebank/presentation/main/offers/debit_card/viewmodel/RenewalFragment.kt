/*
 * Renewal form for a chosen debit card: it shows the card's price, limits and cover, prefills an
 * editable name for the card, and submits through RenewalPresenter. Card data travels in the
 * fragment arguments under CARD_DATA, which DebitCardArgs reads back. Every edit of the name asks
 * the presenter to recompute whether submit is enabled. The presenter in turn reads the name back
 * through getEnteredName.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.DebitCardRenewalBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.debit_card.Product
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.NameCharFilter
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class RenewalFragment : BaseFragment2<RenewalPresenter>(), RenewalView {
    companion object Factory {
        fun create(debitCardData: DebitCardData): RenewalFragment {
            val args = Bundle()
            args.putParcelable(CARD_DATA, debitCardData)
            val fragment = RenewalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_debit_card_renewal

    private var binding: DebitCardRenewalBinding? = null
    val safeBinding: DebitCardRenewalBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DebitCardRenewalBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        // attach must come before loadProductDetails, whose observer takes the view with !!.
        presenter.loadProductDetails()

        safeBinding.nameInput.addTextWatcher(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateSubmitState()
            }
        })

        safeBinding.submitButton.setOnClickListener {
            presenter.onRenewClicked()
        }
    }

    override fun getEnteredName(): String {
        return safeBinding.nameInput.text
    }

    @SuppressLint("SetTextI18n")
    override fun showProductDetails(product: Product) {
        // Quantity 2 picks the plural form that includes the price amount, and 1 the form used
        // when there is no price. replace applies only to the formatted amount string, so 12,50
        // becomes 12.50 while cardType keeps any commas.
        safeBinding.cardTitleText.text = product.cardType + " / " + safeBinding.root.context.resources.getQuantityString(
            R.plurals.debit_card_commission_amount,
            if (product.price != null) 2 else 1,
            product.price?.amount,
        ).replace(",", ".")

        safeBinding.limitsText.text =
            getString(R.string.debit_card_limit, product.spentDailyLimit.toInt().toString())
        safeBinding.withdrawLimitText.text = getString(
            R.string.debit_card_withdrawal_daily_limit,
            product.withdrawalDailyLimit.toInt().toString()
        )
    }


    override fun showUserName(userFullName: String) {
        safeBinding.nameInput.setText(userFullName)
        // Typed input is uppercased, capped at 24 characters and passed through NameCharFilter.
        // The presenter calls this on each session emission, replacing the typed name and the
        // filters each time.
        safeBinding.nameInput.setFilter(
            arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(24),
                NameCharFilter()
            )
        )
    }

    override fun setButtonEnabled(enabled: Boolean) {
        safeBinding.submitButton.isEnabled = enabled
    }

    override fun showCover(cover: String?) {
        // RoundedCorners takes its radius in pixels; cover may be null when no image came back.
        Glide.with(requireContext())
            .load(cover)
            .transform(RoundedCorners(12))
            .into(safeBinding.cardDesignImage)
    }
}
