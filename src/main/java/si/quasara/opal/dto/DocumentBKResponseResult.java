package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za podatke o uspesnosti prenosa ene interne dobavnice,
 * strežniški podatkovni vmesnik glave.
 * Glej: DocumentBKResponse:
 *
 */
public class DocumentBKResponseResult extends ResponseResult {

    // Kljuc dobavnice iz šifranta dokumentov
    @JsonProperty("documentNumber")
    private String documentNumber;

    /**
     * Kept as text; nothing checks it against the length of attachments.
     */
    @JsonProperty("numAttachments")
    private String numAttachments;

    // Glej DocumentAttachment:
    @JsonProperty("attachments")
    private DocumentAttachment[] attachments;

    /**
     * This class has no ignoreUnknown, so with the mapper's defaults an unexpected key in the
     * response makes reading fail.
     */
    public String getDocumentNumber() {
        return documentNumber;
    }

    public DocumentAttachment[] getAttachments() {
        return attachments;
    }

    public String getNumAttachments() {
        return numAttachments;
    }
}
