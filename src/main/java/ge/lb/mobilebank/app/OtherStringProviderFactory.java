/*
 * Supplies the String that AppModule.provideUnsafeBaseUrl derives from a Context. get() fetches a
 * Context from its provider on every call and delegates to the static method, so no value is
 * cached.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherStringProviderFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public OtherStringProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideOtherString(module, contextProvider.get());
  }

  public static OtherStringProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new OtherStringProviderFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so callers of this factory never
   * receive a null string.
   */
  public static String provideOtherString(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUnsafeBaseUrl(context));
  }
}
