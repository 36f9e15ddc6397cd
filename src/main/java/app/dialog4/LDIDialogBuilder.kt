package app.dialog4

/**
 * Some dialogs spell the builder LDIDialogBuilder; it is [LdiDialogBuilder].
 */
typealias LDIDialogBuilder = LdiDialogBuilder
