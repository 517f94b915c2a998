package lcmapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the lcm-api server, which cannot be had here. Plain HTTP on this machine, JSON bodies,
 * state in memory: one user (given at start) signs in at login.php and gets a token; every other URL
 * of api.java refuses a body whose jwt it did not issue. Nurseries come from form1.php, stock rows
 * from form2, heights from nursery-species-updation.php and distributed counts from form4.
 *
 * Start (README): mvn test-compile exec:java@stub -Dstub.port=P -Dstub.user=U -Dstub.password=W, which serves
 * http://127.0.0.1:P/lcm-api/api/
 */
public class LcmApiServer {

    private static final Map<String, String> STOCK_NAMES = Map.of("polybag", "Poly Bag", "roottrainer", "Root Trainer", "stumps", "Stumps");

    private final HttpServer server;
    private final String username;
    private final String password;
    private final Set<String> issuedTokens = new HashSet<>();
    private final List<JSONObject> nurseries = new ArrayList<>();
    private final List<JSONObject> stockRows = new ArrayList<>();
    private final List<JSONObject> distributions = new ArrayList<>();

    public LcmApiServer(int port, String username, String password) throws IOException {
        this.username = username;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/lcm-api/api/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: LcmApiServer PORT USERNAME PASSWORD");
            System.exit(2);
        }
        new LcmApiServer(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("lcm-api stand-in at http://127.0.0.1:" + args[0] + "/lcm-api/api/");
    }

    public void stop() {
        server.stop(0);
    }

    /** The nurseries registered so far, each with the fields form1.php received. */
    public synchronized List<JSONObject> nurseries() {
        return new ArrayList<>(nurseries);
    }

    /** The stock rows: id, nursery_id, stocktype, name, size, speciesname, noofplants, height, plant_distributed. */
    public synchronized List<JSONObject> stockRows() {
        return new ArrayList<>(stockRows);
    }

