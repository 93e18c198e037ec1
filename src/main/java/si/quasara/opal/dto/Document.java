package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Osnovni POJO dokumenta za Json rutine prenosa dokumentov.
 * Glej: DocumentFA:
 *
 */
public abstract class Document {

    // Identifikator dokumenta v sistemu, ki ga generira
    @JsonProperty("SenderId")
    private String senderId;

    /**
     * senderId is set once, has no setter, and is sent under "SenderId".
     */
    public Document(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

}
