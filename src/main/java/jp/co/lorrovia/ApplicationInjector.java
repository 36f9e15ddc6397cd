package jp.co.lorrovia;

/**
 * Injects the members of the application instance.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AndroidApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ApplicationInjector {

    /**
     * Called from BaseApplication.onCreate, at most once per instance, before super.onCreate.
     */
    void injectApplication(AndroidApplication application);
}
