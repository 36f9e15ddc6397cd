package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Holds the component of an activity. The activity-retained component it hangs from lives in the
 * activity's ViewModelStore, so it survives configuration changes.
 */
public class a_2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  protected final Activity activity;
  private volatile Object component;
  private final Object lock = new Object();

  public a_2(Activity activity) {
    this.activity = activity;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected Object createComponent() {
    Application application = activity.getApplication();
    dagger.hilt.internal.Preconditions.checkState(application instanceof dagger.hilt.internal.GeneratedComponentManager,
        "Hilt Activity must be attached to an @HiltAndroidApp Application. "
            + (application == null
                ? "Did you try to access an injected field before super.onCreate()?"
                : "Found: " + application.getClass()));
    dagger.hilt.internal.Preconditions.checkState(activity instanceof ComponentActivity,
        "Hilt Activity must extend ComponentActivity. Found: " + activity.getClass());
    final Object applicationComponent = ((dagger.hilt.internal.GeneratedComponentManager<?>) application).generatedComponent();
    RetainedComponentHolder holder =
        new ViewModelProvider((ComponentActivity) activity, new ViewModelProvider.Factory() {
          @NonNull
          @Override
          @SuppressWarnings("unchecked")
          public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new RetainedComponentHolder(((i) applicationComponent).b());
          }
        }).get(RetainedComponentHolder.class);
    return ((a_3) holder.component).a(activity);
  }

  /**
   * Implemented by the activity-retained component: builds the component of an activity.
   */
  public interface a_3 {
    Object a(Activity activity);
  }

  /**
   * Keeps the activity-retained component across configuration changes.
   */
  public static final class RetainedComponentHolder extends ViewModel {
    final Object component;

    RetainedComponentHolder(Object component) {
      this.component = component;
    }

    @Override
    protected void onCleared() {
      if (component instanceof j_2) {
        ((j_2) component).b();
      }
    }
  }
}
