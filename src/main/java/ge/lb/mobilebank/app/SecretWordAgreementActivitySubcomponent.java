/*
 * Dagger-Android injector that fills the injected members of a SecretWordAgreementActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementActivity;

public interface SecretWordAgreementActivitySubcomponent
    extends AndroidInjector<SecretWordAgreementActivity> {
  interface Factory extends AndroidInjector.Factory<SecretWordAgreementActivity> {
  }
}
