/*
 * Supplies a TapAndPayClient made by the AppModule from a Context. get() takes a Context from the
 * provider and passes it to the static provide method, which rejects a null result from the
 * module. The constructor and create only store the module and provider, so nothing is resolved
 * until get() runs.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import com.google.android.gms.tapandpay.TapAndPayClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TapAndPayClient from AppModule.provideTapAndPayClient, using a Context.
 */
public final class ContextServiceFactory implements Factory<TapAndPayClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TapAndPayClient get() {
    // Nothing is cached here: each call asks the Context provider and the module again.
    return provideContextService(module, contextProvider.get());
  }

  public static ContextServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  /**
   * Can be called without a factory instance; checkNotNullFromProvides throws if the module
   * returns null, so null never escapes.
   */
  public static TapAndPayClient provideContextService(AppModule module, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideTapAndPayClient(contextProvider));
  }
}
