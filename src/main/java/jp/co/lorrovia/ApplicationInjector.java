package jp.co.lorrovia;

/**
 * Injects the members of the application instance.
 */
@dagger.hilt.e_2
@z4.a_2
@b5.e_2
public interface ApplicationInjector {

    /**
     * Called from BaseApplication.onCreate, at most once per instance, before super.onCreate.
     */
    void injectApplication(AndroidApplication application);
}
