/*
 * Binds account and template models onto row views: name and sub-name text, a balance coloured by
 * sign, card thumbnails, a star for accounts that can be primary, and a round_red marker with a
 * tap dialog for restricted states. bindTransferAccount and bindPiggyBankAccount branch on the
 * model's concrete type and fill the text. They then pass the state flags to bindAccountState,
 * which styles the row for the first matching state; the ordinary state ends in bindImages. The
 * private alert helpers run on tap and pass a string to showHtmlDialog with the marker's
 * FragmentActivity. The top-level bindAccount functions after the object forward to
 * AccountViewHelper.bindAccount.
 */
package ge.lb.mobilebank.presentation.helper

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.glide.GlideHelper
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TemplateType
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.PiggyBankMethodAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

object AccountViewHelper {

/**
 * Loads the first URL into imageViews[0]. A second URL goes into imageViews[2]; without one, that
 * view is hidden but keeps its space. imageViews[1] and any URLs past the second are not used. It
 * needs a non-empty images list, since first() throws on empty, and at least three views.
 */
fun bindImages(imageViews: List<ImageView>, images: List<String>) {

    imageViews[0].loadImage(images.first())

    if (images.size > 1) {
        imageViews[2].visibility = View.VISIBLE
        imageViews[2].loadImage(images[1])
    } else {
        imageViews[2].visibility = View.INVISIBLE
    }
}


/**
 * Flags are tested in a fixed order: isClosed, closingInitialized, isArrested,
 * hasSocialAccountRestriction, hasArrestOnUnlimited, then the normal state. Only the first true
 * flag applies, so an account with both isClosed and isArrested gets the card-limit alert, not the
 * initializing one. The first four states show the marker, put round_red in imageViews.first()
 * with a tap dialog, and resize it.
 */
fun bindAccountState(
    closingInitialized: Boolean,
    ivExclamationMark: ImageView?,
    amount: TextView?,
    tvAmount: TextView,
    tvTitle: TextView,
    tvType: TextView,
    imageViews: List<ImageView>,
    images: List<String>,
    closingMessage: String? = null,
    hasSocialAccountRestriction: Boolean = false,
    hasArrestOnUnlimited: Boolean = false,
    isClosed: Boolean = false,
    isArrested: Boolean = false,
) {
    // In the closed state the tap shows the card-limit text, and the amounts and alpha are left as
    // they were.
    if (isClosed) {
        ivExclamationMark?.visibility = (View.VISIBLE)
        imageViews.first().setOnClickListener { showCardLimitAlert(ivExclamationMark, it) }
        GlideHelper.withView(tvAmount)
            .load(R.drawable.round_red).into(imageViews.first())

        imageViews.first().layoutParams?.run {
            // Sets the height in pixels from icon_account_height_new, and is skipped when the view
            // has no layout params yet.
            height = imageViews.first().context?.resources?.getDimensionPixelSize(R.dimen.icon_account_height_new)!!
        }

    } else if (closingInitialized) {
        ivExclamationMark?.visibility = View.VISIBLE
        // In the closing state the tap opens closingMessage.
        imageViews.first().setOnClickListener { showMessageDialog(ivExclamationMark, closingMessage, it) }
        GlideHelper.withView(tvAmount)
            .load(R.drawable.round_red).into(imageViews.first())

        imageViews.first().layoutParams?.run {
            height = imageViews.first().context?.resources?.getDimensionPixelSize(R.dimen.icon_account_height_new)!!
        }

        // INVISIBLE keeps the amounts' space, so the row does not shift. The unlimited-arrest
        // branch uses GONE instead.
        amount?.visibility = View.INVISIBLE
        tvAmount.visibility = View.INVISIBLE
        tvTitle.alpha = 0.5F
        tvType.alpha = 0.5F

    } else if (isArrested) {
        ivExclamationMark?.visibility = View.VISIBLE
        // In the arrested state the tap shows the initializing_account text.
        imageViews.first().setOnClickListener { showInitializingAlert(ivExclamationMark, it) }
        GlideHelper.withView(tvAmount)
            .load(R.drawable.round_red).into(imageViews.first())

        imageViews.first().layoutParams?.run {
            height = imageViews.first().context?.resources?.getDimensionPixelSize(R.dimen.icon_account_height_new)!!
        }

        amount?.visibility = View.INVISIBLE
        tvAmount.visibility = View.INVISIBLE
        tvTitle.alpha = 0.5F
        tvType.alpha = 0.5F

    } else if (hasSocialAccountRestriction) {
        ivExclamationMark?.visibility = View.VISIBLE
        imageViews.first().setOnClickListener { showTextDialog(ivExclamationMark, closingMessage, it) }
        // Set synchronously with setImageResource. This state leaves amount visibility and text
        // alpha unchanged.
        imageViews.first().setImageResource(R.drawable.round_red)

        imageViews.first().layoutParams?.run {
            height = imageViews.first().context?.resources?.getDimensionPixelSize(R.dimen.icon_account_height_new)!!
        }

    } else if (hasArrestOnUnlimited) {
        // Hides both amounts with GONE and greys the title by colour rather than alpha. It shows
        // the normal thumbnails and leaves the marker and the click listener as they were.
        amount?.visibility = View.GONE
        tvAmount.visibility = View.GONE
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.text_opacity_black))
        bindImages(imageViews, images)
    } else {
        // Undoes the marker, visibility, alpha, click and title-colour settings of the other
        // branches, then binds the thumbnails.
        ivExclamationMark?.visibility = View.INVISIBLE
        amount?.visibility = (View.VISIBLE)
        tvAmount.visibility = (View.VISIBLE)

        tvTitle.alpha = (1f)
        tvType.alpha = (1f)
        imageViews.first().setOnClickListener(null)
        // setOnClickListener marks the view clickable even when given null, so clickability is
        // cleared here as a separate step.
        imageViews.first().isClickable = false
        bindImages(imageViews, images)
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.text_black))
    }
}

