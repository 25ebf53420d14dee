/*
 * Dagger factory that yields a Database by passing the Context from its provider to
 * AppModule.provideDatabase, building a new result through the module on every get() call.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.database.Database;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<Database> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /**
   * Static route that works without a factory instance; checkNotNull throws NullPointerException
   * when the module returns null, so the failure appears here instead of at a later consumer.
   */
  public static Database provideDatabase(AppModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.provideDatabase(appContext));
  }

  @Override
  public Database get() {
    return provideDatabase(module, contextProvider.get());
  }
}
