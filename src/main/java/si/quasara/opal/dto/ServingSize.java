package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enumerator vrednosti tipa merske enote, ki se uporabi za porcioniranje posameznega
 * artikla, strežniški podatkovni vmesnik Json.
 *
 */
public enum ServingSize {

    // Osnovna merska enota
    OSNOVNA_MERSKA_ENOTA("0"),

    // Merica za vino
    MERICA_ZA_VINO("1"),

    // Merica za žgano pijačo
    MERICA_ZA_ZGANO_PIJACO("2");

    private String code;

    @JsonCreator
    ServingSize(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return code;
    }
}
