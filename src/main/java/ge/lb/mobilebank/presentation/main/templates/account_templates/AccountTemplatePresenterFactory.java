/*
 * Assembles a TemplateListPresenter from eight inputs: five template interactors and use cases, a
 * SyncIdPhoneTemplatesUseCase held as readOnlyProvider, and two Boolean flags. The constructor and
 * create() only store providers; nothing is resolved until get() runs. get() resolves every
 * provider in constructor-argument order, passes the values to providePresenter, and injects the
 * RuntimeDataProvider into the finished instance.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates;

import app.runtime.RuntimeDataProvider;
import app.idphone.DeleteIdPhoneTemplatesUseCase;
import app.idphone.IdPhoneTemplatesFetcher;
import app.idphone.SyncIdPhoneTemplatesUseCase;
import app.templates.interactor.DeleteTemplatesInteractor;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.GetTemplatesInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTemplatePresenterFactory implements Factory<TemplateListPresenter> {
  private final Provider<DeleteTemplatesInteractor> deleteTemplatesInteractor;

  private final Provider<GetTemplatesInteractor> getTemplatesInteractor;

  private final Provider<DeleteIdPhoneTemplatesUseCase> deleteIdPhoneTemplatesInteractor;

  private final Provider<IdPhoneTemplatesFetcher> getIdPhoneTemplatesInteractor;

  private final Provider<DownloadTemplatesInteractor> downloadTemplatesInteractor;

  /**
   * Supplies a SyncIdPhoneTemplatesUseCase, which reaches the presenter as the sixth constructor
   * argument.
   */
  private final Provider<SyncIdPhoneTemplatesUseCase> readOnlyProvider;

  /**
   * idPhoneDisabled and downloadRequired share the type Provider<Boolean>, so only their position
   * tells them apart: idPhoneDisabled comes before downloadRequired in the constructor, in
   * create() and in providePresenter. Swapping them at any call site still compiles, but each
   * value then reaches the other parameter.
   */
  private final Provider<Boolean> idPhoneDisabled;

  private final Provider<Boolean> downloadRequired;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public AccountTemplatePresenterFactory(
      Provider<DeleteTemplatesInteractor> deleteTemplatesInteractor,
      Provider<GetTemplatesInteractor> getTemplatesInteractor,
      Provider<DeleteIdPhoneTemplatesUseCase> deleteIdPhoneTemplatesInteractor,
      Provider<IdPhoneTemplatesFetcher> getIdPhoneTemplatesInteractor,
      Provider<DownloadTemplatesInteractor> downloadTemplatesInteractor,
      Provider<SyncIdPhoneTemplatesUseCase> readOnlyProvider, Provider<Boolean> idPhoneDisabled,
      Provider<Boolean> downloadRequired, Provider<RuntimeDataProvider> runtimeProvider) {
    this.deleteTemplatesInteractor = deleteTemplatesInteractor;
    this.getTemplatesInteractor = getTemplatesInteractor;
    this.deleteIdPhoneTemplatesInteractor = deleteIdPhoneTemplatesInteractor;
    this.getIdPhoneTemplatesInteractor = getIdPhoneTemplatesInteractor;
    this.downloadTemplatesInteractor = downloadTemplatesInteractor;
    this.readOnlyProvider = readOnlyProvider;
    this.idPhoneDisabled = idPhoneDisabled;
    this.downloadRequired = downloadRequired;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public TemplateListPresenter get() {
    // Every get() resolves all eight providers again, left to right, and unboxes the two Boolean
    // values into boolean parameters; a null from either flag provider throws a
    // NullPointerException here.
    TemplateListPresenter instance = providePresenter(deleteTemplatesInteractor.get(), getTemplatesInteractor.get(), deleteIdPhoneTemplatesInteractor.get(), getIdPhoneTemplatesInteractor.get(), downloadTemplatesInteractor.get(), readOnlyProvider.get(), idPhoneDisabled.get(), downloadRequired.get());
    // Happens only after construction, so the presenter's constructor cannot use anything that
    // injectRuntimeProvider sets.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static AccountTemplatePresenterFactory create(
      Provider<DeleteTemplatesInteractor> deleteTemplatesInteractor,
      Provider<GetTemplatesInteractor> getTemplatesInteractor,
      Provider<DeleteIdPhoneTemplatesUseCase> deleteIdPhoneTemplatesInteractor,
      Provider<IdPhoneTemplatesFetcher> getIdPhoneTemplatesInteractor,
      Provider<DownloadTemplatesInteractor> downloadTemplatesInteractor,
      Provider<SyncIdPhoneTemplatesUseCase> readOnlyProvider, Provider<Boolean> idPhoneDisabled,
      Provider<Boolean> downloadRequired, Provider<RuntimeDataProvider> runtimeProvider) {
    return new AccountTemplatePresenterFactory(deleteTemplatesInteractor, getTemplatesInteractor, deleteIdPhoneTemplatesInteractor, getIdPhoneTemplatesInteractor, downloadTemplatesInteractor, readOnlyProvider, idPhoneDisabled, downloadRequired, runtimeProvider);
  }

  /**
   * Static construction path with the same argument order as the TemplateListPresenter
   * constructor; a presenter built through it directly gets no RuntimeDataProvider.
   */
  public static TemplateListPresenter providePresenter(
      DeleteTemplatesInteractor deleteTemplatesInteractor,
      GetTemplatesInteractor getTemplatesInteractor,
      DeleteIdPhoneTemplatesUseCase deleteIdPhoneTemplatesInteractor,
      IdPhoneTemplatesFetcher getIdPhoneTemplatesInteractor,
      DownloadTemplatesInteractor downloadTemplatesInteractor,
      SyncIdPhoneTemplatesUseCase readOnlyProvider, boolean idPhoneDisabled,
      boolean downloadRequired) {
    return new TemplateListPresenter(deleteTemplatesInteractor, getTemplatesInteractor, deleteIdPhoneTemplatesInteractor, getIdPhoneTemplatesInteractor, downloadTemplatesInteractor, readOnlyProvider, idPhoneDisabled, downloadRequired);
  }
}
