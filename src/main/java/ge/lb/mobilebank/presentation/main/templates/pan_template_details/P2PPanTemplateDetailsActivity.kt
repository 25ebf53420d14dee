/*
 * Shows one card-number transfer template, either an existing one or a new card number, and lets
 * the user name it, pick an image, save it or transfer. The presenter drives the screen through
 * PanTemplateDetailsView. showTemplate puts it in existing-template mode, and setPan puts it in
 * new-card mode. Edits and switch toggles call back into the presenter, which reads the current
 * input through the getters. An image pick goes from ivTemplateImage through ImagePickerHelper and
 * onActivityResult to onImageCropped, which passes the cropped path to the presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferActivity

import kotlinx.android.synthetic.main.activity_p2p_pan_template_details.*

import java.io.File

/**
 * Details screen of a P2P transfer template by card number (PAN).
 */
internal class P2PPanTemplateDetailsActivity : BaseActivity<PanTemplateDetailsPresenter>(),
    PanTemplateDetailsView,
    ImagePickerHelper.ImageCropListener {
    /**
     * Stays null until the image is first tapped. Until then, onActivityResult forwards nothing to
     * it.
     */
    private var imagePicker: ImagePickerHelper? = null

    /**
     * Binds the view listeners.
     */
    private fun bindListeners() {
        mReceiverView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Puts the cursor at the trimmed text's length, which is always within bounds
                // because trimming never makes text longer.
                mReceiverView.setSelection(mReceiverView.text.toString().trim().length)
            }
        }
        // A disabled view gets no clicks, so after showTemplate disables the header this no longer
        // toggles the switch.
        mCardNumberHeader.setOnClickListener {
            mSaveCardSwitch.toggle()
        }

        // Each toggle first updates the name section's visibility and then re-checks whether
        // saving is allowed.
        mSaveCardSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.updateTemplatesNameVisibility(isChecked)
            presenter.updateSaveEnabled()
        }

        // The same watcher serves both fields, so any edit to the receiver or the name re-runs
        // updateSaveEnabled.
        mReceiverView.addTextChangedListener(textWatcher)

        mCardNameView.addTextChangedListener(textWatcher)
        mCardNameView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Prefills only an empty name with the receiver. A name the user already typed is
                // kept.
                if (mCardNameView.text.toString().trim().isEmpty()) {
                    mCardNameView.setText(mReceiverView.text.toString().trim())
                }
            }
        }
        mSaveTemplateView.setOnClickListener {
            presenter.onSaveTemplateClicked()
        }
        ivTemplateImage.setOnClickListener {
            // A new helper is created on every tap and replaces the previous one, so results go to
            // the latest picker.
            imagePicker = ImagePickerHelper(this, this)
            imagePicker?.showTemplateDialog()
        }
        mTransferButton.setOnClickListener {
            presenter.onTransferClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_pan_template_details)
        title = getString(R.string.transfer_by_card_number)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Listeners are bound before the presenter attaches, so the first state the presenter
        // pushes already triggers them.
        bindListeners()
        presenter.attach(this)
    }

    override fun showTemplate(templateModel: P2PPanTemplateModel) {
        mCardNameView.setText(templateModel.name)
        mPanView.setText(templateModel.mask)
        mReceiverView.setText(templateModel.receiver)
        if (templateModel.imageId.isNullOrBlank()) {
            ivTemplateImage.setImageResource(R.drawable.ic_external_transfer)
        } else {
            // The placeholder is used both for a blank imageId and as the fallback of the remote
            // load.
            ivTemplateImage.loadImage(templateModel.imageId.toAbsoluteImageUrl(ivTemplateImage.context), true, R.drawable.ic_external_transfer)
        }
        mSaveCardSwitch.isEnabled = false
        // If the switch was off, this fires its listener, so the presenter gets
        // updateTemplatesNameVisibility(true) and updateSaveEnabled.
        mSaveCardSwitch.isChecked = true
        // Comes after the switch change, so it overrides any disabled state those listener calls
        // set synchronously.
        mSaveTemplateView.isEnabled = true
        mTransferButton.visibility = View.GONE
        mCardNumberHeader.isEnabled = false
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        mSaveTemplateView.isEnabled = enabled
        mTransferButton.isEnabled = enabled
    }

    override fun templatesNameVisibility(visible: Boolean) {
        if (visible) {
            mCardNameLayout.visibility = View.VISIBLE
            ivTemplateImage.visibility = View.VISIBLE
            mSystemSettingsText.visibility = View.VISIBLE
            mSaveTemplateView.visibility = View.VISIBLE
            // Same prefill rule as on focus: "" becomes the trimmed receiver, and an existing name
            // is kept.
            if (mCardNameView.text.toString().trim() == "") {
                mCardNameView.setText(mReceiverView.text.toString().trim())
            }
            mTransferButton.text = getString(R.string.save_and_transfer)
        } else {
            mCardNameLayout.visibility = View.GONE
            ivTemplateImage.visibility = View.GONE
            mSystemSettingsText.visibility = View.GONE
            mSaveTemplateView.visibility = View.GONE
            mTransferButton.text = getString(R.string.transfer)
        }
    }

    override fun isSwitchChecked(): Boolean {
        return mSaveCardSwitch.isChecked
    }

    override fun getTemplateName(): String {
        return mCardNameView.text.toString().trim()
    }

    override fun getReceiver(): String {
        return mReceiverView.text.toString().trim()
    }

    override fun setPan(pan: String) {
        mPanView.setText(pan)
        mSaveCardSwitch.isEnabled = true
        // Fires the switch listener only if it was checked, for example after showTemplate, and
        // that call hides the name section.
        mSaveCardSwitch.isChecked = false
        mTransferButton.visibility = View.VISIBLE
    }

    override fun openPanTransfer(
        templateModel: P2PPanTemplateModel,
        list: List<P2PCardModel>?,
        model: P2PCardModel?
    ) {
        P2PPanTransferActivity.start(this, templateModel, list, model)
    }

    override fun closeDetails() {
        // Tells the launching screen that the details were completed.
        setResult(RESULT_OK)
        finish()
    }

    override fun showFileTooLargeAlert() {
        showHtmlDialog(getString(R.string.file_too_large_text))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, and does nothing if no picker has been opened yet.
        imagePicker?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onImageCropped(imagePath: String) {
        presenter.setImagePath(imagePath)
        // The preview is loaded from the local file, while the presenter keeps the path for
        // saving.
        ivTemplateImage.loadImage(Uri.fromFile(File(imagePath)).toString(), true)
    }

    /**
     * Initialized during construction, before onCreate runs, so bindListeners never sees it null.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSaveEnabled()
        }
    }

    companion object {
        /**
         * Returns intent for launching an activity.
         * @param context Context. Must not be null.
         * @param template The template. Can be null.
         * @param card The card. Can be null.
         * @return Intent.
         */
        fun createIntent(
            context: Context,
            template: P2PPanTemplateModel? = null,
            card: P2PCardModel? = null
        ): Intent {
            val intent = Intent(context, P2PPanTemplateDetailsActivity::class.java)
            // These keys match getTemplate and getPanCard in P2PPanTemplateExtras. A null argument
            // is stored as a null extra, so those getters return null.
            intent.putExtra("template_key", template)
            intent.putExtra("p2p_pan_card", card)
            return intent
        }
    }
}
