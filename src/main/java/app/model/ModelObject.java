package app.model;

/** A message model of the LINE SDK's messaging types (app/button/ButtonTypes). */
public interface ModelObject {
}
