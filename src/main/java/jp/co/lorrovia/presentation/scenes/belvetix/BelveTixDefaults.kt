package jp.co.lorrovia.presentation.scenes.belvetix

/**
 * The empty companion gives extension members a BelveTixDefaults-qualified name.
 */
class BelveTixDefaults {
    companion object
}
