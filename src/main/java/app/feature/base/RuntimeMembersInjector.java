/*
 * Writes a RuntimeDataProvider into a BasePresenter's runtimeProvider field. Every presenter
 * factory in this document calls injectRuntimeProvider right after construction and before
 * returning the instance.
 */
package app.feature.base;

import app.runtime.RuntimeDataProvider;
import dagger.MembersInjector;

public final class RuntimeMembersInjector<T extends BaseView> implements MembersInjector<BasePresenter<T>> {
    @Override
    public void injectMembers(BasePresenter<T> instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public RuntimeMembersInjector() {}

    public static <T extends BaseView> void injectRuntimeProvider(BasePresenter<T> basePresenter, RuntimeDataProvider runtimeDataProvider) {
        basePresenter.runtimeProvider = runtimeDataProvider;
    }

}
