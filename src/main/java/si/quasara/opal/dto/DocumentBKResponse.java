package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO z odgovorom streznika, rezultati prenosa internih dobavnic.
 * Glej: DocumentBKResponseResult.
 *
 */
public class DocumentBKResponse {

    // Tabela rezultatov
    @JsonProperty("result")
    private DocumentBKResponseResult[] result;

    public DocumentBKResponseResult[] getResult() {
        return result;
    }

}
