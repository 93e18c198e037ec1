package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * POJO za filtriranje posameznega kataloga po pogojih, s strani uporabnika,
 * strežniški podatkovni vmesnik za Json katalog.
 * Glej: CatalogPartner, CatalogIdent:
 *
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogFilter {

    // Glej: CatalogFilterCondition tabelo s pogoji
    @JsonProperty("Conditions")
    private List<CatalogFilterCondition> conditions;

    /**
     * The default is an empty list, so a filter with no conditions writes "Conditions" as []
     * rather than null.
     */
    public CatalogFilter() {
        this.conditions = Collections.emptyList();
    }

    /**
     * The list is stored as given, not copied; a null list is written as null.
     */
    public CatalogFilter(List<CatalogFilterCondition> conditions) {
        this.conditions = conditions;
    }

    /**
     * Jackson uses the field, not these accessors, because getter and setter detection is off.
     */
    public List<CatalogFilterCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<CatalogFilterCondition> conditions) {
        this.conditions = conditions;
    }
}
