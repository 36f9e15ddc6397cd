/*
 * Declares only an empty nested class; the interface itself has no members.
 */
package app.dialog2

interface DialogHolder {
    class DialogHolderPlaceholder
}
