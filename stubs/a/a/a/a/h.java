// Stand-in for the IM SDK's repackaged GsonBuilder (obfuscated name a.a.a.a.h): hands on to served
// gson's GsonBuilder.
package a.a.a.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

public final class h {
    private final GsonBuilder builder = new GsonBuilder();

    /** excludeFieldsWithoutExposeAnnotation, for the SDK's own @Expose (a.a.a.a.a.a_2) */
    public final h a() {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                // Presence alone decides here; Gson's own @Expose exclusion also honours serialize
                // and deserialize flags.
                return field.getAnnotation(a.a.a.a.a.a_2.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> type) {
                return false;
            }
        });
        return this;
    }

    /** create */
    public final f b() {
        return new f(builder.create());
    }
}
