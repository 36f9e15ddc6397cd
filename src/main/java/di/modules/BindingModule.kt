/*
 * Hilt module installed in SingletonComponent, with no provider methods.
 */
package di.modules

import dagger.Module

@Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
class BindingModule
