package di.modules

import dagger.Module

/**
 * Carries only @Module, without @InstallIn like the others.
 */
@Module
class ConfigHolder
