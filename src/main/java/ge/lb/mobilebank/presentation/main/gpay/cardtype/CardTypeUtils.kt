/*
 * Maps a card's type, lowercased and trimmed, to fixed values; only visa and mastercard match.
 */
package ge.lb.mobilebank.presentation.main.gpay.cardtype

import ge.lb.mobilebank.data.models.business.CardModel

/**
 * For example " Visa " gives 4, while a null card, a null type or any other brand gives null.
 */
fun getCardTypeCode(card: CardModel?): Int? =
    when (card?.type?.lowercase()?.trim()) {
        "visa" -> 4
        "mastercard" -> 3
        else -> null
    }

fun getCardTypeIndex(card: CardModel?): Int? =
    when (card?.type?.lowercase()?.trim()) {
        "visa" -> 4
        "mastercard" -> 3
        else -> null
    }

fun getCardBankCode(card: CardModel?): String? =
    when (card?.type?.lowercase()?.trim()) {
        "visa" -> "40010075001"
        "mastercard" -> "50120834693"
        else -> null
    }
