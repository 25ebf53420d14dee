/*
 * Creates an ActivateDeviceTrustPresenter each time get() runs, and all providers are resolved
 * only at that point. Eight of the values go positionally through newInstance to the constructor.
 * The RuntimeDataProvider is then attached to the finished instance through
 * RuntimeMembersInjector. create and the constructor do nothing beyond storing the providers.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.trusteddevices.api.LoginDeviceTrustEnable;
import app.user.interactor.EnableDeviceTrustInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ActivateDeviceTrustPresenter: five qualified Strings, three
 * services, and a RuntimeDataProvider injected after construction.
 */
public final class AuthorizationEasyMethodsArgsPresenterFactory implements Factory<ActivateDeviceTrustPresenter> {
  /**
   * The five Provider<String> fields share one type, so their order in create, in the constructor
   * and in newInstance is the only link between each field and its presenter parameter. Swapping
   * two of them still compiles but silently exchanges their values.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> subtitleProvider;

  private final Provider<String> messageProvider;

  private final Provider<String> codeProvider;

  private final Provider<String> stringArgumentProvider;

  private final Provider<LocalDataProvider> localDataProvider;

  private final Provider<EnableDeviceTrustInteractor> enableDeviceTrustInteractor;

  private final Provider<LoginDeviceTrustEnable> loginDeviceTrustEnable;

  /**
   * Kept apart from the constructor arguments and used only after construction, in get().
   */
  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  public AuthorizationEasyMethodsArgsPresenterFactory(Provider<String> titleProvider,
      Provider<String> subtitleProvider, Provider<String> messageProvider,
      Provider<String> codeProvider, Provider<String> stringArgumentProvider,
      Provider<LocalDataProvider> localDataProvider,
      Provider<EnableDeviceTrustInteractor> enableDeviceTrustInteractor,
      Provider<LoginDeviceTrustEnable> loginDeviceTrustEnable,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.messageProvider = messageProvider;
    this.codeProvider = codeProvider;
    this.stringArgumentProvider = stringArgumentProvider;
    this.localDataProvider = localDataProvider;
    this.enableDeviceTrustInteractor = enableDeviceTrustInteractor;
    this.loginDeviceTrustEnable = loginDeviceTrustEnable;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  public static AuthorizationEasyMethodsArgsPresenterFactory create(
      Provider<String> titleProvider, Provider<String> subtitleProvider,
      Provider<String> messageProvider, Provider<String> codeProvider,
      Provider<String> stringArgumentProvider,
      Provider<LocalDataProvider> localDataProvider,
      Provider<EnableDeviceTrustInteractor> enableDeviceTrustInteractor,
      Provider<LoginDeviceTrustEnable> loginDeviceTrustEnable,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new AuthorizationEasyMethodsArgsPresenterFactory(titleProvider, subtitleProvider, messageProvider, codeProvider, stringArgumentProvider, localDataProvider, enableDeviceTrustInteractor, loginDeviceTrustEnable, runtimeDataProvider);
  }

  /**
   * Builds the presenter from resolved values alone and does not inject the runtime provider. A
   * presenter made here lacks it unless the caller also calls RuntimeMembersInjector.
   */
  public static ActivateDeviceTrustPresenter newInstance(String title, String subtitle,
      String message, String code, String stringArgument, LocalDataProvider localDataProvider,
      EnableDeviceTrustInteractor enableDeviceTrustInteractor,
      LoginDeviceTrustEnable loginDeviceTrustEnable) {
    return new ActivateDeviceTrustPresenter(title, subtitle, message, code, stringArgument, localDataProvider, enableDeviceTrustInteractor, loginDeviceTrustEnable);
  }

  @Override
  public ActivateDeviceTrustPresenter get() {
    // Each String is passed exactly as its provider returns it, null included, since no check is
    // made here. For example, a title provider that returns null gives a presenter constructed
    // with a null title.
    ActivateDeviceTrustPresenter instance = newInstance(titleProvider.get(), subtitleProvider.get(), messageProvider.get(), codeProvider.get(), stringArgumentProvider.get(), localDataProvider.get(), enableDeviceTrustInteractor.get(), loginDeviceTrustEnable.get());
    // Runs after construction, so the RuntimeDataProvider is not available inside the presenter's
    // constructor.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }
}
