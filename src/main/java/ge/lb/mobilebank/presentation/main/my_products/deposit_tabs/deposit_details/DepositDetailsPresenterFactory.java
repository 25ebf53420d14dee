/*
 * Dagger factory that builds a DepositDetailsPresenter from a deposit id and a GetDepositById use
 * case. It then injects a RuntimeDataProvider into the constructed instance. Each get resolves all
 * three providers again.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.deposit.usecases.GetDepositById;
import app.feature.base.RuntimeMembersInjector;

public final class DepositDetailsPresenterFactory implements Factory<DepositDetailsPresenter> {
  /**
   * The provider yields a boxed Long, but newInstance takes a primitive long, so a null from this
   * provider fails with NullPointerException on unboxing inside get.
   */
  private final javax.inject.Provider<Long> depositIdProvider;

  private final javax.inject.Provider<GetDepositById> getDepositByIdProvider;

  private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

  public DepositDetailsPresenterFactory(javax.inject.Provider<Long> depositIdProvider,
      javax.inject.Provider<GetDepositById> getDepositByIdProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.depositIdProvider = depositIdProvider;
    this.getDepositByIdProvider = getDepositByIdProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public DepositDetailsPresenter get() {
    DepositDetailsPresenter instance = newInstance(depositIdProvider.get(), getDepositByIdProvider.get());
    // Runs only after the constructor returns, so the runtime provider is not available during
    // construction; calling newInstance by itself skips this step.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  public static DepositDetailsPresenterFactory create(
      javax.inject.Provider<Long> depositIdProvider,
      javax.inject.Provider<GetDepositById> getDepositByIdProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new DepositDetailsPresenterFactory(depositIdProvider, getDepositByIdProvider, runtimeDataProvider);
  }

  public static DepositDetailsPresenter newInstance(long depositId,
      GetDepositById getDepositById) {
    return new DepositDetailsPresenter(depositId, getDepositById);
  }
}
