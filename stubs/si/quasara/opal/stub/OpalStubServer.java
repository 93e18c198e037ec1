/*
 * Stand-in for the Opal server, which can't be had here: a small working replacement of the
 * /API/oppis calls that OpalClient makes, for the tests and the Sample, on 127.0.0.1 only.
 * Catalogs start from opal-data.json beside this folder's root; what is sent is kept in memory.
 */
package si.quasara.opal.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Nadomestni Opal streznik: izda zetone in odgovarja na klice kataloga in prejemnih rutin.
 */
public class OpalStubServer {

    private static final String BASE = "/API/oppis";

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final String username;
    private final String password;
    private final long tokenLifetimeMillis;

    // Izdani zetoni in njihov cas zapadlosti (ms)
    private final Map<String, Long> tokens = new HashMap<>();

    // Katalog uporabnikov po sifri in katalog sifrantov
    private final Map<String, JsonNode> partners = new LinkedHashMap<>();
    private final List<JsonNode> idents = new ArrayList<>();

    // Sprejeti dokumenti po poti klica; stevilka dokumenta je njegovo mesto v seznamu
    private final Map<String, List<JsonNode>> documents = new HashMap<>();

    /**
     * Zacne streznik na 127.0.0.1 in podanih vratih (0 izbere prosta vrata).
     */
    public OpalStubServer(int port, String username, String password, long tokenLifetimeSeconds)
            throws IOException {
        this.username = username;
        this.password = password;
        this.tokenLifetimeMillis = tokenLifetimeSeconds * 1000;
        try (InputStream data = OpalStubServer.class.getResourceAsStream("/opal-data.json")) {
            JsonNode root = mapper.readTree(data);
            root.path("partners").forEach(p -> partners.put(p.path("Code").asText(), p));
            root.path("idents").forEach(idents::add);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE + "/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        int status = 200;
        Object reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                reply = error("Only POST is served.");
            } else if ("/token".equals(path)) {
                reply = token(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (reply == null) {
                    status = 401;
                    reply = error("Wrong username or password.");
                }
            } else if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                reply = error("Missing, unknown or expired token.");
            } else {
                reply = call(path, mapper.readTree(exchange.getRequestBody()));
                if (reply == null) {
                    status = 404;
                    reply = error("Unknown path: " + path);
                }
            }
        } catch (IllegalArgumentException | IOException e) {
            status = 400;
            reply = error(e.getMessage());
        }
        byte[] body = mapper.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * @return Nov zeton za pravi par uporabniskega imena in gesla, sicer null.
     */
    private ObjectNode token(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (!username.equals(fields.get("username")) || !password.equals(fields.get("password"))) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        long expiration = System.currentTimeMillis() + tokenLifetimeMillis;
        tokens.put(token, expiration);
        return mapper.createObjectNode().put("token", token).put("expiration", expiration);
    }

    private boolean authorized(String header) {
        Long expiration = header == null || !header.startsWith("Bearer ")
                ? null : tokens.get(header.substring("Bearer ".length()));
        return expiration != null && System.currentTimeMillis() < expiration;
    }

    /**
     * @return Odgovor {"result":[...]} za znano pot, sicer null.
     */
    private ObjectNode call(String path, JsonNode body) {
        ArrayNode result;
        switch (path) {
            case "/exe/getcatalog/partners":
                result = filter(partners.values(), body.path("Package").path("Filters"));
                break;
            case "/exe/getcatalog/idents":
                result = filter(idents, body.path("Package").path("Filters"));
                break;
            case "/exe/partners":
                result = storePartners(body.path("partners"));
                break;
            case "/bk/createdocuments/internaldeliverynotes":
            case "/fa/issuedinvoices":
            case "/fa/receivedinvoices":
                result = storeDocuments(path, body.path("Package").path("Body").path("Documents"));
                break;
            default:
                return null;
        }
        ObjectNode reply = mapper.createObjectNode();
        reply.set("result", result);
        return reply;
    }

