/*
 * Dagger factory for CashbackPresenter. On each get it resolves the IBAN and three cashback
 * interactors from their providers and constructs the presenter with them. It then injects a
 * RuntimeDataProvider into the new instance as a member. Construction and member injection are
 * separate steps, so newInstance alone yields a presenter without its runtime provider. Only get
 * performs both steps, in that order.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.cashback.interactor.CashbackCategoriesInteractor;
import app.cashback.interactor.CashbackDetailsInteractor;
import app.cashback.interactor.UpdateCashbackCategoryInteractor;
import app.feature.base.RuntimeMembersInjector;

public final class CashbackPresenterFactory implements Factory<CashbackPresenter> {
  /**
   * Supplies the IBAN that becomes the presenter's first constructor argument.
   */
  private final javax.inject.Provider<String> ibanProvider;

  private final javax.inject.Provider<UpdateCashbackCategoryInteractor> updateCategoriesInteractorProvider;

  private final javax.inject.Provider<CashbackCategoriesInteractor> getCategoriesInteractorProvider;

  private final javax.inject.Provider<CashbackDetailsInteractor> getDetailsInteractorProvider;

  /**
   * This is not a constructor dependency; its value is applied through RuntimeMembersInjector
   * after the presenter exists.
   */
  private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

  public CashbackPresenterFactory(javax.inject.Provider<String> ibanProvider,
      javax.inject.Provider<UpdateCashbackCategoryInteractor> updateCategoriesInteractorProvider,
      javax.inject.Provider<CashbackCategoriesInteractor> getCategoriesInteractorProvider,
      javax.inject.Provider<CashbackDetailsInteractor> getDetailsInteractorProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.ibanProvider = ibanProvider;
    this.updateCategoriesInteractorProvider = updateCategoriesInteractorProvider;
    this.getCategoriesInteractorProvider = getCategoriesInteractorProvider;
    this.getDetailsInteractorProvider = getDetailsInteractorProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public CashbackPresenter get() {
    // All four constructor dependencies are resolved here in argument order, each by a separate
    // provider call, before the presenter is created.
    CashbackPresenter instance = newInstance(ibanProvider.get(), updateCategoriesInteractorProvider.get(), getCategoriesInteractorProvider.get(), getDetailsInteractorProvider.get());
    // This must follow construction because it sets a member on the finished instance, so the
    // constructor never sees this runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers without resolving any of them; nothing is fetched until get is
   * called.
   */
  public static CashbackPresenterFactory create(
      javax.inject.Provider<String> ibanProvider,
      javax.inject.Provider<UpdateCashbackCategoryInteractor> updateCategoriesInteractorProvider,
      javax.inject.Provider<CashbackCategoriesInteractor> getCategoriesInteractorProvider,
      javax.inject.Provider<CashbackDetailsInteractor> getDetailsInteractorProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new CashbackPresenterFactory(ibanProvider, updateCategoriesInteractorProvider, getCategoriesInteractorProvider, getDetailsInteractorProvider, runtimeDataProvider);
  }

  public static CashbackPresenter newInstance(String iban,
      UpdateCashbackCategoryInteractor updateCategoriesInteractor,
      CashbackCategoriesInteractor getCategoriesInteractor,
      CashbackDetailsInteractor getDetailsInteractor) {
    return new CashbackPresenter(iban, updateCategoriesInteractor, getCategoriesInteractor, getDetailsInteractor);
  }
}
