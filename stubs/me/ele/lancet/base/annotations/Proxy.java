// Stand-in for Lancet's @Proxy annotation (me.ele.lancet), which no registry serves: it only marks
// a hook method with the name of the method it replaces; the value may be left out.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Proxy {
    String value() default "";
}
