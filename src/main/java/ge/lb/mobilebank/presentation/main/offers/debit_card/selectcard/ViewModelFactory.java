/*
 * Builds a SelectCardPresenter from an AccountModel and a DebitCardCallbacks; only the static
 * create is usable.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;

public final class ViewModelFactory implements Factory<SelectCardPresenter> {
    @Override
    public SelectCardPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * The AccountModel is the type PresenterAccountProvider supplies, and both arguments pass to
     * the constructor unchanged.
     */
    public static SelectCardPresenter create(AccountModel accountModel, DebitCardCallbacks callbacks) {
        return new SelectCardPresenter(accountModel, callbacks);
    }
}
