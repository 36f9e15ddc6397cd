/*
 * Declares a Hilt component through @DefineComponent with @Singleton scope, and the interface has
 * no methods.
 */
package app.hilt;

import javax.inject.Singleton;

@dagger.hilt.DefineComponent
@Singleton
public interface HiltEntryPoint {
}
