// Stand-in for the app's API server (Constants.SERVER_IP), written for this project (not the real
// server). A small HTTP server on 127.0.0.1 with in-memory state loaded from a JSON data file
// (default: the class path resource stubs/api/data.json); it serves only the endpoints that
// app.taltavan.service.ApiService declares, with the JSON shapes of app.taltavan.data.model.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  private final HttpServer server;
  private final JsonObject user;
  private final JsonArray languages;
  private final JsonArray plans;
  private final JsonObject metadata;
  private final JsonArray reviewTags;
  private double balance;
  private final long beans;
  private long bonus;
  private final int unusedCards;
  private final List<JsonObject> logs = new ArrayList<>();
  private long nextLogId = 1;
  private final Map<Long, List<JsonObject>> media = new HashMap<>();
  private final Map<Long, byte[]> files = new HashMap<>();
  private final Map<Long, String> fileTypes = new HashMap<>();
  private long nextMediaId = 1;

  /** Error answer: a status >= 400 with a short text body. */
  private static class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    ApiError(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private ApiServer(int port, JsonObject data) throws IOException {
    user = data.getAsJsonObject("user");
    languages = data.getAsJsonArray("languages");
    plans = data.getAsJsonArray("plans");
    metadata = data.getAsJsonObject("metadata");
    reviewTags = data.getAsJsonArray("reviewTags");
    JsonObject b = data.getAsJsonObject("balance");
    balance = b.get("balance").getAsDouble();
    beans = b.get("beans").getAsLong();
    bonus = data.get("bonus").getAsLong();
    unusedCards = data.get("unusedCards").getAsInt();
    for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("media").entrySet()) {
      List<JsonObject> list = new ArrayList<>();
      for (JsonElement m : e.getValue().getAsJsonArray()) {
        list.add(m.getAsJsonObject());
        nextMediaId = Math.max(nextMediaId, m.getAsJsonObject().get("id").getAsLong() + 1);
      }
      media.put(Long.parseLong(e.getKey()), list);
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** Starts a server on port (0 = any free port) with the state of dataFile (null = the shipped data). */
  public static ApiServer start(int port, Path dataFile) throws IOException {
    if (dataFile != null) {
      try (InputStream in = Files.newInputStream(dataFile)) { return start(port, in); }
    }
    try (InputStream in = ApiServer.class.getResourceAsStream("/stubs/api/data.json")) { return start(port, in); }
  }

  private static ApiServer start(int port, InputStream data) throws IOException {
    JsonObject json = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
    return new ApiServer(port, json);
  }

  public int port() { return server.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

  public void stop() { server.stop(0); }

  /** Args: port [data file]. Prints the base URL and serves until killed. */
  public static void main(String[] args) throws IOException {
    ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Path.of(args[1]) : null);
    System.out.println(s.baseUrl());
  }

  private void handle(HttpExchange ex) throws IOException {
    String method = ex.getRequestMethod();
    String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
    if (Boolean.getBoolean("stubs.api.verbose")) System.out.println(method + " " + ex.getRequestURI());
    byte[] body = ex.getRequestBody().readAllBytes();
    int status = 200;
    byte[] out;
    String type = "application/json";
    try {
      synchronized (this) {
        if (method.equals("GET") && path.matches("media/\\d+/file")) {
          long id = Long.parseLong(path.split("/")[1]);
          if (!files.containsKey(id)) throw new ApiError(404, "media file not found");
          out = files.get(id);
          type = fileTypes.get(id);
        } else {
          out = GSON.toJson(route(method, path, query(ex), body, ex)).getBytes(StandardCharsets.UTF_8);
        }
      }
    } catch (ApiError e) {
      status = e.status;
      out = e.getMessage().getBytes(StandardCharsets.UTF_8);
      type = "text/plain; charset=utf-8";
    } catch (RuntimeException e) {
      status = 400;
      out = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
      type = "text/plain; charset=utf-8";
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(out); }
  }

  private JsonElement route(String method, String path, Map<String, String> q, byte[] body, HttpExchange ex) {
    switch (method + " " + path) {
      case "GET user/details": {
        JsonObject m = metadata.deepCopy();
        m.add("user", user);
        m.add("balance", balanceJson());
        return m;
      }
      case "GET user/info": {
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("name", user.get("name"));
        o.add("mobile", user.get("mobile"));
        return o;
      }
      case "GET review/tags": return reviewTags;
      case "GET user/bonus": {
        JsonObject o = new JsonObject();
        o.addProperty("bonus", bonus);
        bonus = 0; // reported once
        return o;
      }
      case "POST user/referrer":
        user.add("marketingReferrer", json(body).get("referrer"));
        return ok();
      case "POST auth/logout": return ok();
      case "GET user/cards": {
        JsonObject o = new JsonObject();
        o.addProperty("count", unusedCards);
        return o;
      }
      case "GET languages": return languages;
      case "POST user/languages": {
        JsonArray chosen = new JsonArray();
        for (JsonElement id : json(body).getAsJsonArray("languages")) {
          chosen.add(find(languages, id.getAsLong(), "unknown language id " + id));
        }
        user.add("languages", chosen);
        return ok();
      }
      case "POST user/mobile": {
        JsonElement mobile = json(body).get("mobile");
        if (mobile == null || mobile.isJsonNull() || !mobile.getAsString().matches("\\d{10}")) {
          throw new ApiError(400, "invalid mobile number");
        }
        user.addProperty("mobile", mobile.getAsString());
        return ok();
      }
      case "GET topup/plans": return plans;
      case "GET wallet/balance": return balanceJson();
      case "GET wallet/logs": {
        long fromId = Long.parseLong(q.getOrDefault("fromId", "-1"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        JsonArray page = new JsonArray();
        for (int i = logs.size() - 1; i >= 0 && page.size() < limit; i--) {
          if (fromId == -1 || logs.get(i).get("id").getAsLong() < fromId) page.add(logs.get(i));
        }
        return page;
      }
      case "DELETE wallet/logs":
        logs.clear();
        return ok();
      case "POST wallet/recharge": return recharge(json(body));
      case "GET media": return mediaPage(q);
      case "POST media": return upload(body, ex.getRequestHeaders().getFirst("Content-Type"));
      default:
        if (method.equals("GET") && path.matches("chat/-?\\d+")) {
          long id = Long.parseLong(path.substring(5));
          if (id != user.get("supportChatId").getAsLong() && id != user.get("notificationChatId").getAsLong()) {
            throw new ApiError(404, "chat not found");
          }
          JsonObject o = new JsonObject();
          o.addProperty("id", id);
          o.addProperty("unread", 0);
          return o;
        }
        if (method.equals("DELETE") && path.matches("media/\\d+")) {
          long id = Long.parseLong(path.substring(6));
          for (List<JsonObject> list : media.values()) {
            if (list.removeIf(m -> m.get("id").getAsLong() == id)) {
              files.remove(id);
              return ok();
            }
          }
          throw new ApiError(404, "media not found");
        }
        throw new ApiError(404, "no such endpoint: " + method + " /" + path);
    }
  }

  private JsonObject recharge(JsonObject req) {
    JsonObject plan = find(plans, req.get("topUpId").getAsLong(), "unknown top-up plan");
    String token = "";
    try {
      JsonObject paid = JsonParser.parseString(req.get("paymentData").getAsString()).getAsJsonObject();
      token = paid.getAsJsonObject("paymentMethodData").getAsJsonObject("tokenizationData").get("token").getAsString();
    } catch (RuntimeException ignored) {
      // not the paid payment data
    }
    if (token.isEmpty()) throw new ApiError(402, "payment not completed");
    int talktime = plan.get("talktime").getAsInt();
    balance += talktime;
    user.addProperty("firstRechargeDone", true);
    JsonObject log = new JsonObject();
    log.addProperty("id", nextLogId++);
    log.addProperty("amount", talktime);
    log.addProperty("description",
        "Recharge of ₹" + new BigDecimal(plan.get("amount").getAsString()).stripTrailingZeros().toPlainString());
    log.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
    logs.add(log);
    return balanceJson();
  }

  private JsonObject mediaPage(Map<String, String> q) {
    long streamerId = Long.parseLong(q.getOrDefault("streamerId", "-1"));
    if (streamerId == -1) streamerId = user.get("id").getAsLong();
    long fromId = Long.parseLong(q.getOrDefault("fromId", "-1"));
    int limit = Integer.parseInt(q.getOrDefault("limit", "30"));
    String type = q.get("type");
    List<JsonObject> all = new ArrayList<>(media.getOrDefault(streamerId, List.of()));
    all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
    JsonArray page = new JsonArray();
    int total = 0;
    for (JsonObject m : all) {
      if (type != null && !type.equals(m.get("mediaType").getAsString())) continue;
      total++;
      if ((fromId == -1 || m.get("id").getAsLong() < fromId) && page.size() < limit) page.add(m);
    }
    JsonObject o = new JsonObject();
    o.add("list", page);
    if (Boolean.parseBoolean(q.get("includeTotal"))) o.addProperty("total", total);
    return o;
  }

  private JsonObject upload(byte[] body, String contentType) {
    int b = contentType == null ? -1 : contentType.indexOf("boundary=");
    if (b < 0) throw new ApiError(400, "multipart/form-data with a boundary expected");
    String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
    String type = null;
    byte[] file = null;
    String fileType = "application/octet-stream";
    byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
      int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
      if (headEnd < 0 || next < 0) break;
      String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
      byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
      String name = headers.replaceAll("(?is).*content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\".*", "$1");
      if (name.equals("type")) type = new String(content, StandardCharsets.UTF_8).trim();
      if (name.equals("file")) {
        file = content;
        String ct = headers.replaceAll("(?is).*content-type:\\s*([^\r\n;]+).*", "$1");
        if (!ct.equals(headers)) fileType = ct.trim();
      }
      pos = next + 2;
    }
    if (file == null || !("IMAGE".equals(type) || "VIDEO".equals(type))) {
      throw new ApiError(400, "parts \"type\" (IMAGE or VIDEO) and \"file\" expected");
    }
    long id = nextMediaId++;
    files.put(id, file);
    fileTypes.put(id, fileType);
    JsonObject m = new JsonObject();
    m.addProperty("id", id);
    m.addProperty("url", baseUrl() + "media/" + id + "/file");
    m.addProperty("mediaType", type);
    media.computeIfAbsent(user.get("id").getAsLong(), k -> new ArrayList<>()).add(m);
    return m;
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    if (from < 0) return -1;
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) continue outer;
      }
      return i;
    }
    return -1;
  }

  private JsonObject balanceJson() {
    JsonObject o = new JsonObject();
    o.addProperty("balance", balance);
    o.addProperty("beans", beans);
    return o;
  }

  private static JsonObject find(JsonArray array, long id, String error) {
    for (JsonElement e : array) {
      if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
    }
    throw new ApiError(400, error);
  }

  private static JsonObject json(byte[] body) {
    return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static JsonObject ok() {
    JsonObject o = new JsonObject();
    o.addProperty("status", "ok");
    return o;
  }

  private static Map<String, String> query(HttpExchange ex) {
    Map<String, String> q = new HashMap<>();
    String raw = ex.getRequestURI().getRawQuery();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return q;
  }
}
