package encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the encoders library's field descriptor, as proto.encoding uses it: the
 * annotations that configure a field, keyed by annotation type (the name is not read).
 */
public final class FieldDescriptor {
    public final Map<Class<? extends Annotation>, Annotation> properties;

    private FieldDescriptor(Map<Class<? extends Annotation>, Annotation> properties) {
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder();
    }

    public static final class Builder {
        private final Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();

        public Builder withProperty(Annotation property) {
            properties.put(property.annotationType(), property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(Collections.unmodifiableMap(new HashMap<>(properties)));
        }
    }
}
