/*
 * Creates a CardsToClosePresenter from a GetRemoteAccountsUseCase, a DebitCardCallbacks navigator,
 * the DebitCardData, an int count and a String array.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard;

import app.account.usecase.GetRemoteAccountsUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class StateFactory implements Factory<CardsToClosePresenter> {
    @Override
    public CardsToClosePresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Arguments go into the constructor unchanged and in the same order; the int and String[] are
     * the types IntegerArgumentProvider and StringArrayProvider supply.
     */
    public static CardsToClosePresenter create(GetRemoteAccountsUseCase accountsInteractor, DebitCardCallbacks navigator, DebitCardData cardData, int cardsToCloseCount, String[] availableCardsToClose) {
        return new CardsToClosePresenter(accountsInteractor, navigator, cardData, cardsToCloseCount, availableCardsToClose);
    }
}
