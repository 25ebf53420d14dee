/*
 * Builds SelectCardPresenter objects only through the static create method, which passes the
 * account, card count, flag and token filter straight to the constructor in that order. The
 * instance get() throws, so an instance of this class cannot act as a working provider.
 */
package ge.lb.mobilebank.presentation.main.card_management;

import app.account.usecase.GpayCardTokenFilter;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

public final class CardViewStateFactory implements dagger.internal.Factory<SelectCardPresenter> {
    @Override
    public SelectCardPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    public static SelectCardPresenter create(AccountModel account, int cardCount, boolean cardFlag, GpayCardTokenFilter tokenFilter) {
        return new SelectCardPresenter(account, cardCount, cardFlag, tokenFilter);
    }
}
