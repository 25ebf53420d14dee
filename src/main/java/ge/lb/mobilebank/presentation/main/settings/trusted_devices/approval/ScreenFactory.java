/*
 * Builds an ApprovalRequestPresenter from fourteen providers. Thirteen of them supply constructor
 * arguments. The last, sessionProvider, supplies a RuntimeDataProvider that
 * RuntimeMembersInjector.injectRuntimeProvider sets on the presenter after it is constructed. get
 * resolves each provider, passes the values through the static provideScreen, then runs that
 * member injection. The presenter is returned only once both steps are done. The constructor and
 * create just store the providers.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.interactor.registration.GetSmsCodeInteractor;
import app.repository.RalriVelService;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import app.user.interactor.ApproveOperationInteractor;
import app.validation.usecase.ValidationStatusUseCase;

public final class ScreenFactory implements Factory<ApprovalRequestPresenter> {
  private final javax.inject.Provider<String> nameProvider;

  private final javax.inject.Provider<String> codeProvider;

  private final javax.inject.Provider<String> phoneProvider;

  private final javax.inject.Provider<String> emailProvider;

  /**
   * The Boolean this yields is unboxed into the boolean parameter of provideScreen, so a null from
   * it throws NullPointerException inside get.
   */
  private final javax.inject.Provider<Boolean> enabledProvider;

  private final javax.inject.Provider<String> titleProvider;

  /**
   * Holds the GetSmsCodeInteractor that becomes the seventh ApprovalRequestPresenter constructor
   * argument. storageProvider below supplies the eighth, an ApproveOperationInteractor.
   */
  private final javax.inject.Provider<GetSmsCodeInteractor> deviceProvider;

  private final javax.inject.Provider<ApproveOperationInteractor> storageProvider;

  /**
   * cacheProvider and sessionProvider both yield RuntimeDataProvider, but cacheProvider's value
   * goes into the constructor while sessionProvider's is injected afterwards. Each is resolved by
   * its own get call.
   */
  private final javax.inject.Provider<RuntimeDataProvider> cacheProvider;

  private final javax.inject.Provider<RalriVelService> clientProvider;

  private final javax.inject.Provider<TwilioAuth> authProvider;

  private final javax.inject.Provider<TwilioApprovalUseCase> configProvider;

  private final javax.inject.Provider<ValidationStatusUseCase> repositoryProvider;

  /**
   * Queried only after the presenter exists, and never passed to provideScreen.
   */
  private final javax.inject.Provider<RuntimeDataProvider> sessionProvider;

  /**
   * Parameters are positional, and several share a type: five String providers and two
   * RuntimeDataProvider providers. Swapping two same-typed arguments compiles but feeds the wrong
   * value into the presenter.
   */
  public ScreenFactory(javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<String> codeProvider, javax.inject.Provider<String> phoneProvider,
      javax.inject.Provider<String> emailProvider, javax.inject.Provider<Boolean> enabledProvider,
      javax.inject.Provider<String> titleProvider, javax.inject.Provider<GetSmsCodeInteractor> deviceProvider,
      javax.inject.Provider<ApproveOperationInteractor> storageProvider,
      javax.inject.Provider<RuntimeDataProvider> cacheProvider, javax.inject.Provider<RalriVelService> clientProvider,
      javax.inject.Provider<TwilioAuth> authProvider, javax.inject.Provider<TwilioApprovalUseCase> configProvider,
      javax.inject.Provider<ValidationStatusUseCase> repositoryProvider,
      javax.inject.Provider<RuntimeDataProvider> sessionProvider) {
    this.nameProvider = nameProvider;
    this.codeProvider = codeProvider;
    this.phoneProvider = phoneProvider;
    this.emailProvider = emailProvider;
    this.enabledProvider = enabledProvider;
    this.titleProvider = titleProvider;
    this.deviceProvider = deviceProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ApprovalRequestPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order from
    // nameProvider to repositoryProvider. Only then is sessionProvider queried and its
    // RuntimeDataProvider injected into the new instance.
    ApprovalRequestPresenter instance = provideScreen(
        nameProvider.get(),
        codeProvider.get(),
        phoneProvider.get(),
        emailProvider.get(),
        enabledProvider.get(),
        titleProvider.get(),
        deviceProvider.get(),
        storageProvider.get(),
        cacheProvider.get(),
        clientProvider.get(),
        authProvider.get(),
        configProvider.get(),
        repositoryProvider.get())
    ;RuntimeMembersInjector.injectRuntimeProvider(instance, sessionProvider.get());
        // Each call constructs a new presenter, and the factory keeps no reference to it.
        return instance;
  }

  /**
   * Same as the constructor, with the same positional order of fourteen providers.
   */
  public static ScreenFactory create(javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<String> codeProvider, javax.inject.Provider<String> phoneProvider,
      javax.inject.Provider<String> emailProvider, javax.inject.Provider<Boolean> enabledProvider,
      javax.inject.Provider<String> titleProvider, javax.inject.Provider<GetSmsCodeInteractor> deviceProvider,
      javax.inject.Provider<ApproveOperationInteractor> storageProvider,
      javax.inject.Provider<RuntimeDataProvider> cacheProvider, javax.inject.Provider<RalriVelService> clientProvider,
      javax.inject.Provider<TwilioAuth> authProvider, javax.inject.Provider<TwilioApprovalUseCase> configProvider,
      javax.inject.Provider<ValidationStatusUseCase> repositoryProvider,
      javax.inject.Provider<RuntimeDataProvider> sessionProvider) {
    return new ScreenFactory(nameProvider, codeProvider, phoneProvider, emailProvider, enabledProvider, titleProvider, deviceProvider, storageProvider, cacheProvider, clientProvider, authProvider, configProvider, repositoryProvider, sessionProvider);
  }

  /**
   * Builds the presenter without the member injection step. A direct caller must call
   * RuntimeMembersInjector.injectRuntimeProvider itself to get what get returns.
   */
  public static ApprovalRequestPresenter provideScreen(String name, String code, String phone,
      String email, boolean enabled, String title, GetSmsCodeInteractor device,
      ApproveOperationInteractor storage, RuntimeDataProvider cache, RalriVelService client,
      TwilioAuth auth, TwilioApprovalUseCase config, ValidationStatusUseCase repository) {
    return new ApprovalRequestPresenter(name, code, phone, email, enabled, title, device, storage, cache, client, auth, config, repository);
  }
}
