package si.quasara.opal;

import java.util.List;

import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;

import si.quasara.opal.dto.AuthenticationResponse;
import si.quasara.opal.dto.CatalogFilter;
import si.quasara.opal.dto.CatalogIdent;
import si.quasara.opal.dto.CatalogPartner;
import si.quasara.opal.dto.CatalogRequest;
import si.quasara.opal.dto.DocumentBKRequest;
import si.quasara.opal.dto.DocumentBKResponse;
import si.quasara.opal.dto.DocumentBKResponseResult;
import si.quasara.opal.dto.DocumentFARequest;
import si.quasara.opal.dto.IdentCatalogResponse;
import si.quasara.opal.dto.PartnerCatalogResponse;
import si.quasara.opal.dto.PartnerRequest;
import si.quasara.opal.dto.PartnerResponse;
import si.quasara.opal.dto.PartnerResponseResult;
import si.quasara.opal.service.OpalApi;

/**
 * Opal klient, nastavljen z uporabniskim imenom, geslom in
 * naslovom Opal streznika. Pridobi dostopni zeton in vzdrzuje vmesnik
 * do JAX-RS Json storitev servisa.
 *<p>
 * Vzdrzuje plastiko katalogov:
 * <ul>
 *   <li>getPartnerCatalog,
 *   <li>getIdentCatalog,
 * </ul>
 * in sprejemnih rutin:
 * <ul>
 *   <li>sendPartners,
 *   <li>sendInternalDeliveryNotes,
 *   <li>sendIssuedInvoices,
 *   <li>sendReceivedInvoices.
 * </ul>
 * Dostopni žeton se pridobi ob instanciranju in ponovno, ko je ta zapadel.
 *
 */
public class OpalClient {

    private String apiHostName;
    private String username;
    private String password;
    private OpalToken opalToken;
    private OpalApi opalApi;
    private ResteasyClient authenticatedClient;

    /**
     * Ustvari novega Opal klienta, ki je opremljen z dostopnim žetonom.
     *
     * @param apiHostName Naslov Opal streznika.
     * @param username Uporabnisko ime za avtentikacijo.
     * @param password Geslo za avtentikacijo.
     */
    public OpalClient(String apiHostName, String username, String password) {
        // The fields must be set before initOpalApi, which reads them. The constructor contacts
        // the server and throws a RuntimeException if no token is obtained.
        this.apiHostName = apiHostName;
        this.username = username;
        this.password = password;
        initOpalApi();
    }

    /**
     * @return Katalog Opal uporabnikov (partners) brez podanih filtrov.
     */
    public CatalogPartner[] getPartnerCatalog() {
        // This still sends a request, with an empty Filters list rather than no list.
        return getPartnerCatalog(new CatalogRequest());
    }

    /**
     * Katalog Opal uporabnikov (partners) filtriran po podanih filtrih.
     *
     * @param filters Tabela filtrov, ki predstavljajo pogoje, pri katerih
     *                se uporabnik vklucuje ali izkljucuje.
     * @return Tabelo objektov, ki predstavljajo sprejemljive Opal uporabnike (partners).
     */
    public CatalogPartner[] getPartnerCatalog(List<CatalogFilter> filters) {
        return getPartnerCatalog(new CatalogRequest(filters));
    }

    /**
     * Privatna rutina za naklic metode Json sprejmne storitve za katalog
     * Opal uporabnikov po prilozenem krovnem objektu filtrov.
     *
     * @param filterRequest Vhodni POJO za filtriranje vsebine.
     * @return  Izhodna tabela Opal uporabnikov (partners).
     */
    private CatalogPartner[] getPartnerCatalog(CatalogRequest filterRequest) {
        // Every call goes through getOpalApi, so an expired token is renewed before the request is
        // sent.
        PartnerCatalogResponse response = this.getOpalApi().getPartners(filterRequest);
        return response.getResult();
    }

    /**
     * @return Katalog Opal sifrantov (ident) brez podanih filtrov.
     */
    public CatalogIdent[] getIdentCatalog() {
        return getIdentCatalog(new CatalogRequest());
    }

    /**
     * Katalog Opal sifrantov (ident) filtriran po podanih filtrih.
     *
     * @param filters Tabela filtrov, ki predstavljajo pogoje, pri katerih
     *                se sifrant vklucuje ali izkljucuje.
     * @return Tabelo objektov, ki predstavljajo sprejemljive Opal sifrante (idents).
     */
    public CatalogIdent[] getIdentCatalog(List<CatalogFilter> filters) {
        return getIdentCatalog(new CatalogRequest(filters));
    }

    /**
     * Privatna rutina za naklic metode Json sprejmne storitve za katalog
     * vseh Opal sifrantov po prilozenem krovnem objektu filtrov.
     *
     * @param filterRequest Vhodni POJO za filtriranje vsebine.
     * @return  Izhodna tabela Opal sifrantov (idents).
     */
    private CatalogIdent[] getIdentCatalog(CatalogRequest filterRequest) {
        IdentCatalogResponse response = this.getOpalApi().getIdents(filterRequest);
        return response.getResult();
    }

