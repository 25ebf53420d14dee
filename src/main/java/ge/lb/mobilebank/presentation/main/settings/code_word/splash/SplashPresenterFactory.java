/*
 * Creates a CodeWordSplashPresenter and then hands it a RuntimeDataProvider. get builds the
 * presenter with the no-argument newPresenter, then calls
 * RuntimeMembersInjector.injectRuntimeProvider with the provider's current value, so each call
 * yields a new presenter.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.splash;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<CodeWordSplashPresenter> {
  private final Provider<RuntimeDataProvider> presenterProvider;

  public SplashPresenterFactory(Provider<RuntimeDataProvider> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static SplashPresenterFactory create(
      Provider<RuntimeDataProvider> presenterProvider) {
    return new SplashPresenterFactory(presenterProvider);
  }

  public static CodeWordSplashPresenter newPresenter() {
    return new CodeWordSplashPresenter();
  }

  @Override
  public CodeWordSplashPresenter get() {
    // Construction comes first and the runtime provider is set on the finished instance, so
    // calling newPresenter alone skips the injectRuntimeProvider step.
    CodeWordSplashPresenter result = newPresenter();
    RuntimeMembersInjector.injectRuntimeProvider(result, presenterProvider.get());
    return result;
  }
}
