package di.modules

import dagger.Module as ModuleContributorAnnotation

/**
 * No members; any effect comes only from the two annotations.
 */
@ModuleContributorAnnotation
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class AbstractAppModule
