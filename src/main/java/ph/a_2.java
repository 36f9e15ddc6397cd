package ph;

/**
 * An entry point the application component implements. No caller in the tree asks it for
 * anything, so it declares no members.
 */
@b5.e_2
public interface a_2 {}
