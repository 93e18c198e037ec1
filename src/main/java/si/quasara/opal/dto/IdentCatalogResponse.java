package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO z odgovorom streznika, katalog sifrantov (idents).
 * Glej: CatalogIdent.
 *
 */
public class IdentCatalogResponse {

    // Tabela rezultatov
    @JsonProperty("result")
    private CatalogIdent[] result;

    public CatalogIdent[] getResult() {
        return result;
    }

}
