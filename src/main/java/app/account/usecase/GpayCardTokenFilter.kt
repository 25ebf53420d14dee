/*
 * Matches the customer's cards against the wallet tokens emitted by the runtime data provider. A
 * token counts only when its state is not 3, its last four digits equal the last four characters
 * of the card's maskedPan (for example, "1234" from a PAN ending in 1234), and its network equals
 * getCardTypeCode for that card. getCardsWithTokens keeps the cards that have no such token, and
 * getTokensForCard returns the tokens that match one card. Both are recomputed on every wallet
 * emission, working on the IO scheduler and delivering on the main thread.
 */
package app.account.usecase

import app.runtime.RuntimeDataProvider
import com.google.android.gms.tapandpay.issuer.TokenInfo
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.main.gpay.cardtype.getCardTypeCode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GpayCardTokenFilter(
    private val runtimeDataProvider: RuntimeDataProvider
) {

    fun getCardsWithTokens(cards: List<CardModel>): Flowable<List<CardModel>> =
        runtimeDataProvider.getWalletCards()
            .flatMap { tokens -> findMatchingCards(cards, tokens) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Keeps only the cards for which no matching token exists.
    private fun findMatchingCards(
        cards: List<CardModel>,
        tokens: List<TokenInfo>
    ) = Flowable.fromIterable(cards)
        .filter { card -> hasMatchingToken(tokens, card) }
        .toList()
        .toFlowable()

    // True when no token outside state 3 matches the card's last four digits and card type.
    private fun hasMatchingToken(tokens: List<TokenInfo>, card: CardModel): Boolean =
        tokens.none { token ->
            token.getTokenState() != 3 &&
                token.getFpanLastFour() == card.maskedPan.takeLast(4) &&
                token.getNetwork() == getCardTypeCode(card)
        }

    fun getTokensForCard(card: CardModel?): Flowable<List<TokenInfo>> =
        runtimeDataProvider.getWalletCards()
            .map { tokens -> filterTokensForCard(card, tokens) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null card makes the last-four comparison run against null, so any token whose last four
     * digits are not null is left out.
     */
    private fun filterTokensForCard(card: CardModel?, tokens: List<TokenInfo>) =
        tokens.filter { token ->
            token.getTokenState() != 3 &&
                token.getFpanLastFour() == card?.maskedPan?.takeLast(4) &&
                token.getNetwork() == getCardTypeCode(card)
        }
}
