/*
 * Builds the body for the partner and ident catalog calls, which OpalClient sends as
 * {"Package":{"Filters":[...]}}. Each CatalogFilter in the list becomes one element of Filters.
 */
package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * POJO z vhodnimi strezniskimi podatki za kataloge.
 *
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogRequest {

    // Glej CatalogFilterPackage
    @JsonProperty("Package")
    private CatalogFilterPackage catalogFilterPackage;

    /**
     * Used for the unfiltered catalogs; the empty list makes the body {"Package":{"Filters":[]}}
     * rather than null filters.
     */
    public CatalogRequest() {
        catalogFilterPackage = new CatalogFilterPackage(
                Collections.emptyList()
        );
    }

    /**
     * The list is stored as passed, not copied, so changes made to it before serialization show up
     * in the request; a null list gives a null Filters value.
     */
    public CatalogRequest(List<CatalogFilter> filters) {
        this.catalogFilterPackage = new CatalogFilterPackage(filters);
    }

    /**
     * Krovni objekt za CatalogFilter tabelo filtrov.
     * Glej: CatalogFilter
     *
     */
    private class CatalogFilterPackage {

        // Filtri za obe vrsti sifrantov
        @JsonProperty("Filters")
        private List<CatalogFilter> filters;

        public CatalogFilterPackage(List<CatalogFilter> filters) {
            this.filters = filters;
        }
    }

}
