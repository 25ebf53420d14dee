/*
 * Gives IDPhoneTemplateEditActivity an AndroidInjector whose inject method takes that activity,
 * with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.IDPhoneTemplateEditActivity;

public interface IDPhoneTemplateEditSubcomponent extends AndroidInjector<IDPhoneTemplateEditActivity> {

    interface Builder extends AndroidInjector.Factory<IDPhoneTemplateEditActivity> {}
}
