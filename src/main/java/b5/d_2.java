package b5;

/**
 * Holds a component: the application, an activity or a fragment. p() returns the component, built
 * once. Extends Hilt's GeneratedComponentManager, whose generatedComponent() returns the same object.
 */
public interface d_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {

  Object p();

  @Override
  default Object generatedComponent() {
    return p();
  }
}
