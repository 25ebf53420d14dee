/*
 * Supplies a String to Dagger by calling AppModule.buildUserAgent with a LocalDataProvider and a
 * Context taken from their providers. Nothing is cached in this class, so every get call fetches
 * both dependencies again and rebuilds the value. A null result from the module fails at once with
 * a NullPointerException rather than reaching the dependent.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import app.data.local.LocalDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentStringFactory implements Factory<String> {
  private final AppModule appComponent;

  private final Provider<LocalDataProvider> storageProvider;

  private final Provider<Context> contextProvider;

  public ComponentStringFactory(AppModule appComponent,
      Provider<LocalDataProvider> storageProvider, Provider<Context> contextProvider) {
    this.appComponent = appComponent;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static ComponentStringFactory create(AppModule appComponent,
      Provider<LocalDataProvider> storageProvider, Provider<Context> contextProvider) {
    return new ComponentStringFactory(appComponent, storageProvider, contextProvider);
  }

  /**
   * Usable without a factory object when the module and both dependencies are already in hand; get
   * delegates here.
   */
  public static String provideString(AppModule instance, LocalDataProvider storage,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.buildUserAgent(storage, context));
  }

  @Override
  public String get() {
    return provideString(appComponent, storageProvider.get(), contextProvider.get());
  }
}
