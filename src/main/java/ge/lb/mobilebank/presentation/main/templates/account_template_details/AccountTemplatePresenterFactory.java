/*
 * Builds a TemplateDetailsPresenter from five use case or interactor providers and five
 * screen-argument providers: two Booleans, a TemplateModel, a String and a
 * ReceiverAccountInfoModel. It then sets a RuntimeDataProvider on the presenter through
 * RuntimeMembersInjector. get() resolves all ten constructor providers on each call and passes
 * them by position to provideInstance, which always creates a new presenter, then injects the
 * runtime provider afterwards. The static create simply forwards its eleven providers to the
 * constructor.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsUseCase;
import app.account.usecase.GetAllAccountsUseCase;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.SaveTemplateInteractor;
import transfer.usecase.ReceiverAccountInfoUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel;
import ge.lb.mobilebank.data.models.business.TemplateModel;

/**
 * Factory for {@link TemplateDetailsPresenter}.
 */
public final class AccountTemplatePresenterFactory implements Factory<TemplateDetailsPresenter> {
  private final Provider<ReceiverAccountInfoUseCase> templateStore;

  private final Provider<GetAllAccountsUseCase> accountLoader;

  private final Provider<SaveTemplateInteractor> templateValidator;

  private final Provider<DownloadTemplatesInteractor> receiverLookup;

  private final Provider<GetAccountsUseCase> transferService;

  /**
   * The two Provider<Boolean> fields sit at the sixth and tenth constructor positions; because
   * they share a type, swapping them still compiles, so keep isEditMode and isRecurring in this
   * order in every call.
   */
  private final Provider<Boolean> isEditMode;

  private final Provider<TemplateModel> templateProvider;

  /**
   * Passed as the eighth constructor argument; its value is whatever the String binding supplies.
   */
  private final Provider<String> titleProvider;

  private final Provider<ReceiverAccountInfoModel> receiverProvider;

  private final Provider<Boolean> isRecurring;

  /**
   * Not a constructor argument; get() applies it only after the presenter exists.
   */
  private final Provider<RuntimeDataProvider> errorHandler;

  public AccountTemplatePresenterFactory(Provider<ReceiverAccountInfoUseCase> templateStore,
      Provider<GetAllAccountsUseCase> accountLoader,
      Provider<SaveTemplateInteractor> templateValidator,
      Provider<DownloadTemplatesInteractor> receiverLookup,
      Provider<GetAccountsUseCase> transferService, Provider<Boolean> isEditMode,
      Provider<TemplateModel> templateProvider, Provider<String> titleProvider,
      Provider<ReceiverAccountInfoModel> receiverProvider, Provider<Boolean> isRecurring,
      Provider<RuntimeDataProvider> errorHandler) {
    this.templateStore = templateStore;
    this.accountLoader = accountLoader;
    this.templateValidator = templateValidator;
    this.receiverLookup = receiverLookup;
    this.transferService = transferService;
    this.isEditMode = isEditMode;
    this.templateProvider = templateProvider;
    this.titleProvider = titleProvider;
    this.receiverProvider = receiverProvider;
    this.isRecurring = isRecurring;
    this.errorHandler = errorHandler;
  }

  @Override
  public TemplateDetailsPresenter get() {
    // isEditMode.get() and isRecurring.get() return Boolean but provideInstance takes boolean, so
    // a null from either provider throws NullPointerException during unboxing, before the
    // presenter is built.
    TemplateDetailsPresenter instance = provideInstance(templateStore.get(), accountLoader.get(), templateValidator.get(), receiverLookup.get(), transferService.get(), isEditMode.get(), templateProvider.get(), titleProvider.get(), receiverProvider.get(), isRecurring.get());
    // Must follow construction because it needs the instance; calling provideInstance directly
    // returns a presenter without this provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, errorHandler.get());
    return instance;
  }

  public static AccountTemplatePresenterFactory create(
      Provider<ReceiverAccountInfoUseCase> templateStore,
      Provider<GetAllAccountsUseCase> accountLoader,
      Provider<SaveTemplateInteractor> templateValidator,
      Provider<DownloadTemplatesInteractor> receiverLookup,
      Provider<GetAccountsUseCase> transferService, Provider<Boolean> isEditMode,
      Provider<TemplateModel> templateProvider, Provider<String> titleProvider,
      Provider<ReceiverAccountInfoModel> receiverProvider,
      Provider<Boolean> isRecurring, Provider<RuntimeDataProvider> errorHandler) {
    return new AccountTemplatePresenterFactory(templateStore, accountLoader, templateValidator, receiverLookup, transferService, isEditMode, templateProvider, titleProvider, receiverProvider, isRecurring, errorHandler);
  }

  public static TemplateDetailsPresenter provideInstance(ReceiverAccountInfoUseCase templateStore,
      GetAllAccountsUseCase accountLoader, SaveTemplateInteractor templateValidator,
      DownloadTemplatesInteractor receiverLookup, GetAccountsUseCase transferService,
      boolean isEditMode, TemplateModel templateProvider, String titleProvider,
      ReceiverAccountInfoModel receiverProvider, boolean isRecurring) {
    // Arguments are forwarded in declaration order, and the TemplateModel, String and
    // ReceiverAccountInfoModel are passed as received, with no null checks.
    return new TemplateDetailsPresenter(templateStore, accountLoader, templateValidator, receiverLookup, transferService, isEditMode, templateProvider, titleProvider, receiverProvider, isRecurring);
  }
}
