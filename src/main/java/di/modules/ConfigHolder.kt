package di.modules

import dagger.Module as ModuleContributorAnnotation

/**
 * Carries only ModuleContributorAnnotation, without dagger.hilt.e_2 like the others.
 */
@ModuleContributorAnnotation
class ConfigHolder
