package si.quasara.opal;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

/**
 * Filter Opal RestEasy Json klienta, ki zahtevam doda pridobljen žeton.
 *
 */
class OpalTokenAuthentication implements ClientRequestFilter {

    /**
     * The token is fixed at construction, so a renewed token needs a new filter.
     */
    private final OpalToken opalToken;

    public OpalTokenAuthentication(OpalToken token) {
        this.opalToken = token;
    }

    /**
     * putSingle replaces any Authorization header already on the request, so only this token is
     * sent.
     */
    @Override
    public void filter(ClientRequestContext requestContext) throws IOException {
        // Add the Bearer token to the Authorization header
        requestContext.getHeaders().putSingle(
                "Authorization",
                "Bearer " + opalToken.getToken()
        );
    }

}
