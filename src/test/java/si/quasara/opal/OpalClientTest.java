/*
 * Runs OpalClient against a local OpalStubServer, with one operation checked per test. start opens
 * one shared server and one logged-in client, and stop closes them. Data sent by one test stays on
 * that shared server, so assertions that other tests could affect are loose (containsAll,
 * per-index results). expiredTokenIsRenewed starts its own server with a one-second token
 * lifetime.
 */
package si.quasara.opal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import si.quasara.opal.dto.CatalogFilter;
import si.quasara.opal.dto.CatalogFilterCondition;
import si.quasara.opal.dto.CatalogIdent;
import si.quasara.opal.dto.CatalogPartner;
import si.quasara.opal.dto.DocumentBK;
import si.quasara.opal.dto.DocumentBKRequest;
import si.quasara.opal.dto.DocumentBKResponseResult;
import si.quasara.opal.dto.DocumentFA;
import si.quasara.opal.dto.DocumentFARequest;
import si.quasara.opal.dto.DocumentPartner;
import si.quasara.opal.dto.Partner;
import si.quasara.opal.dto.PartnerRequest;
import si.quasara.opal.dto.PartnerResponseResult;
import si.quasara.opal.dto.ServingSize;
import si.quasara.opal.dto.VATCode;
import si.quasara.opal.stub.OpalStubServer;

/**
 * OpalClient proti nadomestnemu Opal strezniku iz stubs/, en test za vsako opravilo.
 */
class OpalClientTest {

    /**
     * Shared by every test; the client logs in once in start, so its token must outlive the whole
     * run.
     */
    private static OpalStubServer stub;
    private static OpalClient client;

    @BeforeAll
    static void start() throws IOException {
        // Port 0 lets the server choose a free port; 3600 is the token lifetime in seconds, far
        // longer than the test run.
        stub = new OpalStubServer(0, "opal", "secret", 3600);
        // The constructor already fetches a token, which is why a wrong password makes it throw
        // (see connectNeedsTheRightPassword).
        client = new OpalClient(host(stub), "opal", "secret");
    }

    @AfterAll
    static void stop() {
        stub.stop();
    }

    /**
     * Uses the actually bound port from getPort, since the server was started on port 0.
     */
    private static String host(OpalStubServer server) {
        return "http://127.0.0.1:" + server.getPort();
    }

    /**
     * Wraps one condition in one filter in a one-element list, e.g. ("VATStatus", "Equal", "D")
     * gives [CatalogFilter[Condition(VATStatus, Equal, D)]].
     */
    private static List<CatalogFilter> filter(String field, String operator, String value) {
        return List.of(new CatalogFilter(List.of(new CatalogFilterCondition(field, operator, value))));
    }

    /**
     * Keeps the server's order, so exact-list assertions also check order.
     */
    private static List<String> codes(CatalogPartner[] partners) {
        return Arrays.stream(partners).map(CatalogPartner::getCode).collect(Collectors.toList());
    }

