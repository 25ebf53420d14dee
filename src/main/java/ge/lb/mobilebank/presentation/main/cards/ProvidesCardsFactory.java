/*
 * Builds TemplatesPresenter instances for dependency injection. get() pulls one value from each of
 * six providers and passes them by position to the presenter constructor through newInstance. It
 * then hands the seventh provider's RuntimeDataProvider to RuntimeMembersInjector, so construction
 * always comes before that injection. Each get() call produces a new presenter.
 */
package ge.lb.mobilebank.presentation.main.cards;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.DownloadTemplates;
import app.billing.payments.SyncTemplates;
import app.idphone.SyncIdPhoneTemplatesUseCase;
import app.remittance.usecase.SyncRemittanceCache;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.feature.base.RuntimeMembersInjector;

public final class ProvidesCardsFactory implements Factory<TemplatesPresenter> {
  private final Provider<DownloadTemplatesInteractor> interactorProvider;

  private final Provider<SyncIdPhoneTemplatesUseCase> settingsProvider;

  /**
   * Same type as interactorProvider; get() asks each of the two providers separately and passes
   * the results as the first and third constructor arguments.
   */
  private final Provider<DownloadTemplatesInteractor> repositoryProvider;

  private final Provider<SyncTemplates> resourcesProvider;

  private final Provider<DownloadTemplates> navigatorProvider;

  private final Provider<SyncRemittanceCache> viewProvider;

  /**
   * Not a constructor dependency; its value is set on the finished presenter after construction.
   */
  private final Provider<RuntimeDataProvider> busProvider;

  public ProvidesCardsFactory(Provider<DownloadTemplatesInteractor> interactorProvider,
      Provider<SyncIdPhoneTemplatesUseCase> settingsProvider,
      Provider<DownloadTemplatesInteractor> repositoryProvider,
      Provider<SyncTemplates> resourcesProvider,
      Provider<DownloadTemplates> navigatorProvider,
      Provider<SyncRemittanceCache> viewProvider, Provider<RuntimeDataProvider> busProvider) {
    this.interactorProvider = interactorProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
    this.busProvider = busProvider;
  }

  public static ProvidesCardsFactory create(Provider<DownloadTemplatesInteractor> interactorProvider,
      Provider<SyncIdPhoneTemplatesUseCase> settingsProvider,
      Provider<DownloadTemplatesInteractor> repositoryProvider,
      Provider<SyncTemplates> resourcesProvider,
      Provider<DownloadTemplates> navigatorProvider,
      Provider<SyncRemittanceCache> viewProvider, Provider<RuntimeDataProvider> busProvider) {
    return new ProvidesCardsFactory(interactorProvider, settingsProvider, repositoryProvider, resourcesProvider, navigatorProvider, viewProvider, busProvider);
  }

  /**
   * Only constructs the presenter; unlike get(), it does not set the RuntimeDataProvider, so
   * callers using it directly must inject that themselves.
   */
  public static TemplatesPresenter newInstance(DownloadTemplatesInteractor interactor,
      SyncIdPhoneTemplatesUseCase settings, DownloadTemplatesInteractor repository,
      SyncTemplates resources, DownloadTemplates navigator, SyncRemittanceCache view) {
    return new TemplatesPresenter(interactor, settings, repository, resources, navigator, view);
  }

  @Override
  public TemplatesPresenter get() {
    // Argument order here must match the TemplatesPresenter constructor; the two
    // DownloadTemplatesInteractor values could be swapped without a compile error.
    TemplatesPresenter instance = newInstance(interactorProvider.get(), settingsProvider.get(), repositoryProvider.get(), resourcesProvider.get(), navigatorProvider.get(), viewProvider.get());
    // Needs the constructed instance, so it can only run after newInstance returns.
    RuntimeMembersInjector.injectRuntimeProvider(instance, busProvider.get());
    return instance;
  }
}
