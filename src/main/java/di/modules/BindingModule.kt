package di.modules

import dagger.Module as ModuleContributorAnnotation

/**
 * Empty body, so this class declares nothing beyond its annotations.
 */
@ModuleContributorAnnotation
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
class BindingModule
