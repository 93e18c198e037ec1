package si.quasara.opal;

import java.util.Date;

/**
 * Dostopni žeton Opal streznika s casom zapadlosti.
 * Glej: OpalClient, OpalTokenAuthentication.
 *
 */
class OpalToken {

    // Vrednost zetona za glavo Authorization
    private final String token;

    // Cas zapadlosti zetona
    private final Date expiration;

    public OpalToken(String token, Date expiration) {
        this.token = token;
        this.expiration = expiration;
    }

    public String getToken() {
        return token;
    }

    /**
     * @return true, ko je cas zapadlosti dosezen.
     */
    public boolean isExpired() {
        return !new Date().before(expiration);
    }
}
