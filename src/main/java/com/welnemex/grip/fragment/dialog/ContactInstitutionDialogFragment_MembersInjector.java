/*
 * Fills the bus field of a ContactInstitutionDialogFragment under Dagger's MembersInjector
 * contract. injectMembers takes a value from the provider on each call and hands it to injectBus.
 * injectBus writes the package-visible field and can also be called on its own with a bus the
 * caller already has.
 */
package com.welnemex.grip.fragment.dialog;

import com.welnemex.android.utils.GripBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInstitutionDialogFragment_MembersInjector implements MembersInjector<ContactInstitutionDialogFragment> {
  private final Provider<GripBus> busProvider;

  public ContactInstitutionDialogFragment_MembersInjector(Provider<GripBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<ContactInstitutionDialogFragment> create(
      Provider<GripBus> busProvider) {
    return new ContactInstitutionDialogFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(ContactInstitutionDialogFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(ContactInstitutionDialogFragment instance, GripBus bus) {
    instance.bus = bus;
  }
}
