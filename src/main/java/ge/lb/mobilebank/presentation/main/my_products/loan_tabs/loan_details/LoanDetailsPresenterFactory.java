/*
 * Dagger factory that constructs a LoanDetailsPresenter from a LoanModel and then injects a
 * RuntimeDataProvider into it. Both are resolved from providers on every get.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

public final class LoanDetailsPresenterFactory implements Factory<LoanDetailsPresenter> {
  private final javax.inject.Provider<LoanModel> loanModelProvider;

  private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

  public LoanDetailsPresenterFactory(javax.inject.Provider<LoanModel> loanModelProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.loanModelProvider = loanModelProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public LoanDetailsPresenter get() {
    // The presenter receives the LoanModel object itself, not an id, so it holds whatever model
    // the provider yields at this moment.
    LoanDetailsPresenter instance = newInstance(loanModelProvider.get());
    // Member injection happens after construction; a caller using newInstance instead of get must
    // supply the runtime provider some other way.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  public static LoanDetailsPresenterFactory create(
      javax.inject.Provider<LoanModel> loanModelProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new LoanDetailsPresenterFactory(loanModelProvider, runtimeDataProvider);
  }

  public static LoanDetailsPresenter newInstance(LoanModel loanModel) {
    return new LoanDetailsPresenter(loanModel);
  }
}
