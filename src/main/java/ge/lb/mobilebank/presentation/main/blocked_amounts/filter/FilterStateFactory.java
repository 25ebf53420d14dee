/*
 * Builds a BlockedAmountsFilterPresenter from a selected type, an identifier and two use cases.
 * get() always throws, so presenters come only from create.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter;

import dagger.internal.Factory;

import app.account.usecase.GetStoredAccountsUseCase;
import app.repository.factory.GetAllCardsUseCase;

public final class FilterStateFactory implements Factory<BlockedAmountsFilterPresenter> {
    @Override
    public BlockedAmountsFilterPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * The arguments go to the constructor in the same order: type, identifier, cards use case,
     * then accounts use case. A new presenter is returned on each call.
     */
    public static BlockedAmountsFilterPresenter create(int selectedType, String identifier, GetAllCardsUseCase allCardsInteractor, GetStoredAccountsUseCase accountsPerCurrencyInteractor) {
        return new BlockedAmountsFilterPresenter(selectedType, identifier, allCardsInteractor, accountsPerCurrencyInteractor);
    }
}
