package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO posameznega pogoja filtra kataloga: polje, operator in vrednost.
 * Glej: CatalogFilter.
 *
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogFilterCondition {

    // Ime polja v katalogu
    @JsonProperty("Field")
    private String field;

    // Operator primerjave, npr. Equal, NotEqual
    @JsonProperty("Operator")
    private String operator;

    // Vrednost za primerjavo
    @JsonProperty("Value")
    private String value;

    public CatalogFilterCondition(String field, String operator, String value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
