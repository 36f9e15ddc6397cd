package injection;

import entrypoint.EntryPointAnnotation;

import generated.GeneratedComponentAnnotation;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

/**
 * Entry point whose inject call supplies AppUpdateReceiver's dependencies.
 */
@GeneratedComponentAnnotation
@dagger.hilt.e_2
@EntryPointAnnotation
public interface AppUpdateReceiverComponent {
    void inject(AppUpdateReceiver broadcastReceiver);
}
