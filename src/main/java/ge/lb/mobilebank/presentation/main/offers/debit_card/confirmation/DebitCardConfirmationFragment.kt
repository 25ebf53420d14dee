/*
 * Shows a summary of a debit card order before it is submitted and forwards each user action to
 * its presenter, which calls back into the view methods here. Checking the agreement box enables
 * the next button. Pressing next before the agreement download is scheduled opens a download
 * dialog; once the download is scheduled, from that dialog or from the agreement text, the next
 * press registers the card. Scheduling hands the download to WorkManager as a
 * DownloadDebitCardAgreementWorker job.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.binding2.DebitCardConfirmationBinding
import app.feature.base.BaseFragment2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardConfirmationFragment :
    BaseFragment2<DebitCardConfirmationPresenter>(),
    DebitCardConfirmationView {

    private var _binding: DebitCardConfirmationBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    companion object Factory {
        /**
         * Stores the card data under "CARD_DATA", the key DebitCardConfirmationArgs reads back.
         */
        fun newInstance(debitCardData: DebitCardData): DebitCardConfirmationFragment {

            val bundle = Bundle().apply {
                putParcelable("CARD_DATA", debitCardData)
            }

            return DebitCardConfirmationFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_debit_card_confirmation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DebitCardConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.checking)
        // The presenter is attached only after the binding is inflated, because its view callbacks
        // write to the binding's views.
        presenter.attach(this)
        binding.contest.setOnCheckedChangeListener(this::onCheckedChanged)
        binding.btnNext.setOnClickListener(this::onConfirmClick)
        binding.tvAgreement.setOnClickListener(this::onSubmitClick)
    }

    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.onAgreementChecked(isChecked)
    }

    private fun onConfirmClick(view: View) {
        // The same button does two jobs: until scheduleDownload has run it only shows the download
        // dialog, and afterwards it submits the registration.
        if (presenter.isDownloadScheduled())
            presenter.registerDebitCard()
        else
            presenter.onDownloadRequested()
    }


    private fun onSubmitClick(view: View) {
        presenter.scheduleDownload()
    }

    /**
     * Positive-button handler for the dialog from showDownloadDialog; both parameters are unused.
     */
    private fun onDownloadDialogConfirmed(di: DialogInterface, i: Int){
        presenter.scheduleDownload()
    }

    override fun showCardImage(imageSrc: String) {
        // Glide's RoundedCorners takes its radius in pixels, so the corners round by 12 pixels
        // whatever the screen density.
        Glide.with(requireContext())
            .load(imageSrc)
            .transform(RoundedCorners(12))
            .into(binding.ivDebitCard)

    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    override fun showDebitCardData(debitCardData: DebitCardData) {
        // The new-account section is hidden for renewals.
        binding.newAcctGroup.isVisible = !debitCardData.isCardRenewal
        binding.tvNameOnCard.text = debitCardData.nameOnCard
        val selectedBranch = debitCardData.selectedBranch
        // selectedBranch is a pair: its second value is shown here, and the presenter sends its
        // first value as the branch id.
        binding.tvBranch.text = selectedBranch?.second
        binding.tvPinReceiveMethod.text = getString(
            R.string.pin_receive_method_sms,
            debitCardData.phoneNumber
        )

        val selectedCard = debitCardData.selectedCard
        binding.tvExpireDate.text = getString(
            R.string.card_expire_in_years,
            selectedCard?.cardExpiryInYears
        )

        // Quantity 1 is passed when there is no price and 2 otherwise, choosing between those
        // plural forms. The amount is passed as a Float, and commas in the result become dots, so
        // "5,00" is shown as "5.00" in locales that use a decimal comma.
        binding.tvCommission.text = binding.root.context.resources.getQuantityString(
            R.plurals.debit_card_commission_amount,
            if (selectedCard?.price == null) 1 else 2,
            selectedCard?.price?.amount?.toFloat()
        ).replace(",", ".")

        binding.tvSelectedCard.text = selectedCard?.cardType
        binding.tvAccType.text = debitCardData.selectedAccountTitle
    }

    override fun scheduleAgreementDownload(
        isRenewal: Boolean,
        closingCardsCount: Int,
    ) {
        // The worker reads these keys. HAS_CLOSING_CARDS is set only for renewals, so for new
        // cards the worker falls back to its default of false.
        val data = Data.Builder()
            .putBoolean("IS_DEBIT_CARD_RENEWAL", isRenewal)

        if (isRenewal)
            data.putBoolean("HAS_CLOSING_CARDS", closingCardsCount > 0)

        // Enqueued as one-time work on the app-wide WorkManager, so the download does not depend
        // on this fragment. Each call enqueues a new request.
        OneTimeWorkRequest.Builder(DownloadDebitCardAgreementWorker::class.java)
            .setInputData(data.build())
            .build()
            .let {
                WorkManager.getInstance(requireContext())
                    .enqueue(it)
            }
    }

    override fun showDownloadDialog() {
        // Confirming calls scheduleDownload, which also makes the next press of the confirm button
        // register the card.
        requireContext().showHtmlDialog(
            getString(R.string.download_agreement_text_debit_card),
            this::onDownloadDialogConfirmed,
            positiveTextRes = R.string.download
        )
    }

}
