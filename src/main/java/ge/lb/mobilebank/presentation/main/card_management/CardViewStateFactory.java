package ge.lb.mobilebank.presentation.main.card_management;

import app.account.usecase.GpayCardTokenFilter;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

/**
 * Builds the card selection presenter from the account, the count, the flag and the token filter.
 */
public final class CardViewStateFactory implements dagger.internal.Factory<SelectCardPresenter> {

    /**
     * Arguments pass through in the same order the presenter constructor takes them, so reordering
     * here would change meaning.
     */
    public static SelectCardPresenter create(AccountModel account, int cardCount, boolean cardFlag, GpayCardTokenFilter tokenFilter) {
        return new SelectCardPresenter(account, cardCount, cardFlag, tokenFilter);
    }
}