    @Test
    void connectNeedsTheRightPassword() {
        assertNotNull(new OpalClient(host(stub), "opal", "secret"));
        assertThrows(RuntimeException.class, () -> new OpalClient(host(stub), "opal", "wrong"));
        // Zacasni klient za zeton se zapre, zato prijave ne puscajo odprtih povezav.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        // The cast needs a JVM whose OS bean implements UnixOperatingSystemMXBean.
        long open = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 20; i++) {
            new OpalClient(host(stub), "opal", "secret");
        }
        // Twenty logins may add fewer than ten descriptors; one leaked connection per login would
        // add at least twenty.
        assertTrue(os.getOpenFileDescriptorCount() - open < 10);
    }

    @Test
    void partnerCatalogWithoutAndWithFilter() {
        // containsAll instead of equality because sendPartnersStoresOnlyPartnersWithCode adds T100
        // to the shared catalog.
        assertTrue(codes(client.getPartnerCatalog()).containsAll(List.of("P001", "P002", "P003")));
        assertEquals(List.of("P001", "P003"), codes(client.getPartnerCatalog(filter("VATStatus", "Equal", "D"))));
    }

    @Test
    void identCatalogFilterAndCodes() {
        // toMap throws on a duplicate code, so this also checks that codes are unique; keys are
        // sorted below because the map has no order.
        Map<String, CatalogIdent> idents = Arrays.stream(client.getIdentCatalog(filter("NiZaBar", "NotEqual", "D")))
                .collect(Collectors.toMap(CatalogIdent::getCode, Function.identity()));
        assertEquals(List.of("I001", "I002", "I004"), idents.keySet().stream().sorted().collect(Collectors.toList()));
        assertEquals(VATCode.TISK, idents.get("I002").getVatCode());
        assertEquals(ServingSize.MERICA_ZA_VINO, idents.get("I002").getServingSize());
        // I004 must come back as VATCode.UNKNOWN, not as null and not as an exception.
        assertEquals(VATCode.UNKNOWN, idents.get("I004").getVatCode());
    }

    @Test
    void sendPartnersStoresOnlyPartnersWithCode() {
        Partner partner = new Partner();
        partner.setCode("T100");
        partner.setBaName("Test d.o.o.");
        // The second Partner has no code; results arrive one per partner in request order.
        PartnerResponseResult[] results = client.sendPartners(new PartnerRequest(List.of(partner, new Partner())));
        assertEquals("OK", results[0].getResult());
        assertEquals("T100", results[0].getCode());
        assertEquals("ERROR", results[1].getResult());
        assertNotNull(results[1].getMessages().getErrors()[0].getMessage());
        // A stored partner shows up in later catalog reads on the same server.
        assertTrue(codes(client.getPartnerCatalog()).contains("T100"));
    }

    @Test
    void sendInternalDeliveryNotesNeedsKnownPartner() {
        // P001 is a known partner and NONE is not, so one document succeeds and one fails.
        DocumentBKResponseResult[] results = client.sendInternalDeliveryNotes(new DocumentBKRequest(List.of(
                new DocumentBK("bk-1", new DocumentPartner("P001")),
                new DocumentBK("bk-2", new DocumentPartner("NONE")))));
        assertEquals("OK", results[0].getResult());
        assertEquals("bk-1", results[0].getSenderId());
        assertNotNull(results[0].getDocumentNumber());
        assertEquals("ERROR", results[1].getResult());
        assertEquals("bk-2", results[1].getSenderId());
    }

    @Test
    void sendIssuedAndReceivedInvoices() throws IOException {
        DocumentFARequest request = new DocumentFARequest(List.of(
                new DocumentFA("fa-1", "<invoice/>"), new DocumentFA("fa-2", "")));
        // Both calls return the raw JSON reply text, which is parsed here with ObjectMapper.
        for (String reply : List.of(client.sendIssuedInvoices(request), client.sendReceivedInvoices(request))) {
            JsonNode result = new ObjectMapper().readTree(reply).get("result");
            assertEquals("fa-1", result.get(0).get("senderId").asText());
            assertEquals("OK", result.get(0).get("result").asText());
            // Izdane in prejete se stejejo loceno, zato je vsaka prva v svoji vrsti.
            assertEquals("1", result.get(0).get("documentNumber").asText());
            assertEquals("fa-2", result.get(1).get("senderId").asText());
            assertEquals("ERROR", result.get(1).get("result").asText());
        }
    }

    @Test
    void expiredTokenIsRenewed() throws Exception {
        // A separate server, so the one-second lifetime does not affect the shared client.
        OpalStubServer shortLived = new OpalStubServer(0, "opal", "secret", 1);
        try {
            OpalClient renewing = new OpalClient(host(shortLived), "opal", "secret");
            // 1.5 s passes the 1 s lifetime, so the next call succeeds only if the client fetches
            // a new token.
            Thread.sleep(1500);
            assertTrue(codes(renewing.getPartnerCatalog()).contains("P001"));
        } finally {
            // Stopped in finally so the server is closed even when an assertion fails.
            shortLived.stop();
        }
    }
}
