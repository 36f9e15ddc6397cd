/*
 * A store state is either no store or a VelraLix store identified by its mapPatternId.
 */
package app.result

sealed interface StoreState {
    object NoStore : StoreState

    data class VelraLixStore(
        @JvmField val mapPatternId: String
    ) : StoreState
}
