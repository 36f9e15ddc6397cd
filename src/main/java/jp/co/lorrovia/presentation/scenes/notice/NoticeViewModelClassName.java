package jp.co.lorrovia.presentation.scenes.notice;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class NoticeViewModelClassName implements dagger.internal.h_2 {
    /**
     * The name is held as a plain string and must change if NoticeViewModel is moved or renamed.
     */
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel";
    }

    public static final class NoticeViewModelClassNameHolder {
        static {
            new NoticeViewModelClassName();
        }
    }
}
