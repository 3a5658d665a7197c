// Stand-in for the IM SDK's repackaged Gson @Expose (obfuscated name a.a.a.a.a.a_2). Served Gson
// reads only its own @Expose, so a.a.a.a.h adds an exclusion strategy for this one.
package a.a.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
