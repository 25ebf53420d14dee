/*
 * Dagger-Android injector that fills the injected members of a SecretWordApproveActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivity;

public interface SecretWordApproveActivitySubcomponent
    extends AndroidInjector<SecretWordApproveActivity> {
  interface Factory extends AndroidInjector.Factory<SecretWordApproveActivity> {
  }
}
