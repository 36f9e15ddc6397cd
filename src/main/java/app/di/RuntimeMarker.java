package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ApplyButtonClickListener
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
