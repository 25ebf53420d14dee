package ge.lb.mobilebank.presentation.main.settings.code_word.splash;

import e.b.c_2;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import h.a.a;

/**
 * The presenter is built with no arguments and its runtime provider is injected as a member
 * afterwards.
 */
public final class SplashPresenterFactory implements c_2<CodeWordSplashPresenter> {
  private final a<RuntimeDataProvider> presenterProvider;

  public SplashPresenterFactory(a<RuntimeDataProvider> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static SplashPresenterFactory create(
      a<RuntimeDataProvider> presenterProvider) {
    return new SplashPresenterFactory(presenterProvider);
  }

  public static CodeWordSplashPresenter newPresenter() {
    return new CodeWordSplashPresenter();
  }

  @Override
  public CodeWordSplashPresenter get() {
    CodeWordSplashPresenter result = newPresenter();
    // Injection runs after construction, so the constructor cannot use the runtime provider yet.
    RuntimeMembersInjector.injectRuntimeProvider(result, presenterProvider.get());
    return result;
  }
}
