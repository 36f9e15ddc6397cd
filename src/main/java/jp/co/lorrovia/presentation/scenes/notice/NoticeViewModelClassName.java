/*
 * A Dagger Factory whose get returns NoticeViewModel's fully qualified class name as a string. Its
 * holder class creates an instance when it is initialized.
 */
package jp.co.lorrovia.presentation.scenes.notice;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NoticeViewModelClassName implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // A literal, so moving or renaming NoticeViewModel leaves this value stale.
        return "jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel";
    }

    public static final class NoticeViewModelClassNameHolder {
        static {
            // Runs once, at class initialization; the instance is not kept.
            new NoticeViewModelClassName();
        }
    }
}
