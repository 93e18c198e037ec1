/*
 * Declares a JAX-RS interface of POST operations for a remote service: a token call and calls that
 * fetch catalogs or send partners, internal delivery notes and invoices. Each method maps a
 * request DTO or form fields to one path and reads the reply as JSON.
 */
package si.quasara.opal.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import si.quasara.opal.dto.AuthenticationResponse;
import si.quasara.opal.dto.CatalogRequest;
import si.quasara.opal.dto.DocumentBKRequest;
import si.quasara.opal.dto.DocumentBKResponse;
import si.quasara.opal.dto.DocumentFARequest;
import si.quasara.opal.dto.IdentCatalogResponse;
import si.quasara.opal.dto.PartnerCatalogResponse;
import si.quasara.opal.dto.PartnerRequest;
import si.quasara.opal.dto.PartnerResponse;

/**
 * Method paths are appended to this prefix, so authentication resolves to /API/oppis/token.
 */
@Path("/API/oppis")
public interface OpalApi {
    /**
     * This is the only form-encoded operation; the credentials travel as the username and password
     * form fields rather than in a JSON body.
     */
    @POST
    @Path("/token")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    AuthenticationResponse authentication(
            @FormParam("username") String username,
            @FormParam("password") String password);

    /**
     * Partners and idents take the same CatalogRequest type, and only the path decides which
     * catalog comes back.
     */
    @POST
    @Path("/exe/getcatalog/partners")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    PartnerCatalogResponse getPartners(CatalogRequest catalogRequest);

    @POST
    @Path("/exe/getcatalog/idents")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    IdentCatalogResponse getIdents(CatalogRequest catalogRequest);

    @POST
    @Path("/exe/partners")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    PartnerResponse sendPartners(PartnerRequest partnerRequest);

    @POST
    @Path("/bk/createdocuments/internaldeliverynotes")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    DocumentBKResponse sendInternalDeliveryNotes(DocumentBKRequest documentRequest);

    /**
     * The reply is returned as the raw response String rather than mapped to a DTO.
     */
    @POST
    @Path("/fa/issuedinvoices")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    String sendIssuedInvoices(DocumentFARequest documentRequest);

    /**
     * This uses the same request type as issued invoices, and only the path differs.
     */
    @POST
    @Path("/fa/receivedinvoices")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    String sendReceivedInvoices(DocumentFARequest documentRequest);
}
