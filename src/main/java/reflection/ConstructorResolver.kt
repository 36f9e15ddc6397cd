package reflection

import java.lang.reflect.Constructor
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

/**
 * Reflective construction for Koin definitions: picks a class's first public constructor and
 * resolves each of its parameter types from the scope.
 */
object ConstructorResolver {

    fun firstConstructor(kClass: KClass<*>): Constructor<*> =
        kClass.java.constructors.firstOrNull()
            ?: error("No constructor found for class '${kClass.java.name}'")

    fun arguments(constructor: Constructor<*>, scope: Scope): Array<Any> =
        Array(constructor.parameterTypes.size) { scope.get<Any>(constructor.parameterTypes[it].kotlin) }
}
