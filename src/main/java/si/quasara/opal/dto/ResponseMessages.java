package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za strežniški vmesnik s tabelo, ki vsebuje poročila (napake, opozorila, informacije)
 * o uspesnosti posiljk faktur, in notranjih dobavnic, z vidika sistema, ki vzdrzuje
 * strežniški vmesnik.
 * Glej: DocumentBKResponseResult, DocumentFA:
 *
 */
public class ResponseMessages {

    // Tabela napak (errors)
    @JsonProperty("errors")
    private ResponseMessage[] errors;

    // Tabela opozoril (warnings)
    @JsonProperty("warnings")
    private ResponseMessage[] warnings;

    // Tabela informacij (infos)
    @JsonProperty("infos")
    private ResponseMessage[] infos;

    /**
     * Each array is null when its key is absent from the response. It is returned as is, not
     * copied, and errors, warnings and infos can each be null independently.
     */
    public ResponseMessage[] getErrors() {
        return errors;
    }

    public ResponseMessage[] getWarnings() {
        return warnings;
    }

    public ResponseMessage[] getInfos() {
        return infos;
    }

}
