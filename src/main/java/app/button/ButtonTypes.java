package app.button;

import app.model.ModelEnum;
import app.model.ModelObject;

/** Base class of the action types. */
public abstract class ButtonTypes implements ModelObject {

  /** Enumeration of action types. */
  public enum ActionType implements ModelEnum {
    /**
     * Declaration order fixes ordinal() and values() order, so inserting a constant shifts the
     * ordinals of those after it.
     */
    POSTBACK,
    MESSAGE,
    URI,
    DATETIMEPICKER,
    CAMERA,
    CAMERAROLL,
    LOCATION;
  }
}
