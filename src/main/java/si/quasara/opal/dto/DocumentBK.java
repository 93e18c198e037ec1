package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO glave interne dobavnice za Json prejemno rutino.
 * Glej: DocumentBKRequest, DocumentPartner.
 *
 */
public class DocumentBK extends Document {

    // Glej DocumentPartner
    @JsonProperty("Partner")
    private DocumentPartner partner;

    public DocumentBK(String senderId, DocumentPartner partner) {
        super(senderId);
        this.partner = partner;
    }
}