    /** The distributions recorded by form4: department, beneficiary_name, mobileno, remarks, date. */
    public synchronized List<JSONObject> distributions() {
        return new ArrayList<>(distributions);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().replaceAll("^/lcm-api/api/|/$", "");
        int status = 200;
        JSONObject reply;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (endpoint.equals("login.php")) {
                reply = login(body);
                status = reply.has("jwt") ? 200 : 401;
            } else if (!issuedTokens.contains(body.optString("jwt"))) {
                status = 401;
                reply = message("Access denied: sign in first");
            } else {
                body.remove("jwt");
                reply = serve(endpoint, body);
                if (reply == null) {
                    status = 404;
                    reply = message("No such endpoint: " + endpoint);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            reply = message("Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject serve(String endpoint, JSONObject body) throws JSONException {
        switch (endpoint) {
            case "nursery-name.php":
                JSONArray names = new JSONArray();
                for (JSONObject nursery : nurseries) {
                    names.put(new JSONObject().put("nursery_id", nursery.getInt("nursery_id")).put("nursery_name", nursery.getString("nursery_name")));
                }
                return new JSONObject().put("data", names);
            case "form1.php":
                if (body.optString("nursery_name").trim().isEmpty()) {
                    return message("Nursery name is required");
                }
                nurseries.add(body.put("nursery_id", nurseries.size() + 1));
                return message("Nursery " + body.getString("nursery_name") + " registered");
            case "form2-progress-of-nursery.php":
                return addStock(body);
            case "species-updation-stock.php":
                return listStock(body, body.getString("stocktype"), false);
            case "distribution-stock.php":
                String key = null;
                for (Map.Entry<String, String> type : STOCK_NAMES.entrySet()) {
                    if (type.getValue().equals(body.getString("stocktype"))) {
                        key = type.getKey();
                    }
                }
                return listStock(body, key, true);
            case "nursery-species-updation.php":
                return updateStock(body, body.getString("stocktype"), "height", "Heights");
            case "form4-nursery-distribution.php":
                JSONObject reply = updateStock(body, body.getString("stock"), "plant_distributed", "Distributed counts");
                body.remove("stock");
                distributions.add(body);
                return reply;
            default:
                return null;
        }
    }

    private JSONObject login(JSONObject body) throws JSONException {
        if (!username.equals(body.optString("username")) || !password.equals(body.optString("password"))) {
            return message("Invalid username or password");
        }
        String token = UUID.randomUUID().toString();
        issuedTokens.add(token);
        return message("Signed in as " + username).put("jwt", token);
    }

    /** form2: one row per entry of stock.data.{polybag|roottrainer|stumps}.size[] for the nursery. */
    private JSONObject addStock(JSONObject body) throws JSONException {
        int nurseryId = body.getInt("nursery_id");
        if (nursery(nurseryId) == null) {
            return message("No nursery " + nurseryId);
        }
        JSONObject data = body.getJSONObject("stock").getJSONObject("data");
        int added = 0;
        for (String key : List.of("polybag", "roottrainer", "stumps")) {
            JSONObject type = data.optJSONObject(key);
            JSONArray sizes = type == null ? null : type.optJSONArray("size");
            for (int i = 0; sizes != null && i < sizes.length(); i++) {
                stockRows.add(new JSONObject().put("id", String.valueOf(stockRows.size() + 1)).put("nursery_id", nurseryId)
                        .put("stocktype", key).put("name", STOCK_NAMES.get(key)).put("scheme", body.optString("name_of_the_scheme"))
                        .put("size", sizes.getString(i)).put("speciesname", type.getJSONArray("speciesnames").getString(i))
                        .put("noofplants", type.getJSONArray("noofplants").getString(i)).put("height", "").put("plant_distributed", "0"));
                added++;
            }
        }
        return message(added + " stock rows added to " + nursery(nurseryId).getString("nursery_name"));
    }

    private JSONObject listStock(JSONObject body, String key, boolean withDistributed) throws JSONException {
        int nurseryId = body.getInt("nursery_id");
        JSONArray list = new JSONArray();
        for (JSONObject row : stockRows) {
            if (row.getInt("nursery_id") == nurseryId && row.getString("stocktype").equals(key)) {
                JSONObject data = new JSONObject().put("name", row.getString("name"))
                        .put("size", new JSONArray().put(row.getString("size")))
                        .put("speciesnames", new JSONArray().put(row.getString("speciesname")))
                        .put("noofplants", new JSONArray().put(row.getString("noofplants")))
                        // a row not yet inspected has no height
                        .put("height", row.getString("height").isEmpty() ? new JSONArray() : new JSONArray().put(row.getString("height")));
                if (withDistributed) {
                    data.put("plant_distributed", new JSONArray().put(row.getString("plant_distributed")));
                }
                list.put(new JSONObject().put("id", row.getString("id")).put("data", data));
            }
        }
        return new JSONObject().put("stock", list.length() == 0 && withDistributed ? JSONObject.NULL : list);
    }

    /** Sets field on each row listed in updates ({"stock":[{id, data:{key:{..., field:[value]}}}]}) of the nursery. */
    private JSONObject updateStock(JSONObject body, String updates, String field, String what) throws JSONException {
        int nurseryId = body.getInt("nursery_id");
        JSONArray listed = new JSONObject(updates).optJSONArray("stock");
        int changed = 0;
        for (int i = 0; listed != null && i < listed.length(); i++) {
            JSONObject update = listed.getJSONObject(i);
            JSONObject data = update.getJSONObject("data");
            for (JSONObject row : stockRows) {
                JSONObject type = data.optJSONObject(row.getString("stocktype"));
                if (row.getString("id").equals(update.getString("id")) && row.getInt("nursery_id") == nurseryId && type != null) {
                    row.put(field, type.getJSONArray(field).getString(0));
                    changed++;
                }
            }
        }
        return message(what + " saved for " + changed + " stock rows");
    }

    private JSONObject nursery(int nurseryId) throws JSONException {
        for (JSONObject nursery : nurseries) {
            if (nursery.getInt("nursery_id") == nurseryId) {
                return nursery;
            }
        }
        return null;
    }

    private static JSONObject message(String text) {
        return new JSONObject(Map.of("message", text));
    }
}
