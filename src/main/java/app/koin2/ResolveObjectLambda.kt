/*
 * Resolves an Any instance from KoinHolder's application-wide Koin each time it is invoked.
 */
package app.koin2

class ResolveObjectLambda protected constructor() : () -> Any {
    override fun invoke(): Any {
        return getKoin2(null)
            .get<Any>(Any::class, null, null)
    }
}
