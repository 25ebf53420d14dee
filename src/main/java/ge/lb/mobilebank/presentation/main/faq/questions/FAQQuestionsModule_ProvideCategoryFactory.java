/*
 * Turns an argument Bundle into a FAQCategoryModel by delegating to FAQArgsReader.getCategory.
 * get() fetches the Bundle from its provider each time, so the category reflects whatever Bundle
 * that provider yields. One such Bundle comes from FAQQuestionsModule_ProvideBundleFactory, which
 * reads it from the activity.
 */
package ge.lb.mobilebank.presentation.main.faq.questions;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel;

public final class FAQQuestionsModule_ProvideCategoryFactory implements Factory<FAQCategoryModel> {
  private final FAQArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public FAQQuestionsModule_ProvideCategoryFactory(FAQArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static FAQQuestionsModule_ProvideCategoryFactory create(FAQArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new FAQQuestionsModule_ProvideCategoryFactory(module, bundleProvider);
  }

  public static FAQCategoryModel provideCategory(FAQArgsReader instance, Bundle bundle) {
    return instance.getCategory(bundle);
  }

  @Override
  public FAQCategoryModel get() {
    // No caching: each call reads the Bundle again.
    return provideCategory(module, bundleProvider.get());
  }
}
