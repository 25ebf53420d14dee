package ge.lb.mobilebank.app;

import android.content.Context;

import app.data.local.LocalDataProvider;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the String that AppModule.buildUserAgent produces. It needs local storage and an
 * Android Context, and both are read from their providers only when get() runs.
 */
public final class ComponentStringFactory implements c_2<String> {
  private final AppModule appComponent;

  private final a<LocalDataProvider> storageProvider;

  private final a<Context> contextProvider;

  /**
   * Keeps the providers rather than their values, so nothing is resolved until the string is
   * requested.
   */
  public ComponentStringFactory(AppModule appComponent,
      a<LocalDataProvider> storageProvider, a<Context> contextProvider) {
    this.appComponent = appComponent;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static ComponentStringFactory create(AppModule appComponent,
      a<LocalDataProvider> storageProvider, a<Context> contextProvider) {
    return new ComponentStringFactory(appComponent, storageProvider, contextProvider);
  }

  /**
   * Static entry point that builds the string straight from the given storage and context. It
   * gives the same result as get() without needing a factory instance.
   */
  public static String provideString(AppModule instance, LocalDataProvider storage,
      Context context) {
    return e_2.e(instance.buildUserAgent(storage, context));
  }

  @Override
  public String get() {
    // The storage provider is read before the context provider, matching the parameter order of
    // buildUserAgent.
    return provideString(appComponent, storageProvider.get(), contextProvider.get());
  }
}
