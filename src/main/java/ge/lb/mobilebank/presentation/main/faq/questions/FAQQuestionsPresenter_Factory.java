/*
 * Builds FAQQuestionsPresenter instances for injection. get() takes one value from each of six
 * providers and constructs the presenter through newInstance. Only after that does it pass the
 * RuntimeDataProvider from busProvider to RuntimeMembersInjector, so that value is set after
 * construction rather than through the constructor. Every get() call yields a new presenter.
 */
package ge.lb.mobilebank.presentation.main.faq.questions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel;

import app.ralrivel.usecase.ClearRalriVelUseCase;
import app.ralrivel.usecase.FaqUseCase;
import app.ralrivel.usecase.SaveFaqUseCase;
import app.faq.FaqContentByCategoryFetcher;
import app.faq.FaqContentFetcher;
import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

public final class FAQQuestionsPresenter_Factory implements Factory<FAQQuestionsPresenter> {
  /**
   * Field names do not follow the provided types; the constructor pairs them with its arguments by
   * position.
   */
  private final Provider<FaqContentByCategoryFetcher> viewProvider;

  private final Provider<FaqContentFetcher> interactorProvider;

  /**
   * Supplies the selected FAQ category; FAQQuestionsModule_ProvideCategoryFactory in this package
   * produces this type from the screen's argument Bundle.
   */
  private final Provider<FAQCategoryModel> categoryProvider;

  private final Provider<SaveFaqUseCase> dataProvider;

  private final Provider<FaqUseCase> repositoryProvider;

  private final Provider<ClearRalriVelUseCase> useCaseProvider;

  /**
   * Used only in get(), after construction, never as a constructor argument.
   */
  private final Provider<RuntimeDataProvider> busProvider;

  public FAQQuestionsPresenter_Factory(Provider<FaqContentByCategoryFetcher> viewProvider,
      Provider<FaqContentFetcher> interactorProvider,
      Provider<FAQCategoryModel> categoryProvider, Provider<SaveFaqUseCase> dataProvider,
      Provider<FaqUseCase> repositoryProvider, Provider<ClearRalriVelUseCase> useCaseProvider,
      Provider<RuntimeDataProvider> busProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.categoryProvider = categoryProvider;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.busProvider = busProvider;
  }

  public static FAQQuestionsPresenter_Factory create(
      Provider<FaqContentByCategoryFetcher> viewProvider,
      Provider<FaqContentFetcher> interactorProvider,
      Provider<FAQCategoryModel> categoryProvider, Provider<SaveFaqUseCase> dataProvider,
      Provider<FaqUseCase> repositoryProvider, Provider<ClearRalriVelUseCase> useCaseProvider,
      Provider<RuntimeDataProvider> busProvider) {
    return new FAQQuestionsPresenter_Factory(viewProvider, interactorProvider, categoryProvider, dataProvider, repositoryProvider, useCaseProvider, busProvider);
  }

  /**
   * Constructs the presenter without the runtime injection step, so a presenter made here does not
   * receive the RuntimeDataProvider that get() adds.
   */
  public static FAQQuestionsPresenter newInstance(FaqContentByCategoryFetcher view,
      FaqContentFetcher interactor, FAQCategoryModel category,
      SaveFaqUseCase data, FaqUseCase repository, ClearRalriVelUseCase useCase) {
    return new FAQQuestionsPresenter(view, interactor, category, data, repository, useCase);
  }

  @Override
  public FAQQuestionsPresenter get() {
    // Arguments go to the constructor by position: view, interactor, category, data, repository
    // and useCase, matching newInstance's parameter order.
    FAQQuestionsPresenter instance = newInstance(viewProvider.get(), interactorProvider.get(), categoryProvider.get(), dataProvider.get(), repositoryProvider.get(), useCaseProvider.get());
    // Requires the finished instance, so it must follow newInstance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, busProvider.get());
    return instance;
  }
}
