/*
 * Supplies the AccountModel for the card-selection screen as a Dagger factory. get() takes the
 * current SelectCardActivity from its provider and passes it, with the stored ActivityArgs, to
 * provideAccount, which returns whatever getAccount reads from that activity.
 */
package ge.lb.mobilebank.presentation.main.card_management;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

public final class AccountModelFactory implements dagger.internal.Factory<AccountModel> {
    private final ActivityArgs module;

    private final javax.inject.Provider<SelectCardActivity> activityProvider;

    public AccountModelFactory(ActivityArgs module,
                               javax.inject.Provider<SelectCardActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AccountModelFactory create(ActivityArgs module,
                                             javax.inject.Provider<SelectCardActivity> activityProvider) {
        return new AccountModelFactory(module, activityProvider);
    }

    public static AccountModel provideAccount(ActivityArgs instance, SelectCardActivity activity) {
        return instance.getAccount(activity);
    }

    @Override
    public AccountModel get() {
        // Nothing is cached in this factory, so each call asks the provider and getAccount again.
        return provideAccount(module, activityProvider.get());
    }
}