    /**
     * Prijemna rutina za uvoz sifrantov uporabnikov (partners) v Opal shemo.
     *
     * @param partnerRequest Vhodni POJO  z vsebino uporabnikov.
     * @return  Izhodna tabela rezultatov uvoza uporabnikov.
     */
    public PartnerResponseResult[] sendPartners(PartnerRequest partnerRequest) {
        PartnerResponse response = getOpalApi().sendPartners(partnerRequest);
        return response.getResult();
    }

    /**
     * Prijemna rutina za uvoz glav interne dobavnice v Opal shemo.
     *
     * @param documentRequest Vhodni POJO z vsebino glave interne dobavnice.
     * @return  Izhodna tabela prenesenih internih dobavnic.
     */
    public DocumentBKResponseResult[] sendInternalDeliveryNotes(DocumentBKRequest documentRequest) {
        DocumentBKResponse response = getOpalApi().sendInternalDeliveryNotes(documentRequest);
        return response.getResult();
    }

    /**
     * Prijemna rutina za uvoz izdanih računov in/ali dobropisov v Opal shemo.
     *
     * @param documentRequest Vhodni POJO s podatki izdanih računov in/ali dobropisov.
     * @return  Odgovor streznika.
     */
    public String sendIssuedInvoices(DocumentFARequest documentRequest) {
        return getOpalApi().sendIssuedInvoices(documentRequest);
    }

    /**
     * Prijemna rutina za uvoz prejetih racunov in/ali dobropisov v Opal shemo.
     *
     * @param documentRequest Vhodni POJO s podatki prejetih racunov in/ali dobropisov.
     * @return  Odgovor streznika.
     */
    public String sendReceivedInvoices(DocumentFARequest documentRequest) {
        return getOpalApi().sendReceivedInvoices(documentRequest);
    }

    /**
     * @return Opal API strezniski objekt.
     */
    private OpalApi getOpalApi() {
        // Expiry is checked only here, before a call. On expiry both the token and the proxy are
        // rebuilt, because the proxy's filter holds the old token.
        if (opalToken.isExpired()) {
            this.initOpalApi();
        }
        return opalApi;
    }

    /**
     * Vzpostavi funkcije Opal streznika preko Api vmesnika.
     */
    private void initOpalApi() {
        // The token must exist before the authenticated client is built. The filter captures
        // opalToken when it is registered, so swapping these lines would attach the previous
        // token, or null on first use.
        this.getAccessToken();
        // The previous authenticated client, if any, is closed before it is replaced.
        if (authenticatedClient != null) {
            authenticatedClient.close();
        }
        authenticatedClient = getAuthenticatedClient();
        opalApi = authenticatedClient
                .target(this.apiHostName).proxy(OpalApi.class);
    }

    /**
     * @return Avtentificiran JAXRS Json klient.
     */
    private ResteasyClient getAuthenticatedClient() {
        // A new client is built on each init, since the registered filter keeps the token it was
        // given.
        ResteasyClient client = this.build();
        client.register(new OpalTokenAuthentication(opalToken));
        return client;
    }

    /**
     * @return JAXRS Json klient.
     */
    public ResteasyClient build() {
        // Registers CustomObjectMapperProvider so that unknown enum values read as their default
        // constant. Any exception from building, checked or not, is rethrown wrapped in a
        // RuntimeException.
        try {
            return (ResteasyClient) ResteasyClientBuilder.newBuilder()
                    .register(new CustomObjectMapperProvider()).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Zahteva dostopni žeton !
     */
    private void getAccessToken(){
        // This client has no token filter, as the token does not exist yet.
        ResteasyClient client = this.build();
        try {
            OpalApi opalApi = client
                    .target(this.apiHostName).proxy(OpalApi.class);

            AuthenticationResponse authResponse = opalApi.authentication(
                    this.username,
                    this.password
            );

            // Both values are needed: the token goes into the Authorization header and the
            // expiration drives isExpired. A null authResponse throws a NullPointerException here,
            // which the catch below wraps.
            if(authResponse.getToken() == null || authResponse.getExpiration() == null) {
                throw new RuntimeException("Napaka pri povezavi z Opal strežnikom.");
            }

            opalToken = new OpalToken(
                    authResponse.getToken(),
                    authResponse.getExpiration()
            );

        } catch (IllegalArgumentException | NullPointerException e) {
            // Only IllegalArgumentException and NullPointerException are wrapped. The
            // RuntimeException above and any other runtime exception pass through unchanged.
            throw new RuntimeException(e);
        } finally {
            // The temporary client is closed, so that its connections are released.
            client.close();
        }
    }

}
