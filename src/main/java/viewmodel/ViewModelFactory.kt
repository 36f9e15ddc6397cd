/*
 * Koin definition that builds a ViewModel by reflection: ConstructorResolver picks the first
 * constructor for Any::class and resolves its arguments from the scope. A null instance throws
 * UninitializedPropertyAccessException, and a result that is not a ViewModel fails the cast.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.util3.VarargsHolder
import org.koin.core.scope.Scope
import reflection.ConstructorResolver

public object ViewModelFactory : Function2<Scope, VarargsHolder, ViewModel> {

    override fun invoke(scope: Scope, params: VarargsHolder): ViewModel {
        val clazz = ConstructorResolver.firstConstructor(Any::class)
        val args = ConstructorResolver.arguments(clazz, scope)
        val instance = clazz.newInstance(*args)
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        return instance as ViewModel
    }
}
