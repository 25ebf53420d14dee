/*
 * Builds a ChangeUsernamePresenter in two steps. The constructor takes a RuntimeDataProvider, a
 * LoginInteractor and a ChangeUsernameInteractor, in that order, which differs from the password
 * factory. A second RuntimeDataProvider is then injected into the instance through
 * RuntimeMembersInjector. Every get() queries all four providers and returns a freshly built
 * presenter.
 */
package ge.lb.mobilebank.presentation.main.settings.change_username;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.LoginInteractor;
import app.user.interactor.ChangeUsernameInteractor;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class ChangeUsernameFactory implements Factory<ChangeUsernamePresenter> {
  /**
   * Yields the RuntimeDataProvider that is the first constructor argument.
   */
  private final Provider<RuntimeDataProvider> useCaseProvider;

  private final Provider<LoginInteractor> repositoryProvider;

  /**
   * Yields the ChangeUsernameInteractor, passed last to the constructor.
   */
  private final Provider<ChangeUsernameInteractor> stateProvider;

  /**
   * Has the same type as useCaseProvider but is used only for the post-construction injection
   * step.
   */
  private final Provider<RuntimeDataProvider> validatorProvider;

  public ChangeUsernameFactory(Provider<RuntimeDataProvider> useCaseProvider,
      Provider<LoginInteractor> repositoryProvider,
      Provider<ChangeUsernameInteractor> stateProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ChangeUsernamePresenter get() {
    // The presenter must exist before RuntimeMembersInjector can set a member on it, so this
    // ordering cannot be swapped.
    ChangeUsernamePresenter instance = proxyProvide(useCaseProvider.get(), repositoryProvider.get(), stateProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, validatorProvider.get());
    return instance;
  }

  public static ChangeUsernameFactory create(Provider<RuntimeDataProvider> useCaseProvider,
      Provider<LoginInteractor> repositoryProvider,
      Provider<ChangeUsernameInteractor> stateProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    return new ChangeUsernameFactory(useCaseProvider, repositoryProvider, stateProvider, validatorProvider);
  }

  /**
   * Constructor step only, with no runtime-provider injection. Callers using it directly must
   * inject that member themselves if the presenter needs it.
   */
  public static ChangeUsernamePresenter proxyProvide(RuntimeDataProvider useCaseInteractor,
      LoginInteractor repositoryInteractor, ChangeUsernameInteractor stateInteractor) {
    return new ChangeUsernamePresenter(useCaseInteractor, repositoryInteractor, stateInteractor);
  }
}
