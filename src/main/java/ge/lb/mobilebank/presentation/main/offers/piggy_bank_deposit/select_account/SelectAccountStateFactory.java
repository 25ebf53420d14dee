/*
 * Builds SelectAccountState from a stored-accounts use case and a list of integers passed in as
 * account types.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account;

import app.account.usecase.GetStoredAccountsUseCase;

import dagger.internal.Factory;

import java.util.ArrayList;

public final class SelectAccountStateFactory implements Factory<SelectAccountState> {
    /**
     * The instance get always throws, so callers must build the state with create and supply both
     * values themselves.
     */
    @Override
    public SelectAccountState get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    public static SelectAccountState create(GetStoredAccountsUseCase accountsUseCase, ArrayList<Integer> accountTypes) {
        return new SelectAccountState(accountsUseCase, accountTypes);
    }
}
