/*
 * Supplies the SharedPreferences that AppModule.provideSharedPreferences opens from a Context.
 * get() pulls a Context from its provider each time and passes it to the static method. That
 * method turns a null module result into an exception, and the factory itself caches nothing.
 */
package ge.lb.mobilebank.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module yields null, so a returned SharedPreferences is
   * never null.
   */
  public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
  }
}
