package app.model;

/** A type constant of the LINE SDK's messaging models (ButtonTypes.ActionType). */
public interface ModelEnum {
}
