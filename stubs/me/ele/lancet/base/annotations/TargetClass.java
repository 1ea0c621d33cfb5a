// Stand-in for Lancet's @TargetClass annotation (me.ele.lancet), which no registry serves: it only
// names the class whose calls a hook method replaces; the value may be left out.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface TargetClass {
    String value() default "";
}
