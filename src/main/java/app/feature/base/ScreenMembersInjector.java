/*
 * Activity counterpart of the dialog injector: its static methods assign FirebaseAnalytics and the
 * presenter to a BaseActivity.
 */
package app.feature.base;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

public final class ScreenMembersInjector<T extends BasePresenter<? extends BaseView>> implements MembersInjector<BaseActivity<T>> {
    @Override
    public void injectMembers(BaseActivity<T> instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public ScreenMembersInjector() {}

    public static <T extends BasePresenter<? extends BaseView>> void injectAnalytics(BaseActivity<T> baseActivity, FirebaseAnalytics firebaseAnalytics) {
        baseActivity.analytics = firebaseAnalytics;
    }

    /**
     * A plain assignment that replaces any earlier presenter, so after two calls the activity
     * holds the second one.
     */
    public static <T extends BasePresenter<? extends BaseView>> void injectPresenter(BaseActivity<T> baseActivity, T presenter) {
        baseActivity.presenter = presenter;
    }

}
