package dagger.hilt.android.internal.managers;

import android.app.Application;
import android.app.Service;

/**
 * Holds the component of a service, built from the application component on first use.
 */
public final class l_2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private final Service service;
  private Object component;

  public l_2(Service service) {
    this.service = service;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      Application application = service.getApplication();
      dagger.hilt.internal.Preconditions.checkState(application instanceof dagger.hilt.internal.GeneratedComponentManager,
          "Hilt service must be attached to an @HiltAndroidApp Application. Found: "
              + (application == null ? null : application.getClass()));
      component = ((a_2) ((dagger.hilt.internal.GeneratedComponentManager<?>) application).generatedComponent()).a(service);
    }
    return component;
  }

  /**
   * Implemented by the application component: builds the component of a service.
   */
  public interface a_2 {
    Object a(Service service);
  }
}