/**
 * Forwards to bindTransferAccount with icon, title and closingMessage null, and isTransfer and
 * isWallet false.
 */
fun bindAccount(
    account: TransferAccountModel,
    name: TextView?,
    secondarySubName: TextView?,
    balance: TextView?,
    starredIcon: ImageView? = null,
    imageViews: List<ImageView>,
) = bindTransferAccount(account, name, secondarySubName, balance, starredIcon, imageViews)

/**
 * For an AccountModel it fills name, sub-name and balance, runs bindAccountState, sets the star
 * and colours the balance by sign. For a TemplateModel it shows receiver or treasury details and
 * hides the balance and star. Other model types leave the views untouched. The AccountModel path
 * needs non-null balance, name and secondarySubName because of the !! calls.
 */
@SuppressLint("SetTextI18n")
fun bindTransferAccount(
    transferAccountModel: TransferAccountModel,
    name: TextView?,
    secondarySubName: TextView?,
    balance: TextView?,
    starredIcon: ImageView? = null,
    imageViews: List<ImageView>,
    icon: ImageView? = null,
    title: TextView? = null,
    closingMessage: String? = null,
    isTransfer: Boolean = false,
    isWallet: Boolean? = false,
) {
    when (transferAccountModel) {
        is AccountModel -> {
            name?.text = transferAccountModel.friendlyName
            if (secondarySubName != null) {
                // isWallet == true treats null as false. For wallets a subName starting with "GE"
                // shows product instead, while a subName "XY1" is shown as it is.
                val secondarySubNameText = if (isWallet == true) {
                    if (!transferAccountModel.subName.startsWith("GE"))
                        transferAccountModel.subName
                    else
                        transferAccountModel.product

                } else {
                    transferAccountModel.secondarySubName
                }
                secondarySubName.text = secondarySubNameText
            }
            // Uses the balance object's string form, so its toString decides the format.
            balance?.text = "${transferAccountModel.balance}"

            // Positional mapping: icon becomes ivExclamationMark, title becomes amount, balance
            // becomes tvAmount, name becomes tvTitle, secondarySubName becomes tvType, and
            // isTransfer fills the isClosed slot.
            bindAccountState(
                transferAccountModel.closingInitialized, icon, title,
                balance!!, name!!, secondarySubName!!,
                imageViews, transferAccountModel.imageUrls.toList(), closingMessage,
                transferAccountModel.socialAccountRestriction,
                transferAccountModel.unlimitedRestriction, isTransfer, transferAccountModel.isArrestedOnOperations
            )

            // Uses active_star for the primary account and nonactive_star otherwise. Accounts that
            // can't be primary get an INVISIBLE star, which keeps its slot.
            if (transferAccountModel.canBePrimary)
                starredIcon?.run {
                    visibility = View.VISIBLE
                    if (transferAccountModel.primary) {
                        this.setImageResource(R.drawable.active_star)
                    } else {
                        this.setImageResource(R.drawable.nonactive_star)
                    }
                }
            else
                starredIcon?.visibility = View.INVISIBLE

            // Colour follows the sign of availableBalance: 12.5 gives green_amount, -3 gives weak,
            // and 0 gives black_amount.
            if (transferAccountModel.balance.availableBalance > 0)
                balance.setTextColor(
                    ContextCompat.getColor(
                        balance.context,
                        R.color.green_amount
                    )
                )
            else if (transferAccountModel.balance.availableBalance < 0)
                balance.setTextColor(
                    ContextCompat.getColor(
                        balance.context,
                        R.color.weak
                    )
                )
            else
                balance.setTextColor(
                    ContextCompat.getColor(
                        balance.context,
                        R.color.black_amount
                    )
                )
        }//--------------------------------------------------------------------AccountModel


        is TemplateModel -> {
            // Only the TRANSFER and BUDGET template types are handled; other types leave the views
            // as they were.
            if (transferAccountModel.transferType == TemplateType.TRANSFER.type) {
                name?.text = transferAccountModel.receiverName

                // A valid IBAN is shown with its middle part masked
                val receiverIban = transferAccountModel.receiverIban
                val receiverIbanText =
                    if (receiverIban != null && receiverIban.isValidIban(null)) {
                        // Keeps the first and last four characters with ten asterisks between,
                        // whatever the length, so a 22-character IBAN becomes 4 + 10 + 4 = 18
                        // characters.
                        receiverIban.replaceRange(4, receiverIban.length - 4, "**********")
                            .toString()
                    } else {
                        // Invalid IBANs are shown as they are, and a null IBAN leaves the text
                        // empty.
                        transferAccountModel.receiverIban
                    }

                secondarySubName?.text = receiverIbanText

                balance?.visibility = View.GONE
                starredIcon?.visibility = View.GONE
            } else if (transferAccountModel.transferType == TemplateType.BUDGET.type) {
                if (name != null) {
                    val treasuryCodeText =
                        "${name.context?.getString(R.string.treasury_code)}: ${transferAccountModel.treasuryCode}"
                    name.text = treasuryCodeText
                }
                secondarySubName?.text = transferAccountModel.description
                balance?.visibility = View.GONE
                starredIcon?.visibility = View.GONE
            }
        }
    }
}

