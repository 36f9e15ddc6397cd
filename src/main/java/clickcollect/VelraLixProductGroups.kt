package clickcollect

/**
 * Pairs VelraLixOrder product group items with ClickListener recent group items; being a data
 * class, it compares by value.
 */
data class VelraLixProductGroups(
    val productGroupItems: List<VelraLixOrder>,
    val recentGroupItems: List<ClickListener>
)
