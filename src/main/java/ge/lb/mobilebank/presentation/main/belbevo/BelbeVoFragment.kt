/*
 * Shows the user's cards as a horizontally snapping carousel with a dots indicator, and under it a
 * details panel and action row bound to one card position. Card data stays in the presenter: the
 * fragment asks it, per position, for texts and flags, and the presenter reports changes through
 * the view callbacks. Those callbacks notify the adapter, rebuild the indicator and rebind the
 * panel. Card actions pass through confirm dialogs before reaching presenter operations.
 * Activities started for result with codes 1 and 4 return a new card name or added cards, and
 * results with code 5 carry a PIN-reset status. initViews must run before presenter.attach,
 * because the callbacks use the lateinit adapter.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hrskrs.instadotlib.InstaDotView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.presentation.custom.CenterZoomLayoutManager
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.addcard.CardType
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardRenameActivity
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PMyCardsTransferActivity
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesActivity
import kotlinx.android.synthetic.main.fragment_p2p_cards.*

class BelbeVoFragment: BaseFragment2<BelbeVoPresenter>(), BelbeVoView {

  companion object {
    fun create(): BelbeVoFragment {
      return BelbeVoFragment()
    }
  }

  // Assigned only in initViews, and only when an activity is present; any earlier use throws
  // UninitializedPropertyAccessException.
  lateinit var cardsAdapter: CardsAdapter

  // Replaced by a new instance on every refreshDotsIndicator call, so a reference kept from before
  // a refresh points to a detached view.
  private var dotsIndicator: InstaDotView?=null

  // Returns the current indicator, or null before the first refresh.
  fun getDotsIndicatorOf():InstaDotView? = dotsIndicator

  // The page count is set only when the indicator is created, so the indicator is thrown away and
  // re-inflated after every change in the adapter's item count.
  private fun refreshDotsIndicator() {
    cards_dots.removeAllViews()
    dotsIndicator = layoutInflater.inflate(
      R.layout.horisontal_dots_indicator, null) as InstaDotView
    dotsIndicator?.apply { setNoOfPages(cardsAdapter.itemCount) }
    cards_dots.addView(dotsIndicator)
  }


  // The same array feeds both the dialog rows and the hierarchy listener, so the listener gets the
  // labels in row order.
  private fun showTransferDialog() {
    val transfers = resources.getTextArray(R.array.card_transfer)
    val dialog = AlertDialog.Builder(requireActivity())
      .setItems(R.array.card_transfer, this::onTransferOptionSelected)
      .create()
    dialog.listView.setOnHierarchyChangeListener(BelbeVoHierarchyListener(transfers, this))
    dialog.show()
  }

  // Index 0 starts the own-card transfer with request code 4, whose result adds cards in
  // onActivityResult; index 1 opens PAN templates without a result. If the matching presenter flag
  // is false, the choice does nothing. activity!! throws if the fragment is detached.
  private fun onTransferOptionSelected(di: DialogInterface, index: Int) {
    when (index) {
      0 -> {
        logEvent("app_mycard_transfer_tomycard")
        if (presenter.canTransfer) {
          startActivityForResult(P2PMyCardsTransferActivity.createIntent(activity!!, presenter.getCards(), presenter.getSelectedCard()), 4)
        }
      }
      1 -> {
        logEvent("app_mycard_transfer_touser")
        if (presenter.canTransferByPan) {
          P2PPanTemplatesActivity.start(activity!!, presenter.getCards(), presenter.getSelectedCard())
        }
      }
    }
  }


  // The listener wraps the single new card in a one-element list for presenter.addCards; the
  // redirect flag is ignored.
  private fun showAddCardSheet() {
    val sheet = P2PAddCardFragment.newInstance(CardType.ORDINARY_CARD)
    sheet.setListener(object : P2PAddCardFragment.OnCardAddedListener{
      override fun onCardAdded(card: P2PCardModel, redirect: Boolean) {
        presenter.addCards(arrayListOf(card))
      }
    })
    sheet.show(childFragmentManager, sheet.tag)
  }

  // Only dismisses; the clicked view is not used.
  private fun dismissDialog(dialog: BottomSheetDialog, v: View) {
    dialog.dismiss()
  }


  // Fills the details panel for one adapter position by querying the presenter field by field, and
  // sets the action buttons to match the card's state.
  private fun bindCardDetails(position: Int) {
    no_info_to_display.visibility = View.INVISIBLE
    card_details.visibility = View.VISIBLE
    card_actions.visibility = View.VISIBLE

    iban.text = presenter.getSubNameWithMask(position)

    // Отображение имени держателя карты
    cardholder_name.text = presenter.getHolderNameOrType(position)

    // Отображение даты окончания срока действия карты.
    val exp = presenter.getExpirationDateText(position)
    // An empty expiration text leaves the field blank rather than showing the prefix alone.
    expiration_date.text =
        if(exp.isEmpty()) ""
        else String.format("%s %s", getString(R.string.card_exp_short_text), exp)

    // Отображение баланса
    carrying_account_balance.text = presenter.getBalanceText(position)
    // INVISIBLE rather than GONE keeps the currency's space, so the layout does not shift when a
    // card has no balance.
    if (carrying_account_balance.text.isNullOrEmpty()) {
      carrying_currency.visibility = View.INVISIBLE
    } else {
      carrying_currency.visibility = View.VISIBLE
    }

    // Отображение признака "Любимая карта"
    if(presenter.isFavorite(position)) {
      card_favorite.setImageResource(R.drawable.active_star)
    } else {
      card_favorite.setImageResource(R.drawable.nonactive_star)
    }

    // Доступные действия с картой
    if(presenter.isCardUsable(position)) {

      // The label chosen here matches the dialog that onCardMenuClicked opens for the same state:
      // block for a usable LB card, remove for other usable cards.
      if (presenter.isLbCard(position)) {
        card_menu.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_card_block_round),
          null,
          null)
        card_menu.text = getString(R.string.card_block)
      } else {
        card_menu.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_card_remove_round),
          null,
          null)
        card_menu.text = getString(R.string.remove)
      }
      card_details.alpha = 1.0f
      card_transfer.alpha = 1.0f
      card_transfer.isEnabled = true
      rename_card.alpha = 1.0f
      rename_card.isEnabled = true
    } else {
      // Unusable cards: those needing replacement can only be removed and not renamed; the rest
      // offer unblock.
      if (presenter.needsReplacement(position)) {
        card_menu.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_card_remove_round),
          null,
          null)
        card_menu.text = getString(R.string.remove)
        rename_card.alpha = .4f
        rename_card.isEnabled = false
      } else {
        card_menu.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_card_block_round),
          null,
          null)
        card_menu.text = getString(R.string.card_unblock)
      }
      card_details.alpha = .4f
      card_transfer.alpha = .4f
      card_transfer.isEnabled = false
    }

    // The top-up entry appears only for usable, non-additional LB cards; GONE also removes its
    // space.
    if (presenter.isCardUsable(position) &&
      !presenter.isAdditional(position) && presenter.isLbCard(position)) {
      lb_card_topup_select_bank.visibility = View.VISIBLE
    } else {
      lb_card_topup_select_bank.visibility = View.GONE
    }

    // The wallet widget gets the model of the same position, so it follows the displayed card.
    val card = presenter.getCardModel(position)
    g_pay_widget_view.setCard(card)
  }


  // Request code 1 routes the returned name to presenter.renameCard in onActivityResult; nothing
  // happens while the fragment has no context.
  private fun onRenameCardClicked(@Suppress("UNUSED_PARAMETER") v: View) {
    val ctx = context
    if (ctx != null) {
      startActivityForResult(
        P2PCardRenameActivity.createIntent(
          ctx, presenter.getSelectedSubName(), presenter.getSelectedCardId()),
        1
      )
    }
  }

  private fun initViews() {
    // With no activity, this whole block is skipped and cardsAdapter stays uninitialised.
    activity?.let {
      it.setTitle(R.string.p2p_cards)
      // The adapter's callback opens the same add-card sheet as the add button.
      cardsAdapter = CardsAdapter(it, presenter.getCards()){ showAddCardSheet() }
      val manager = CenterZoomLayoutManager(it, RecyclerView.HORIZONTAL, false)
      cards_pager.setLayoutManager(manager)
      cards_pager.setAdapter(cardsAdapter)
      // Makes each swipe settle on exactly one card.
      androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(cards_pager)
      refreshDotsIndicator()
      cards_pager.addOnScrollListener(
        BelbeVoScrollListener(manager, this)
      )
    }

    card_favorite.setOnClickListener(this::onFavoriteClicked)
    lb_card_topup_select_bank.setOnClickListener(this::onCardActionClicked)
    card_menu.setOnClickListener(this::onCardMenuClicked)
    rename_card.setOnClickListener(this::onRenameCardClicked)
    btn_n_add_card.setOnClickListener(this::onAddCardClicked)
    card_transfer.setOnClickListener(this::onTransferClicked)
    g_pay_widget_view.gPayGetWalletTokensInteractor = presenter.gPayGetWalletTokensInteractor
  }

  private fun onAddCardClicked(v: View) {
    showAddCardSheet()
    logEvent("app_mycard_add")
  }

  private fun onTransferClicked(v: View) {
    showTransferDialog()
    logEvent("app_mycard_transfer")
  }

  // Ignored for unusable cards. Both confirmations call toggleFavorite; the branches differ only
  // in dialog text. The no-argument presenter calls act on the selected card.
  private fun onFavoriteClicked(v: View) {
    if (presenter.isCardUsable()) {
      if (presenter.isFavorite()) {
        requireActivity().showConfirmDialog(
          getString(R.string.card_remove_favorite_confirm_text),
          this::onRemoveFavoriteConfirmed,
          null,
          null,
          null,
          getString(R.string.must_read_info_title)
        )
      } else {
        requireActivity().showConfirmDialog(
          getString(R.string.card_add_favorite_confirm_text),
          this::onAddFavoriteConfirmed,
          null,
          null,
          null,
          getString(R.string.must_read_info_title)
        )
      }
    }
  }

  private fun onRemoveFavoriteConfirmed(di: DialogInterface, index: Int) {
    presenter.toggleFavorite()
  }

  private fun onAddFavoriteConfirmed(di: DialogInterface, index: Int) {
    presenter.toggleFavorite()
  }

  private fun onCardActionClicked(v: View) {
    presenter.showCardDetails()
  }

  // Mirrors the labels set in bindCardDetails, so the dialog always matches the button text shown
  // for the selected card.
  private fun onCardMenuClicked(@Suppress("UNUSED_PARAMETER") v: View) {
    if (presenter.isCardUsable()) {
      if (presenter.isLbCard()) {
        requireActivity().showConfirmDialog(
          getString(R.string.card_block_confirm_text),
          this::onBlockConfirmed,
          null,
          null,
          null,
          getString(R.string.must_read_info_title)
        )
      } else {
        requireActivity().showConfirmDialog(
          getString(R.string.card_remove_confirm_text),
          this::onRemoveCardConfirmed,
          null,
          null,
          null,
          getString(R.string.must_read_info_title)
        )
      }
    } else if (presenter.needsReplacement()) {
      requireActivity().showConfirmDialog(
        getString(R.string.card_remove_confirm_text),
        this::onInactiveCardRemoveConfirmed,
        null,
        null,
        null,
        getString(R.string.must_read_info_title)
      )
    } else {
      requireActivity().showConfirmDialog(
        getString(R.string.card_unblock_confirm_text),
        this::onUnblockConfirmed,
        null,
        null,
        null,
        getString(R.string.must_read_info_title)
      )
    }
  }

  private fun onBlockConfirmed(di: DialogInterface, index: Int) {
    presenter.blockCard()
  }

  private fun onRemoveCardConfirmed(di: DialogInterface, index: Int) {
    presenter.deleteCard()
  }

  private fun onInactiveCardRemoveConfirmed(di: DialogInterface, index: Int) {
    presenter.deleteCard()
  }

  // Unblocking is not done directly; it is handed to presenter.showCardOptions.
  private fun onUnblockConfirmed(di: DialogInterface, index: Int) {
    presenter.showCardOptions()
  }

  override fun layoutId() = R.layout.fragment_p2p_cards

  // Full reload: every item is invalidated, and the indicator is rebuilt for the new count.
  @SuppressLint("NotifyDataSetChanged")
  override fun onCardsLoaded() {
    cards_pager_container.visibility = View.VISIBLE
    btn_n_add_card.visibility = View.VISIBLE
    cardsAdapter.notifyDataSetChanged()
    refreshDotsIndicator()
  }

  // Opens the PIN-reset confirmation for the given card from this fragment.
  override fun openCard(card: CardModel) {
    ResetCardPinConfirmActivity.startFromFragment(this, card)
  }

  // The adapter is notified first so that itemCount already includes the new card when the
  // indicator is rebuilt; then the new page is marked and scrolled to.
  override fun onCardInserted(position: Int) {
    cardsAdapter.notifyItemInserted(position)
    refreshDotsIndicator()
    dotsIndicator?.onPageChange(position)
    cards_pager.scrollToPosition(position)
  }

  // After removal, the item at position is the one that moved into that slot, so it is rebound
  // unless presenter.isSelectedLast() reports the empty case.
  override fun onCardRemoved(position: Int) {
    cardsAdapter.notifyItemRemoved(position)
    refreshDotsIndicator()
    dotsIndicator?.onPageChange(position)
    if (presenter.isSelectedLast()) {
      showEmptyState()
    } else {
      refreshCardAt(position)
    }
  }

  // GONE on the action row hides every card action, and the wallet widget is cleared with null.
  fun showEmptyState() {
    // состояние "список карт пуст"
    no_info_to_display.visibility = View.VISIBLE
    card_details.visibility = View.INVISIBLE
    card_actions.visibility = View.GONE
    g_pay_widget_view.setCard(null)
  }

  // The sheet cannot be cancelled by back or an outside tap, so the close button is its only way
  // out. The !! lookups throw if an inflated layout lacks these views.
  fun showResetPinResult(success: Boolean, phoneNumber: String) {
    hideLoading()
    val layout = if (success) R.layout.bottom_sheet_reset_pin_success else R.layout.bottom_sheet_reset_pin_fail
    val view = requireActivity().layoutInflater.inflate(layout, null)
    val dialog = BottomSheetDialog(activity!!)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(view)
    dialog.show()

    // Only the success layout shows the phone number, inserted into the format string.
    if (success) {
      val textView = dialog.findViewById<TextView>(R.id.reset_card_pin_success_text)!!
      textView.text = String.format(getString(R.string.reset_card_pin_success), phoneNumber)
    }

    val closeBtn = dialog.findViewById<TextView>(R.id.close_btn)!!
    closeBtn.setOnClickListener { v -> dismissDialog(dialog, v) }
  }

  // Handler() binds to the calling thread's looper; posting delays binding until the current pass
  // ends, for example until after the adapter notification in onCardChanged.
  fun refreshCardAt(position: Int) {
    Handler().post { bindCardDetails(position) }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results, or results without data, are ignored for every request code.
    if (resultCode == Activity.RESULT_OK && data != null) {
      when (requestCode) {
        // "MaxCountReached" shows nothing; "reset_card_pin_success" shows the success sheet; any
        // other status, including null, shows the failure sheet. The phone number must be present
        // or !! throws.
        5 -> {
          val responseStatus = data.getStringExtra("reset_card_response_status")
          val phoneNumber = data.getStringExtra("reset_card_response_phone")
          if (responseStatus != "MaxCountReached") {
            val success = responseStatus == "reset_card_pin_success"
            showResetPinResult(success, phoneNumber!!)
          }
        }
        // Cards returned by the own-card transfer (code 4) are merged through presenter.addCards.
        4 -> {
          val updatedCards = data.getParcelableArrayListExtra<P2PCardModel>("p2p_added_cards")
          if (updatedCards != null) {
            presenter.addCards(updatedCards)
          }
        }
        // The name returned by the rename activity (code 1) is applied to the selected card by the
        // presenter.
        1 -> {
          val name = data.getStringExtra("p2p_card_name")
          if (name != null) {
            presenter.renameCard(name)
          }
        }
      }
    }
  }

  // Views and the adapter are set up before attach, because the presenter may call back at once.
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    g_pay_widget_view.gPayGetWalletTokensInteractor = presenter.gPayGetWalletTokensInteractor
    presenter.attach(this)
  }

  // The details rebind is posted, so it runs after the item notification that follows.
  override fun onCardChanged(position: Int) {
    refreshCardAt(position)
    cardsAdapter.notifyItemChanged(position)
  }

  // activity!! throws if the presenter calls this while the fragment is detached.
  override fun showCardOptions(card: CardModel, selectedItemPosition: Int?) {
    CardModifierActivity.launch(activity!!, card, selectedItemPosition)
  }
}
