package ph;

/**
 * An entry point the application component implements. No caller in the tree asks it for
 * anything, so it declares no members.
 */
@dagger.hilt.internal.GeneratedEntryPoint
public interface a_2 {}
