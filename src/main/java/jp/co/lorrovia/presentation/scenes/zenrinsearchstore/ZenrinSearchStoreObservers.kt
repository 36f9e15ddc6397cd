package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo

/*
 * Callbacks for the fragment's ValueObservers. Each takes the LiveData value untyped and hands a
 * non-null value on to the screen's function for it; null values are ignored.
 */

/** An error shows the error dialog. */
internal class OnErrorChanged(private val fragment: ZenrinSearchStoreFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? Throwable)?.let(HandleExceptionFunctionReference(fragment))
    }
}

/** The search page's HTML is loaded into the web view. */
internal class OnSearchUrlChanged(private val fragment: ZenrinSearchStoreFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? String)?.let(LoadHtmlFunction(fragment))
    }
}

/** A resolved store is returned to the caller screen. */
internal class OnStoreInfoChanged(private val fragment: ZenrinSearchStoreFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? StoreInfo)?.let(StoreSelectedFunction(fragment))
    }
}

/** The ui model is bound to the layout. */
internal class OnUiModelChanged(private val fragment: ZenrinSearchStoreFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? ZenrinSearchStoreUiModel)?.let(BindUiModelFunction(fragment))
    }
}
