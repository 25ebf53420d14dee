/*
 * Builds a DigipassConfirmPresenter from two Strings, a RuntimeDataProvider, a RalriVelService, a
 * TwilioAuth and two use cases. It then sets the presenter's runtime provider from an eighth
 * provider. get() reads each provider once in field order and passes the first seven to
 * provideController. It then injects the last into the new instance before returning it. Nothing
 * is cached, so each call produces a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class SummaryPresenterFactory implements Factory<DigipassConfirmPresenter> {
  /**
   * titleProvider and messageProvider are both Provider<String>, so only their position keeps them
   * apart; swapping the two still compiles.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> messageProvider;

  /**
   * Of the same type as injectorProvider, this one goes into the constructor, while
   * injectorProvider is used only in the member-injection step after construction.
   */
  private final Provider<RuntimeDataProvider> routerProvider;

  private final Provider<RalriVelService> dataProvider;

  private final Provider<TwilioAuth> authProvider;

  private final Provider<TwilioApprovalUseCase> serviceProvider;

  private final Provider<ValidationStatusUseCase> modelProvider;

  private final Provider<RuntimeDataProvider> injectorProvider;

  public SummaryPresenterFactory(Provider<String> titleProvider,
      Provider<String> messageProvider,
      Provider<RuntimeDataProvider> routerProvider, Provider<RalriVelService> dataProvider,
      Provider<TwilioAuth> authProvider, Provider<TwilioApprovalUseCase> serviceProvider,
      Provider<ValidationStatusUseCase> modelProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    this.titleProvider = titleProvider;
    this.messageProvider = messageProvider;
    this.routerProvider = routerProvider;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
    this.serviceProvider = serviceProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static SummaryPresenterFactory create(Provider<String> titleProvider,
      Provider<String> messageProvider,
      Provider<RuntimeDataProvider> routerProvider, Provider<RalriVelService> dataProvider,
      Provider<TwilioAuth> authProvider, Provider<TwilioApprovalUseCase> serviceProvider,
      Provider<ValidationStatusUseCase> modelProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new SummaryPresenterFactory(titleProvider, messageProvider, routerProvider, dataProvider, authProvider, serviceProvider, modelProvider, injectorProvider);
  }

  /**
   * Leaves out member injection, so a presenter made here has no runtime provider until
   * RuntimeMembersInjector.injectRuntimeProvider runs on it.
   */
  public static DigipassConfirmPresenter provideController(String title, String message,
      RuntimeDataProvider router, RalriVelService data, TwilioAuth auth,
      TwilioApprovalUseCase service, ValidationStatusUseCase model) {
    return new DigipassConfirmPresenter(title, message, router, data, auth, service, model);
  }

  @Override
  public DigipassConfirmPresenter get() {
    DigipassConfirmPresenter instance = provideController(titleProvider.get(), messageProvider.get(), routerProvider.get(), dataProvider.get(), authProvider.get(), serviceProvider.get(), modelProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
