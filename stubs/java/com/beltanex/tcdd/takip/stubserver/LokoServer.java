/*
 * Stand-in for the locomotive web service that LokomotifClient calls, for running the app and its
 * tests on this machine. It answers the five calls from a JSON data file
 * (stubs/lokoserver-data.json), filtered by the request's locomotive and range.
 *
 * Data dates are local ISO date-times ("2019-03-05T08:30:00", JVM default time zone) and go out as
 * .NET "/Date(ms)/" strings. A BasTarih..BitTarih range (yyyy-MM-dd) covers BasTarih 00:00 through
 * the end of BitTarih. Missing or malformed parameters give 400; unknown plates and paths 404. A
 * listed locomotive with no reading in sonDurum gets an empty list from LokoSonDurum.
 */
package com.beltanex.tcdd.takip.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class LokoServer {
    /** Keys whose values are dates; they become "/Date(ms)/" strings when the data is loaded. */
    private static final List<String> DATE_KEYS = Arrays.asList("t", "CikisIstasyonTarihSaat",
            "VarisIstasyonTarihSaat", "OlusTarihSaat", "SuankiTarihSaat");

    private final JsonArray lokomotifler;
    private final Map<Long, List<JsonObject>> hareketler = new HashMap<>(); // by Id, in time order
    private final List<JsonObject> enerji;                               // in departure order
    private final JsonObject sonDurum;                                   // plate (Kod) -> reading

    private LokoServer(JsonObject data) {
        lokomotifler = data.getAsJsonArray("lokomotifler");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("hareketler").entrySet()) {
            hareketler.put(Long.parseLong(e.getKey()), records(e.getValue(), "t"));
        }
        enerji = records(data.get("enerji"), "CikisIstasyonTarihSaat");
        sonDurum = data.getAsJsonObject("sonDurum");
    }

    /** Converts the date keys of each record and sorts the records by one of them. */
    private static List<JsonObject> records(JsonElement array, String sortKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement el : array.getAsJsonArray()) {
            JsonObject r = el.getAsJsonObject();
            for (String k : DATE_KEYS) {
                if (r.has(k)) {
                    long ms = LocalDateTime.parse(r.get(k).getAsString())
                            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    r.addProperty(k, "/Date(" + ms + ")/");
                }
            }
            list.add(r);
        }
        list.sort(Comparator.comparingLong(r -> millis(r, sortKey)));
        return list;
    }

    private static long millis(JsonObject r, String key) {
        String s = r.get(key).getAsString();
        return Long.parseLong(s.substring(s.indexOf('(') + 1, s.indexOf(')')));
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        LokoServer loko;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            loko = new LokoServer(new JsonParser().parse(in).getAsJsonObject());
        } catch (RuntimeException e) {
            throw new IOException("Bad data file " + dataFile + ": " + e, e);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", loko::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "LokoServer");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length < 1) {
            System.err.println("Usage: LokoServer <data file> [port, default 4004]");
            System.exit(2);
        }
        HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 4004, args[0]);
        System.out.println("LokoServer listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
        // Its threads are daemons, so main waits here until the process is stopped.
        Thread.currentThread().join();
    }

    /** Ends a request with the given HTTP status. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            body = route(ex);
        } catch (Fail f) {
            code = f.code;
            body = wrap("error", new JsonPrimitive(f.getMessage()));
        } catch (RuntimeException e) {
            code = 500;
            body = wrap("error", new JsonPrimitive(e.toString()));
        }
        byte[] bytes = body.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        // Query string and form body (both URL-encoded UTF-8) are merged into one map.
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        switch (path) {
            case "/LokoList/ListeGetir":
                need(method, "POST");
                return lokomotifler;
            case "/LokoList/LokoMapServices": {
                need(method, "POST");
                JsonArray coords = new JsonArray();
                for (JsonElement r : inDays(moves(number(p, "id")), "t", p)) {
                    JsonObject c = new JsonObject();
                    c.add("Enlem", r.getAsJsonObject().get("lat"));
                    c.add("Boylam", r.getAsJsonObject().get("lng"));
                    coords.add(c);
                }
                return wrap("data", coords);
            }
            case "/Grafik/Home/Query": {
                need(method, "GET");
                List<JsonObject> moves = moves(number(p, "lid"));
                return wrap("data", within(moves, "t",
                        number(p, "sts") * 1000, number(p, "ets") * 1000));
            }
            case "/LokoTuketim/ListeGetir": {
                need(method, "POST");
                long id = number(p, "LokoId");
                return inDays(enerji.stream()
                        .filter(r -> r.get("LokomotifId").getAsLong() == id)
                        .collect(Collectors.toList()), "CikisIstasyonTarihSaat", p);
            }
            case "/Wservice/LokoSonDurum.aspx": {
                need(method, "GET");
                String kod = param(p, "LokomotifKod");
                JsonArray one = new JsonArray();
                if (sonDurum.has(kod)) {
                    one.add(sonDurum.get(kod));
                } else if (!listed(kod)) {
                    throw new Fail(404, "No locomotive with that plate");
                }
                return one;
            }
            default:
                throw new Fail(404, "Unknown path " + path);
        }
    }

    private static void need(String method, String wanted) {
        if (!wanted.equals(method)) throw new Fail(405, "Use " + wanted);
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "Bad URL encoding: " + pair);
            }
        }
        return map;
    }

    private static String param(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "Missing parameter " + key);
        return v.trim();
    }

    private static long number(Map<String, String> p, String key) {
        String v = param(p, key);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "Parameter " + key + " is not a number");
        }
    }

    /** Start (local 00:00) of the day in the yyyy-MM-dd parameter plus the given days, in ms. */
    private static long dayStart(Map<String, String> p, String key, int plusDays) {
        String v = param(p, key);
        try {
            return LocalDate.parse(v).plusDays(plusDays)
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeException e) {
            throw new Fail(400, "Parameter " + key + " is not a yyyy-MM-dd date");
        }
    }

    private boolean listed(String kod) {
        for (JsonElement l : lokomotifler) {
            if (kod.equals(l.getAsJsonObject().get("Kod").getAsString())) return true;
        }
        return false;
    }

    private List<JsonObject> moves(long id) {
        return hareketler.getOrDefault(id, Collections.emptyList());
    }

    /** Records (kept in time order) whose date key lies in from..to, both inclusive. */
    private static JsonArray within(List<JsonObject> records, String key, long from, long to) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            long t = millis(r, key);
            if (from <= t && t <= to) out.add(r);
        }
        return out;
    }

    /** Records whose date key falls from BasTarih 00:00 through the end of BitTarih. */
    private static JsonArray inDays(List<JsonObject> records, String key, Map<String, String> p) {
        return within(records, key, dayStart(p, "BasTarih", 0), dayStart(p, "BitTarih", 1) - 1);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
