/*
 * A Dagger Factory with qualifier and scope metadata; get never returns, since throw null always
 * raises a NullPointerException.
 */
package jp.co.lorrovia.presentation.scenes.notice;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NoticeDependencyFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
