package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za posamezno porocilo (napako, opozorilo, informacijo) streznika.
 * Glej: ResponseMessages.
 *
 */
public class ResponseMessage {

    // Besedilo porocila
    @JsonProperty("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
