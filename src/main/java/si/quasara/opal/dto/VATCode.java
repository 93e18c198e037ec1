package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Enumerator DDV kod za izdane/prejete dokumente, strežniški podatkovni vmesnik Json.
 *
 */
public enum VATCode {

    @JsonProperty("POSN") POSN,
    @JsonProperty("PZNI") PZNI,

    // V Json obliki se zapise kot "POPS"
    @JsonProperty("POPS") TISK,

    @JsonProperty("POPR") POPR,

    /**
     * Through CustomObjectMapperProvider's mapper, any unlisted string reads as UNKNOWN.
     */
    @JsonEnumDefaultValue UNKNOWN
}
