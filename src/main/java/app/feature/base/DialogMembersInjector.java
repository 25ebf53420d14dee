/*
 * Static helpers that write the analytics and presenter fields of a BaseDialogFragment.
 * injectMembers throws, so callers invoke each static setter they need on their own.
 */
package app.feature.base;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

public final class DialogMembersInjector<T extends BasePresenter<? extends BaseView>> implements MembersInjector<BaseDialogFragment<T>> {
    @Override
    public void injectMembers(BaseDialogFragment<T> instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public DialogMembersInjector() {}

    public static <T extends BasePresenter<? extends BaseView>> void injectAnalytics(BaseDialogFragment<T> baseDialogFragment, FirebaseAnalytics firebaseAnalytics) {
        baseDialogFragment.analytics = firebaseAnalytics;
    }

    /**
     * The generic bound ties the presenter argument to the fragment's own T, so passing a
     * presenter of another type is rejected at compile time.
     */
    public static <T extends BasePresenter<? extends BaseView>> void injectPresenter(BaseDialogFragment<T> baseDialogFragment, T presenter) {
        baseDialogFragment.presenter = presenter;
    }

}
