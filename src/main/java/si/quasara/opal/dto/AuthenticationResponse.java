package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * POJO z odgovorom streznika na zahtevo za dostopni žeton.
 * Glej: OpalClient.
 *
 */
public class AuthenticationResponse {

    // Dostopni žeton
    @JsonProperty("token")
    private String token;

    // Cas zapadlosti žetona
    @JsonProperty("expiration")
    private Date expiration;

    public String getToken() {
        return token;
    }

    public Date getExpiration() {
        return expiration;
    }

}
