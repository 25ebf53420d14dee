/*
 * Supplies FAQPresenter objects built around a FaqCategoriesFetcher; get() draws the fetcher from
 * its provider and passes it to provideInstance, which constructs the presenter.
 */
package ge.lb.mobilebank.presentation.main.faq;

import app.faq.FaqCategoriesFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQModule_ProvidePresenterFactory implements Factory<FAQPresenter> {
  private final Provider<FaqCategoriesFetcher> interactorProvider;

  public FAQModule_ProvidePresenterFactory(Provider<FaqCategoriesFetcher> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static FAQPresenter provideInstance(FaqCategoriesFetcher interactor) {
    return new FAQPresenter(interactor);
  }

  @Override
  public FAQPresenter get() {
    // A new presenter is created on each call.
    return provideInstance(interactorProvider.get());
  }
}
