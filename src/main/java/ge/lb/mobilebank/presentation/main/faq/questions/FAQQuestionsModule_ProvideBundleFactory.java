/*
 * Produces the FAQ questions screen's argument Bundle by asking FAQArgsReader to read it from the
 * current FAQQuestionsActivity. The reader is fixed at construction, while the activity is fetched
 * from its provider on each get(). A Bundle is the input that
 * FAQQuestionsModule_ProvideCategoryFactory turns into a category.
 */
package ge.lb.mobilebank.presentation.main.faq.questions;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQQuestionsModule_ProvideBundleFactory implements Factory<Bundle> {
  private final FAQArgsReader module;

  private final Provider<FAQQuestionsActivity> activityProvider;

  public FAQQuestionsModule_ProvideBundleFactory(FAQArgsReader module,
      Provider<FAQQuestionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static FAQQuestionsModule_ProvideBundleFactory create(FAQArgsReader module,
      Provider<FAQQuestionsActivity> activityProvider) {
    return new FAQQuestionsModule_ProvideBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(FAQArgsReader instance, FAQQuestionsActivity activity) {
    return instance.getArguments(activity);
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
