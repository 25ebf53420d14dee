/*
 * Supplies a Bundle by passing the ActivityDownloadStatement from the provider to
 * StatementDownloadArguments.getActivityExtras, fetching the activity again on each get().
 */
package ge.lb.mobilebank.presentation.main.statement_download;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link Bundle}.
 */
public final class StatementDownloadBundleFactory implements Factory<Bundle> {
  private final StatementDownloadArguments module;

  private final Provider<ActivityDownloadStatement> activityProvider;

  public StatementDownloadBundleFactory(StatementDownloadArguments module,
      Provider<ActivityDownloadStatement> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static StatementDownloadBundleFactory create(StatementDownloadArguments module,
      Provider<ActivityDownloadStatement> activityProvider) {
    return new StatementDownloadBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(StatementDownloadArguments module,
      ActivityDownloadStatement activity) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so every consumer
    // of this binding receives a non-null Bundle.
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }
}
