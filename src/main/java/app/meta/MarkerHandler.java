package app.meta;

import java.lang.annotation.Annotation;

/** The handler type that a marker annotation nests for itself. */
public interface MarkerHandler<A extends Annotation> {}
