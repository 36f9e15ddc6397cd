/*
 * Implements ComponentFactory by dispatching on a fixed integer to one of seven registrar static
 * methods, each given the same ComponentContainer. The index is set once in the constructor, and
 * the switch in create chooses the call on every invocation.
 */
package app.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/** Creates the component of the registrar selected by index. */
public final class RegistrarComponentFactory implements ComponentFactory {
  /**
   * Final, so the choice of registrar cannot change after construction; values 0 to 5 select an
   * explicit case.
   */
  public final int registrarIndex;

  public RegistrarComponentFactory(int registrarIndex) {
    this.registrarIndex = registrarIndex;
  }

  @Override
  public final Object create(ComponentContainer container) {
    switch (registrarIndex) {
      case 0:
        return AbtRegistrar.a(container);
      case 1:
        return TransportRegistrar.a(container);
      case 2:
        return FirebaseDynamicLinkRegistrar.a(container);
      case 3:
        return DefaultHeartBeatController.b(container);
      case 4:
        return FirebaseInstallationsRegistrar.a(container);
      case 5:
        return FirebaseMessagingRegistrar.a(container);
      // Any index other than 0 to 5, negatives included, lands here; for example both 6 and -1
      // call DefaultUserAgentPublisher.
      default:
        return DefaultUserAgentPublisher.a(container);
    }
  }
}
