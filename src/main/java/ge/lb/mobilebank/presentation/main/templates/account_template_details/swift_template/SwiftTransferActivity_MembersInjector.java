/*
 * Fills the injectable fields of a SwiftTransferActivity from three providers. The presenter and
 * the analytics instance go through the shared ScreenMembersInjector helpers, while the fragment
 * dispatcher is assigned straight to the activity's field. One injector can serve many activities,
 * because each injectMembers call pulls fresh values from the providers, and the providers decide
 * whether those values are shared.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import app.feature.base.ScreenMembersInjector;

import javax.inject.Provider;

public final class SwiftTransferActivity_MembersInjector implements MembersInjector<SwiftTransferActivity> {
  private final Provider<SwiftTransferPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public SwiftTransferActivity_MembersInjector(
      Provider<SwiftTransferPresenter> presenterProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SwiftTransferActivity> create(
      Provider<SwiftTransferPresenter> presenterProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new SwiftTransferActivity_MembersInjector(presenterProvider, analyticsProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SwiftTransferActivity instance) {
    ScreenMembersInjector.injectPresenter(instance, presenterProvider.get());
    ScreenMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Writes the field directly, so fragmentInjector must be visible within this package. Because
   * the method is static, an activity can be given a dispatcher without building this injector.
   */
  public static void injectFragmentInjector(SwiftTransferActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
