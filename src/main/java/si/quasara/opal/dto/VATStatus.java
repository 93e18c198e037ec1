package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enumerator vrednosti statusa ddv, ki se uporabi Json strežniškem vmesniku.
 * Glej: CatalogPartner
 *
 */
public enum VATStatus {

    // DDV zavezanec
    DDV_ZAVEZANEC("D"),

    // NI DDV zavezanec
    NI_DDV_ZAVEZANEC("N"),

    // Fizicna oseba
    FIZICNA_OSEBA("F"),

    // Pavsalni zavezanec - kmet
    PAVSALNI_ZAVEZANEC_KMET("P"),

    // Mali davcni zavezanec
    MALI_DAVCNI_ZAVEZANEC("M"),

    // Konzularno predstavnistvo
    KONZULARNO_PREDSTAVNISTVO("A");

    private String code;

    @JsonCreator
    VATStatus(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return code;
    }
}
