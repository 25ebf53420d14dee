/*
 * Builds a CheckUserByPersonalPresenter from eight providers. get() reads the lookup use case, the
 * receiver account use case, a RuntimeDataProvider, two flags, a String and a TemplateModel, and
 * passes them in that order to the static provideCheckUserPresenter. Only after that does it
 * inject a second RuntimeDataProvider through RuntimeMembersInjector. Each call yields a new
 * presenter and calls every provider once.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import app.feature.base.RuntimeMembersInjector;

import app.idphone.IdPhoneUserLookupUseCase;

import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.TemplateModel;

import javax.inject.Provider;

import transfer.usecase.ReceiverAccountInfoUseCase;

public final class CheckUserByPersonalPresenterFactory implements Factory<CheckUserByPersonalPresenter> {
  /**
   * Supplies the IdPhoneUserLookupUseCase, which is the first constructor argument.
   */
  private final Provider<IdPhoneUserLookupUseCase> sessionProvider;

  /**
   * Supplies the ReceiverAccountInfoUseCase, which is the second constructor argument.
   */
  private final Provider<ReceiverAccountInfoUseCase> repositoryProvider;

  /**
   * This RuntimeDataProvider goes to the constructor; sessionInfoProvider is a separate one that
   * is injected afterwards.
   */
  private final Provider<RuntimeDataProvider> accountProvider;

  /**
   * Read as a boxed Boolean, so a null from this provider reaches the presenter unchanged.
   */
  private final Provider<Boolean> firstFlagProvider;

  /**
   * Unboxed in get(), so this provider must not yield null, or get() throws NullPointerException.
   */
  private final Provider<Boolean> secondFlagProvider;

  private final Provider<String> phoneNumberProvider;

  private final Provider<TemplateModel> templateProvider;

  /**
   * Injected after construction, so the presenter's constructor runs before this value is set.
   */
  private final Provider<RuntimeDataProvider> sessionInfoProvider;

  /**
   * firstFlagProvider and secondFlagProvider share a type, as do accountProvider and
   * sessionInfoProvider. Swapping either pair in a call still compiles, and only the position
   * decides which value goes where.
   */
  public CheckUserByPersonalPresenterFactory(
      Provider<IdPhoneUserLookupUseCase> sessionProvider,
      Provider<ReceiverAccountInfoUseCase> repositoryProvider,
      Provider<RuntimeDataProvider> accountProvider,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider,
      Provider<String> phoneNumberProvider, Provider<TemplateModel> templateProvider,
      Provider<RuntimeDataProvider> sessionInfoProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountProvider = accountProvider;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
    this.phoneNumberProvider = phoneNumberProvider;
    this.templateProvider = templateProvider;
    this.sessionInfoProvider = sessionInfoProvider;
  }

  @Override
  public CheckUserByPersonalPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in this order. If one
    // throws, the later ones are not called and no presenter is built.
    CheckUserByPersonalPresenter instance = provideCheckUserPresenter(sessionProvider.get(), repositoryProvider.get(), accountProvider.get(), firstFlagProvider.get(), secondFlagProvider.get().booleanValue(), phoneNumberProvider.get(), templateProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, sessionInfoProvider.get());
    return instance;
  }

  public static CheckUserByPersonalPresenterFactory create(
      Provider<IdPhoneUserLookupUseCase> sessionProvider,
      Provider<ReceiverAccountInfoUseCase> repositoryProvider,
      Provider<RuntimeDataProvider> accountProvider,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider,
      Provider<String> phoneNumberProvider, Provider<TemplateModel> templateProvider,
      Provider<RuntimeDataProvider> sessionInfoProvider) {
    return new CheckUserByPersonalPresenterFactory(sessionProvider, repositoryProvider, accountProvider, firstFlagProvider, secondFlagProvider, phoneNumberProvider, templateProvider, sessionInfoProvider);
  }

  /**
   * Builds the presenter without the RuntimeMembersInjector step that get() performs, so callers
   * using this directly skip that injection.
   */
  public static CheckUserByPersonalPresenter provideCheckUserPresenter(
      IdPhoneUserLookupUseCase sessionProvider,
      ReceiverAccountInfoUseCase repositoryProvider, RuntimeDataProvider accountProvider,
      Boolean firstFlag, boolean secondFlag, String phoneNumber,
      TemplateModel templateModel) {
    return new CheckUserByPersonalPresenter(sessionProvider, repositoryProvider, accountProvider, firstFlag, secondFlag, phoneNumber, templateModel);
  }
}
