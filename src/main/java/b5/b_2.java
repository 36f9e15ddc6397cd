package b5;

/**
 * Marks a component implementation. Extends Hilt's GeneratedComponent so the library's own
 * EntryPoints accepts these components too.
 */
public interface b_2 extends dagger.hilt.internal.GeneratedComponent {}