/**
 * Binds only a PiggyBankMethodAccountModel and ignores other types. An entry with id 0 shows just
 * its name and checkbox: grip, create and details buttons, sub-name and balance are hidden, and
 * the name's margins are reset. Other ids take the account path: text, then bindAccountState, then
 * balance colour by sign. vIsAccountSelected is shown only for a selected entry with a non-zero
 * id.
 */
@SuppressLint("SetTextI18n")
fun bindPiggyBankAccount(
    transferAccountModel: TransferAccountModel,
    name: TextView?,
    secondarySubName: TextView?,
    balance: TextView?,
    imageViews: List<ImageView>,
    icon: ImageView? = null,
    title: TextView? = null,
    closingMessage: String? = null,
    isTransfer: Boolean = false,
    vIsAccountSelected: View,
    checkBox: AppCompatCheckBox?,
    gripButton: AppCompatImageView?,
    createButton: AppCompatImageView?,
    accountDetails: AppCompatImageView?,
) {
    when (transferAccountModel) {
        is PiggyBankMethodAccountModel -> {
            if (transferAccountModel.id != 0 && transferAccountModel.isSelected) {
                vIsAccountSelected.visibility = View.VISIBLE
            } else {
                vIsAccountSelected.visibility = View.GONE
            }

            name?.text = transferAccountModel.friendlyName
            checkBox?.isChecked = transferAccountModel.isSelected

            if (transferAccountModel.id == 0) {
                gripButton?.visibility = View.GONE
                accountDetails?.visibility = View.GONE
                createButton?.visibility = View.GONE
                secondarySubName?.visibility = View.GONE
                balance?.visibility = View.GONE
                balance?.visibility = View.GONE
                // name must be non-null and use MarginLayoutParams, or the cast throws. The
                // margins are raw pixels in left, top, right, bottom order.
                val layoutParams = name?.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(15, 50, 5, 15)
                name.layoutParams = layoutParams
            } else {
                secondarySubName?.text = transferAccountModel.secondarySubName
                balance?.text = "${transferAccountModel.balance}"

                // isArrested is fixed to false, so piggy-bank rows never reach the arrested state.
                bindAccountState(
                    transferAccountModel.closingInitialized,
                    icon,
                    title,
                    balance!!,
                    name!!,
                    secondarySubName!!,
                    imageViews,
                    transferAccountModel.imageUrls.toList(),
                    closingMessage,
                    transferAccountModel.socialAccountRestriction,
                    transferAccountModel.unlimitedRestriction,
                    isTransfer,
                    false
                )

                // Same sign-to-colour mapping as bindTransferAccount.
                if (transferAccountModel.balance.availableBalance > 0)
                    balance.setTextColor(
                        ContextCompat.getColor(
                            balance.context,
                            R.color.green_amount
                        )
                    )
                else if (transferAccountModel.balance.availableBalance < 0)
                    balance.setTextColor(
                        ContextCompat.getColor(
                            balance.context,
                            R.color.weak
                        )
                    )
                else
                    balance.setTextColor(
                        ContextCompat.getColor(
                            balance.context,
                            R.color.black_amount
                        )
                    )
            }
        }
    }
}

