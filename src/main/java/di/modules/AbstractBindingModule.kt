/*
 * Abstract Hilt module for SingletonComponent; it currently declares nothing.
 */
package di.modules

import dagger.Module

@Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class AbstractBindingModule
