/*
 * Builds a DepositStatementPresenter from an injected deposit id, a DepositStatementUseCase and a
 * GetDepositById, then injects its RuntimeDataProvider member. provide covers the constructor step
 * only, and get() adds member injection after it, so a presenter from get() is complete when
 * returned.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement;

import app.runtime.RuntimeDataProvider;
import app.deposit.usecases.DepositStatementUseCase;
import app.deposit.usecases.GetDepositById;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatementServiceFactory implements Factory<DepositStatementPresenter> {
  private final Provider<Long> idProvider;

  private final Provider<DepositStatementUseCase> sourceProvider;

  private final Provider<GetDepositById> statusProvider;

  private final Provider<RuntimeDataProvider> injector;

  public StatementServiceFactory(Provider<Long> idProvider,
      Provider<DepositStatementUseCase> sourceProvider,
      Provider<GetDepositById> statusProvider,
      Provider<RuntimeDataProvider> injector) {
    this.idProvider = idProvider;
    this.sourceProvider = sourceProvider;
    this.statusProvider = statusProvider;
    this.injector = injector;
  }

  public static StatementServiceFactory create(Provider<Long> idProvider,
      Provider<DepositStatementUseCase> sourceProvider,
      Provider<GetDepositById> statusProvider,
      Provider<RuntimeDataProvider> injector) {
    return new StatementServiceFactory(idProvider, sourceProvider, statusProvider, injector);
  }

  /**
   * Calls only the constructor, so a presenter obtained here lacks the runtime provider that get()
   * sets afterwards.
   */
  public static DepositStatementPresenter provide(long id, DepositStatementUseCase source,
      GetDepositById status) {
    return new DepositStatementPresenter(id, source, status);
  }

  @Override
  public DepositStatementPresenter get() {
    // Arguments are evaluated left to right, so the Providers are called in the order id,
    // statement use case, deposit lookup; unboxing the Long throws a NullPointerException if the
    // id is null.
    DepositStatementPresenter instance = provide(idProvider.get(), sourceProvider.get(), statusProvider.get());
    // Member injection follows construction and precedes the return, so callers of get() never see
    // the presenter without its runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
