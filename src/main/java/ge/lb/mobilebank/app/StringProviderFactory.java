/*
 * Supplies the String that AppModule.provideUnauthenticatedBaseUrl derives from a Context. get()
 * fetches a Context from its provider on every call and delegates to the static method, so no
 * value is cached.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public StringProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideString(module, contextProvider.get());
  }

  public static StringProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new StringProviderFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so this never hands back a null
   * string.
   */
  public static String provideString(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUnauthenticatedBaseUrl(context));
  }
}