    /**
     * Zapisi, pri katerih drzijo vsi pogoji vsaj enega filtra; brez filtrov vsi zapisi.
     */
    private ArrayNode filter(Iterable<JsonNode> records, JsonNode filters) {
        ArrayNode result = mapper.createArrayNode();
        for (JsonNode record : records) {
            boolean keep = filters.isEmpty();
            for (JsonNode filter : filters) {
                boolean all = true;
                for (JsonNode condition : filter.path("Conditions")) {
                    all &= holds(record, condition);
                }
                keep |= all;
            }
            if (keep) {
                result.add(record);
            }
        }
        return result;
    }

    private boolean holds(JsonNode record, JsonNode condition) {
        boolean equal = text(record, condition.path("Field").asText())
                .equals(text(condition, "Value"));
        switch (text(condition, "Operator")) {
            case "Equal":
                return equal;
            case "NotEqual":
                return !equal;
            default:
                throw new IllegalArgumentException("Unknown operator: " + text(condition, "Operator"));
        }
    }

    private ArrayNode storePartners(JsonNode sent) {
        ArrayNode result = mapper.createArrayNode();
        for (JsonNode partner : sent) {
            String code = text(partner, "Code");
            ObjectNode answer = answer(null, code.isEmpty() ? "Partner has no Code." : null);
            if (!code.isEmpty()) {
                partners.put(code, partner);
                answer.put("code", code).put("tableName", "partners");
            }
            result.add(answer);
        }
        return result;
    }

    /**
     * Interna dobavnica potrebuje znanega uporabnika, faktura neprazen Data.
     */
    private ArrayNode storeDocuments(String path, JsonNode sent) {
        boolean bk = path.startsWith("/bk/");
        List<JsonNode> kept = documents.computeIfAbsent(path, p -> new ArrayList<>());
        ArrayNode result = mapper.createArrayNode();
        for (JsonNode document : sent) {
            String error;
            if (bk) {
                String code = text(document.path("Partner"), "Code");
                error = partners.containsKey(code) ? null : "Unknown partner: " + code;
            } else {
                error = text(document, "Data").isEmpty() ? "Document has no Data." : null;
            }
            ObjectNode answer = answer(text(document, "SenderId"), error);
            if (error == null) {
                kept.add(document);
                answer.put("documentNumber", String.valueOf(kept.size()));
                if (bk) {
                    answer.put("numAttachments", "0").putArray("attachments");
                }
            }
            result.add(answer);
        }
        return result;
    }

    /**
     * Odgovor za en zapis: "OK" ali "ERROR" s sporocilom napake.
     */
    private ObjectNode answer(String senderId, String error) {
        ObjectNode answer = mapper.createObjectNode().put("result", error == null ? "OK" : "ERROR");
        if (senderId != null) {
            answer.put("senderId", senderId);
        }
        if (error != null) {
            answer.putObject("messages").putArray("errors").addObject().put("message", error);
        }
        return answer;
    }

    private ObjectNode error(String message) {
        return mapper.createObjectNode().put("error", message);
    }

    /**
     * Polje kot besedilo; manjkajoce ali null polje je prazno.
     */
    private static String text(JsonNode node, String field) {
        JsonNode value = node.path(field);
        return value.isMissingNode() || value.isNull() ? "" : value.asText();
    }

    /**
     * Argumenti: vrata, uporabnisko ime, geslo in po zelji zivljenjska doba zetona v sekundah.
     */
    public static void main(String[] args) throws IOException {
        long lifetime = args.length > 3 ? Long.parseLong(args[3]) : 3600;
        OpalStubServer stub = new OpalStubServer(Integer.parseInt(args[0]), args[1], args[2], lifetime);
        System.out.println("Opal stub server listening on http://127.0.0.1:" + stub.getPort());
    }
}