/**
 * ivExclamationMark must be non-null and its context must be a FragmentActivity, or the !! or the
 * cast throws.
 */
private fun showCardLimitAlert(ivExclamationMark: ImageView?, view: View) {
    ivExclamationMark!!.context.apply {
        val ma = (ivExclamationMark.context as FragmentActivity)
        val text = ivExclamationMark.context.getString(R.string.digital_card_limit_alert)
        showHtmlDialog(ma, text)
    }
}

/**
 * Returns without a dialog when the marker is null. The marker's context must be a
 * FragmentActivity.
 */
private fun showMessageDialog(ivExclamationMark: ImageView?, closingMessage: String?, view: View) {
    (ivExclamationMark ?: return).context.apply {
        val ma = (ivExclamationMark.context as FragmentActivity)
        // Nothing is shown on click if no closingMessage was passed for a closing account.
        val text = closingMessage ?: return
        showHtmlDialog(ma, text)
    }
}

/**
 * Returns without a dialog when the marker is null, and otherwise shows the initializing_account
 * text.
 */
private fun showInitializingAlert(ivExclamationMark: ImageView?, view: View) {
    (ivExclamationMark ?: return).context.apply {
        val ma = (ivExclamationMark.context as FragmentActivity)
        val text = ivExclamationMark.context.getString(R.string.initializing_account)
        showHtmlDialog(ma, text)
    }
}

/**
 * Same steps as showMessageDialog, used as the tap target of the social-restriction state.
 */
private fun showTextDialog(ivExclamationMark: ImageView?, closingMessage: String?, view: View) {
    (ivExclamationMark ?: return).context.apply {
        val ma = (ivExclamationMark.context as FragmentActivity)
        // The social-restriction state reuses closingMessage as its dialog text, and nothing is
        // shown without it.
        val text = closingMessage ?: return
        showHtmlDialog(ma, text)
    }
}
}

/**
 * Top-level form of AccountViewHelper.bindAccount, with the same parameters and defaults.
 */
fun bindAccount(
    account: TransferAccountModel,
    name: TextView?,
    secondarySubName: TextView?,
    balance: TextView?,
    starredIcon: ImageView? = null,
    imageViews: List<ImageView>,
) = AccountViewHelper.bindAccount(account, name, secondarySubName, balance, starredIcon, imageViews)

@JvmName("bindAccountTo")
fun TransferAccountModel.bindAccount(
    accountName: TextView?,
    accountNumber: TextView?,
    accountAmount: TextView?,
    accountIcon: ImageView? = null,
    accountCards: List<ImageView>,
) = AccountViewHelper.bindAccount(this, accountName, accountNumber, accountAmount, accountIcon, accountCards)
