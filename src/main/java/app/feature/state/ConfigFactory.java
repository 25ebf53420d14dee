/*
 * Builds LanguagePresenter from local data, two Boolean flags and a RuntimeDataProvider, then
 * writes a RuntimeDataProvider into the presenter's runtimeProvider field. runtimeSource feeds the
 * constructor and listenerSource feeds the field. They are separate providers, so the presenter
 * may end up holding the same object twice or two different ones.
 */
package app.feature.state;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<LanguagePresenter> {
    private final javax.inject.Provider<LocalDataProvider> contextSource;

    /**
     * enabledSource and debugSource are both Provider<Boolean>, so only their position in get
     * decides which flag reaches which constructor parameter.
     */
    private final javax.inject.Provider<Boolean> enabledSource;

    private final javax.inject.Provider<Boolean> debugSource;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    private final javax.inject.Provider<RuntimeDataProvider> listenerSource;

    public ConfigFactory(javax.inject.Provider<LocalDataProvider> contextProvider, javax.inject.Provider<Boolean> enabledProvider, javax.inject.Provider<Boolean> debugProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider, javax.inject.Provider<RuntimeDataProvider> listenerProvider) {
        contextSource = contextProvider;
        enabledSource = enabledProvider;
        debugSource = debugProvider;
        runtimeSource = runtimeProvider;
        listenerSource = listenerProvider;
    }

    public static ConfigFactory create(javax.inject.Provider<LocalDataProvider> contextProvider, javax.inject.Provider<Boolean> enabledProvider, javax.inject.Provider<Boolean> debugProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider, javax.inject.Provider<RuntimeDataProvider> listenerProvider) {
        return new ConfigFactory(contextProvider, enabledProvider, debugProvider, runtimeProvider, listenerProvider);
    }

    public static LanguagePresenter newInstance(LocalDataProvider localDataProvider, boolean enabled, boolean debug, RuntimeDataProvider runtimeDataProvider) {
        return new LanguagePresenter(localDataProvider, enabled, debug, runtimeDataProvider);
    }

    @Override
    public LanguagePresenter get() {
        // Both Booleans are unboxed to boolean here, so a provider that returns null throws
        // NullPointerException before any presenter is built.
        LanguagePresenter instance = newInstance(contextSource.get(), enabledSource.get(), debugSource.get(), runtimeSource.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, listenerSource.get());
        return instance;
    }

}
