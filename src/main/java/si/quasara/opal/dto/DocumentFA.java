package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za sprejemno rutino zapisa v obliki Json v
 * strežniški podatkovni vmesnik za prenos izdanih/prejetih faktur.
 * Glej: DocumentFARequest:
 *
 */
public class DocumentFA extends Document {

    // Tekstovna vsebina dokumenta
    @JsonProperty("Data")
    private String data;

    /**
     * Data is sent as one string under "Data"; there is no getter.
     */
    public DocumentFA(String senderId, String data) {
        super(senderId);
        this.data = data;
    }
}
