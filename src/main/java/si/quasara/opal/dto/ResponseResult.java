package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Vzpostavitvena glava POJO-ja s splošnimi podatki o učinkovitosti
 * poslanega dokumenta, za vsakega tipa POJO-ja posebej.
 * Glej: DocumentBKResponseResult, PartnerResponseResult :
 *
 */
public abstract class ResponseResult {

    // Uspesnost prenosa
    @JsonProperty("result")
    private String result;

    // Identifikator dokumenta ki ga vsak sistem nastavi sam zase
    @JsonProperty("senderId")
    private String senderId;

    // Rezultati sporocil ob uspesnosti prenosa
    @JsonProperty("messages")
    private ResponseMessages messages;


    /**
     * result stays a plain string, so an unexpected value from the server does not fail the read.
     */
    public String getResult() {
        return result;
    }

    /**
     * Read from lowercase "senderId", while Document sends "SenderId".
     */
    public String getSenderId() {
        return senderId;
    }

    public ResponseMessages getMessages() {
        return messages;
    }

}
