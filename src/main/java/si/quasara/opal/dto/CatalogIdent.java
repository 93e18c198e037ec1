package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za zapis posameznega sifranta (artikla) iz kataloga sifrantov,
 * strežniški podatkovni vmesnik za Json katalog.
 *
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogIdent {

    // Šifra artikla
    @JsonProperty("Code")
    private String code;

    // Naziv artikla
    @JsonProperty("Name")
    private String name;

    // DDV koda artikla
    @JsonProperty("VATCode")
    private VATCode vatCode;

    // Merska enota za porcioniranje
    @JsonProperty("ServingSize")
    private ServingSize servingSize;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public VATCode getVatCode() {
        return vatCode;
    }

    public ServingSize getServingSize() {
        return servingSize;
    }
}
