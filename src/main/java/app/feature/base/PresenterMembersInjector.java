/*
 * Sets the presenter field of a BaseFragment through one static method. Its generic T must match
 * the fragment's presenter type, so a mismatched presenter fails to compile.
 */
package app.feature.base;

import dagger.MembersInjector;

public final class PresenterMembersInjector<T extends BasePresenter<? extends BaseView>> implements MembersInjector<BaseFragment<T>> {
    @Override
    public void injectMembers(BaseFragment<T> instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public PresenterMembersInjector() {}

    public static <T extends BasePresenter<? extends BaseView>> void injectPresenter(BaseFragment<T> baseFragment, T presenter) {
        baseFragment.presenter = presenter;
    }

}
