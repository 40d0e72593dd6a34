// Stand-in for the remote goods/blog/pet-article/wallpaper APIs, which can't be reached here.
// Binds 127.0.0.1 only; data: /stubserver/data.json on the class path.
package com.zaltavia.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private static final String SIMILAR = "/api/goods/list-similer-goods-by-open";
  private final HttpServer server;
  private final ExecutorService pool = Executors.newCachedThreadPool();
  private final JsonObject db;

  static final class Q extends LinkedHashMap<String, List<String>> {
    String s(String k) { List<String> v = get(k); return v == null ? null : v.get(0); }
    int i(String k, int d) { try { return Integer.parseInt(s(k).trim()); } catch (RuntimeException e) { return d; } }
  }

  private StubServer(int port) throws IOException {
    try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
      if (in == null) throw new FileNotFoundException("/stubserver/data.json");
      db = new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
    }
    for (Map.Entry<String, JsonElement> e : db.entrySet())
      if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("rows")) e.setValue(rows(e.getValue()));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(pool);
  }

  public static StubServer start(int port) throws IOException {
    StubServer s = new StubServer(port);
    s.server.start(); return s;
  }

  public int port() { return server.getAddress().getPort(); }
  public String origin() { return "http://127.0.0.1:" + port(); }
  public void stop() { server.stop(0); pool.shutdown(); }

  public static void main(String[] args) throws IOException {
    System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).origin());
  }

  private void handle(HttpExchange ex) throws IOException {
    JsonObject body;
    try {
      Q q = new Q();
      String raw = ex.getRequestURI().getRawQuery();
      if (raw != null) for (String kv : raw.split("&")) {
        int i = kv.indexOf('=');
        if (!kv.isEmpty()) q.computeIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>())
            .add(i < 0 ? "" : dec(kv.substring(i + 1)));
      }
      body = route(ex.getRequestURI().getPath(), q);
      if (body == null) body = env(404, "no such endpoint", null);
    } catch (RuntimeException | UnsupportedEncodingException e) {
      body = env(400, String.valueOf(e), null);
    }
    int code = body.has("code") ? body.get("code").getAsInt() : 0;
    byte[] b = GSON.toJson(body).getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(code >= 400 ? code : 200, b.length);
    try (OutputStream o = ex.getResponseBody()) { o.write(b); }
  }

  static String dec(String s) throws UnsupportedEncodingException { return URLDecoder.decode(s, "UTF-8"); }

  JsonObject route(String path, Q q) {
    if (path.matches("/api/(goods|category)/.*")) {
      JsonObject r = goods(path, q);
      return r == null || signed(path, q) ? r : err("签名错误");
    }
    switch (path) {
      case "/api/app/v1/blog/list/all": return ok(page(arr("blogs"), q.i("page", 1), q.i("size", 10)));
      case "/api/app/v1/blog/detail": {
        JsonObject b = find(arr("blogs"), q.s("id"), "_id");
        return b == null ? env(404, "not found", null) : ok(detail(b));
      }
      case "/api/app/v1/tags/list": {
        List<String> n = q.get("name");
        JsonElement t = n == null ? null : db.getAsJsonObject("tags").get(n.get(n.size() - 1));
        return ok(t == null ? new JsonArray() : t);
      }
      case "/v1/article/keepPetTypeAll": return ok(arr("keepPetTypes"));
      case "/v1/article/FAQTypes": return ok(arr("faqTypes"));
      case "/v1/article/keepPets": return ok(articles(arr("keepPets"), q));
      case "/v1/article/FAQs": return ok(articles(arr("faqs"), q));
      case "/index.php": {
        JsonArray w = arr("wallpapers");
        return o("errno", "0", "total", String.valueOf(w.size()), "data", slice(w, q.i("start", 0), q.i("count", 20)));
      }
      default: return null;
    }
  }

  boolean signed(String path, Q q) {
    TreeMap<String, List<String>> m = new TreeMap<>(q);
    m.remove("signRan");
    if (path.equals(SIMILAR)) { m.remove("id"); m.remove("size"); }
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, List<String>> e : m.entrySet())
      for (String v : e.getValue()) sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(v);
    return md5(sb + "&key=" + db.get("appSecret").getAsString()).equals(q.s("signRan"));
  }

  /** A goods answer (sign unchecked), or null for an unknown path. */
  JsonObject goods(String path, Q q) {
    JsonArray all = arr("goods");
    switch (path) {
      case "/api/goods/get-goods-list": return done(goodsPage(all, q));
      case "/api/goods/get-dtk-search-goods": {
        String kw = q.s("keyWords");
        if (kw == null || kw.isEmpty()) return err("keyWords is required");
        JsonArray hits = new JsonArray();
        for (JsonElement e : all) if (str(e, "title").contains(kw) || str(e, "dtitle").contains(kw)) hits.add(e);
        return done(goodsPage(hits, q));
      }
      case "/api/goods/get-goods-details": {
        JsonObject g = find(all, q.s(q.containsKey("id") ? "id" : "goodsId"), "id", "goodsId");
        return g == null ? err("goods not found") : done(g);
      }
      case SIMILAR: {
        JsonObject g = find(all, q.s("id"), "id", "goodsId");
        if (g == null) return err("goods not found");
        JsonArray r = new JsonArray();
        for (JsonElement e : all)
          if (r.size() < q.i("size", 10) && e != g && e.getAsJsonObject().get("cid").equals(g.get("cid"))) r.add(e);
        return done(r);
      }
      case "/api/category/get-top100": return done(o("hotWords", arr("hotWords")));
      case "/api/category/get-super-category": return done(arr("categories"));
      case "/api/category/get-tb-topic-list": return done(page(arr("topics"), q.i("pageId", 1), q.i("pageSize", 10)));
      default: return null;
    }
  }

  static JsonObject goodsPage(JsonArray items, Q q) {
    int p = q.i("pageId", 1), n = Math.max(1, q.i("pageSize", 10));
    return o("list", page(items, p, n), "pageId", String.valueOf(p + 1), "totalNum", items.size(),
        "goScroll", (long) p * n < items.size());
  }

  static JsonObject articles(JsonArray all, Q q) {
    int p = q.i("pageIndex", 1), n = Math.max(1, q.i("pageSize", 10));
    JsonArray hits = new JsonArray();
    for (JsonElement e : all) {
      JsonObject a = e.getAsJsonObject().deepCopy();
      if (a.remove("typeId").getAsString().equals(q.s("typeId"))) hits.add(a);
    }
    return o("items", page(hits, p, n),
        "pageResult", o("count", (hits.size() + n - 1) / n, "index", p, "total", hits.size()));
  }

  static JsonObject detail(JsonObject b) {
    JsonObject d = b.deepCopy();
    for (String k : "content update_by update_time inspect_info".split(" ")) d.remove(k);
    d.addProperty("read_count", b.get("read_count").getAsInt());
    d.addProperty("comm_count", b.get("comm_count").getAsInt());
    JsonObject pet = json("{_id:'',avatar:'',birthday:'',call_me:'',category:[],create_time:'',name:'',sex:'',user_id:''}");
    for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("pet_info").entrySet()) pet.add(e.getKey(), e.getValue());
    d.add("pet_info", pet);
    d.add("position", json("{Latitude:0,Longitude:0,address:'',city:'',landmark:'',province:'',region:''}"));
    return d;
  }

  JsonArray arr(String key) { return db.getAsJsonArray(key); }

  /** A table {"keys":[k...],"rows":[[v...]...]} as an array of objects. */
  static JsonArray rows(JsonElement table) {
    JsonArray keys = table.getAsJsonObject().getAsJsonArray("keys"), r = new JsonArray();
    for (JsonElement row : table.getAsJsonObject().getAsJsonArray("rows")) {
      JsonObject x = new JsonObject();
      for (int i = 0; i < keys.size(); i++) x.add(keys.get(i).getAsString(), row.getAsJsonArray().get(i));
      r.add(x);
    }
    return r;
  }

  static JsonObject json(String s) { return new JsonParser().parse(s).getAsJsonObject(); }

  static JsonObject find(JsonArray a, String value, String... keys) {
    for (JsonElement e : a) for (String k : keys) if (str(e, k).equals(value)) return e.getAsJsonObject();
    return null;
  }

  static String str(JsonElement e, String key) { return e.getAsJsonObject().get(key).getAsString(); }

  static JsonArray page(JsonArray a, int page, int size) {
    return slice(a, (long) (Math.max(1, page) - 1) * Math.max(1, size), size);
  }

  static JsonArray slice(JsonArray a, long from, long count) {
    JsonArray r = new JsonArray();
    for (long i = Math.max(0, from); i < Math.min(a.size(), from + count); i++) r.add(a.get((int) i));
    return r;
  }

  static String md5(String s) {
    try {
      byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
      return String.format("%032X", new BigInteger(1, d));
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  static JsonObject o(Object... kv) {
    JsonObject r = new JsonObject();
    for (int i = 0; i < kv.length; i += 2)
      r.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
    return r;
  }

  static JsonObject env(int code, String msg, JsonElement data) { return o("code", code, "msg", msg, "data", data); }
  static JsonObject ok(JsonElement data) { return env(0, "ok", data); }
  static JsonObject done(JsonElement data) { return env(0, "成功", data); }
  static JsonObject err(String msg) { return env(-1, msg, null); }
}
