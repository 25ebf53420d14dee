/*
 * Builds a ChangePasswordPresenter in two steps. First the constructor receives a
 * ChangePasswordInteractor, a LoginInteractor and a RuntimeDataProvider. Then a second
 * RuntimeDataProvider is set on the finished instance through RuntimeMembersInjector. Four
 * providers are held, and each get() asks every one of them for a value, so a new presenter is
 * built per call.
 */
package ge.lb.mobilebank.presentation.main.settings.change_password;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.LoginInteractor;
import app.user.interactor.ChangePasswordInteractor;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFactory implements Factory<ChangePasswordPresenter> {
  /**
   * Yields the ChangePasswordInteractor that goes first into the presenter constructor.
   */
  private final Provider<ChangePasswordInteractor> stateProvider;

  /**
   * Yields the LoginInteractor used as the second constructor argument.
   */
  private final Provider<LoginInteractor> repositoryProvider;

  /**
   * Yields the RuntimeDataProvider given to the constructor. validatorProvider has the same type
   * but feeds member injection instead.
   */
  private final Provider<RuntimeDataProvider> useCaseProvider;

  private final Provider<RuntimeDataProvider> validatorProvider;

  public ChangePasswordFactory(Provider<ChangePasswordInteractor> stateProvider,
      Provider<LoginInteractor> repositoryProvider,
      Provider<RuntimeDataProvider> useCaseProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Construction must come first, because member injection writes into an existing instance.
    ChangePasswordPresenter instance = proxyProvide(stateProvider.get(), repositoryProvider.get(), useCaseProvider.get());
    // The two RuntimeDataProvider values come from separate providers and need not be the same
    // object.
    RuntimeMembersInjector.injectRuntimeProvider(instance, validatorProvider.get());
    return instance;
  }

  public static ChangePasswordFactory create(
      Provider<ChangePasswordInteractor> stateProvider,
      Provider<LoginInteractor> repositoryProvider,
      Provider<RuntimeDataProvider> useCaseProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    return new ChangePasswordFactory(stateProvider, repositoryProvider, useCaseProvider, validatorProvider);
  }

  /**
   * Performs the constructor step only, so a presenter made here lacks the runtime provider that
   * get() sets afterwards.
   */
  public static ChangePasswordPresenter proxyProvide(
      ChangePasswordInteractor stateInteractor,
      LoginInteractor repositoryInteractor, RuntimeDataProvider useCaseInteractor) {
    return new ChangePasswordPresenter(stateInteractor, repositoryInteractor, useCaseInteractor);
  }
}
