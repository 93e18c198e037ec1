package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO z odgovorom streznika, katalog uporabnikov (partners).
 * Glej: CatalogPartner.
 *
 */
public class PartnerCatalogResponse {

    // Tabela rezultatov
    @JsonProperty("result")
    private CatalogPartner[] result;

    public CatalogPartner[] getResult() {
        return result;
    }

}
