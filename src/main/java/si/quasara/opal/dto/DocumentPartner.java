package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za zapis pripadajoče šifre uporabnika za določen dokument.
 * Glej: DocumentBK.
 *
 */
public class DocumentPartner {

    // Šifra uporabnika
    @JsonProperty("Code")
    private String code;

    /**
     * The code is set once, has no setter, and is sent under "Code".
     */
    public DocumentPartner(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
