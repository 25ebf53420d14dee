package app.feature.state;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;
import e.b.Factory;

/**
 * Builds LanguagePresenter, which receives a RuntimeDataProvider both through its constructor and
 * by field injection from a second provider.
 */
public final class ConfigFactory implements Factory<LanguagePresenter> {
    private final h.a.Provider<LocalDataProvider> contextSource;

    /**
     * enabledSource and debugSource share the type Provider<Boolean>, so only their position tells
     * them apart; swapping them compiles silently.
     */
    private final h.a.Provider<Boolean> enabledSource;

    private final h.a.Provider<Boolean> debugSource;

    private final h.a.Provider<RuntimeDataProvider> runtimeSource;

    private final h.a.Provider<RuntimeDataProvider> listenerSource;

    public ConfigFactory(h.a.Provider<LocalDataProvider> contextProvider, h.a.Provider<Boolean> enabledProvider, h.a.Provider<Boolean> debugProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider, h.a.Provider<RuntimeDataProvider> listenerProvider) {
        contextSource = contextProvider;
        enabledSource = enabledProvider;
        debugSource = debugProvider;
        runtimeSource = runtimeProvider;
        listenerSource = listenerProvider;
    }

    public static ConfigFactory create(h.a.Provider<LocalDataProvider> contextProvider, h.a.Provider<Boolean> enabledProvider, h.a.Provider<Boolean> debugProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider, h.a.Provider<RuntimeDataProvider> listenerProvider) {
        return new ConfigFactory(contextProvider, enabledProvider, debugProvider, runtimeProvider, listenerProvider);
    }

    /**
     * The Boolean providers unbox here, so a null from either throws NullPointerException.
     */
    public static LanguagePresenter newInstance(LocalDataProvider localDataProvider, boolean enabled, boolean debug, RuntimeDataProvider runtimeDataProvider) {
        return new LanguagePresenter(localDataProvider, enabled, debug, runtimeDataProvider);
    }

    @Override
    public LanguagePresenter get() {
        // runtimeSource feeds the constructor argument.
        LanguagePresenter instance = newInstance(contextSource.get(), enabledSource.get(), debugSource.get(), runtimeSource.get());
        // listenerSource feeds the field; the two providers may yield different instances.
        RuntimeMembersInjector.injectRuntimeProvider(instance, listenerSource.get());
        return instance;
    }

}
