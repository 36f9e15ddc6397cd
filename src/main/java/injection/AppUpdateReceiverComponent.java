package injection;

import entrypoint.EntryPointAnnotation;

import generated.GeneratedComponentAnnotation;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

/**
 * Entry point whose inject call supplies AppUpdateReceiver's dependencies.
 */
@GeneratedComponentAnnotation
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@EntryPointAnnotation
public interface AppUpdateReceiverComponent {
    void inject(AppUpdateReceiver broadcastReceiver);
}
