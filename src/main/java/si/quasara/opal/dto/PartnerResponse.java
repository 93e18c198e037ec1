package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO z odgovorom streznika, rezultati uvoza uporabnikov.
 * Glej: PartnerResponseResult.
 *
 */
public class PartnerResponse {

    // Tabela rezultatov
    @JsonProperty("result")
    private PartnerResponseResult[] result;

    public PartnerResponseResult[] getResult() {
        return result;
    }

}
