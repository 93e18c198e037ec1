/*
 * Supplies the Jackson ObjectMapper that OpalClient.build registers on each RESTEasy client it
 * builds. One mapper is created in the constructor and handed out for every type, so all JSON
 * reading and writing through that client shares its settings.
 */
package si.quasara.opal;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

/**
 * <p>
 * Registrirani ObjectMapper je nastavljen tako, da pri nepredvideni
 * vrednosti uporabe anotacijo @JsonEnumDefaultValue, s katero oznacimo
 * dosegljive vrednosti.
 *
 */
@Provider
public class CustomObjectMapperProvider implements ContextResolver<ObjectMapper> {

    private final ObjectMapper objectMapper;

    public CustomObjectMapperProvider() {
        objectMapper = new ObjectMapper();
        objectMapper.getDeserializationConfig().with(new JacksonAnnotationIntrospector());
        objectMapper.getSerializationConfig().with(new JacksonAnnotationIntrospector());
        // With this on, an unknown JSON value for VATCode, say "XYZ", reads as VATCode.UNKNOWN,
        // the constant marked @JsonEnumDefaultValue.
        objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);
    }

    @Override
    public ObjectMapper getContext(Class<?> type) {
        return objectMapper;
    }
}
