/*
 * Supplies the BuildLevelInstitutionProvider declared by InstitutionModule through Dagger's
 * Factory interface. get forwards to the static buildLevelInstitutionProvider, which calls the
 * module method and rejects a null result.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionModule_BuildLevelInstitutionProviderFactory implements Factory<BuildLevelInstitutionProvider> {
  private final InstitutionModule module;

  public InstitutionModule_BuildLevelInstitutionProviderFactory(InstitutionModule module) {
    this.module = module;
  }

  @Override
  public BuildLevelInstitutionProvider get() {
    return buildLevelInstitutionProvider(module);
  }

  public static InstitutionModule_BuildLevelInstitutionProviderFactory create(
      InstitutionModule module) {
    return new InstitutionModule_BuildLevelInstitutionProviderFactory(module);
  }

  public static BuildLevelInstitutionProvider buildLevelInstitutionProvider(
      InstitutionModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // which stops a null from reaching any injection site.
    return Preconditions.checkNotNullFromProvides(instance.buildLevelInstitutionProvider());
  }
}
