// Stand-in for the app's news server, which can't be had here: a small HTTP server that answers
// every call of the app's ApiInterface from its own data file (news-data.json beside this folder),
// computing each answer: pages of a list, one category's news, titles that hold a search term, one
// article by id (each read counts as a hit), and the news related to an article (its category's
// other news).
package com.jalnetor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class NewsServer {
    public static final Path DEFAULT_DATA = Path.of("stubs/server/news-data.json");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> news = new ArrayList<>();
    private final int pageSize;

    private NewsServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        this.pageSize = data.get("pageSize").getAsInt();
        Map<Integer, String> categoryNames = new HashMap<>();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            JsonObject c = category.getAsJsonObject();
            categoryNames.put(c.get("categoryId").getAsInt(), c.get("categoryName").getAsString());
        }
        for (JsonElement item : data.getAsJsonArray("news")) {
            JsonObject n = item.getAsJsonObject();
            n.addProperty("categoryName", categoryNames.get(n.get("categoryId").getAsInt()));
            news.add(n);
        }
        news.sort(Comparator.comparing((JsonObject n) -> n.get("publishDate").getAsString()).reversed());
    }

    /**
     * Serves the data file on 127.0.0.1:port (0 picks a free port) under /api/.
     */
    public static NewsServer start(int port, Path dataFile) throws IOException {
        JsonObject data = GSON.fromJson(Files.readString(dataFile), JsonObject.class);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        NewsServer newsServer = new NewsServer(http, data);
        http.createContext("/api/", newsServer::handle);
        http.start();
        return newsServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        switch (path) {
            case "categories":
                answer.add("categories", data.get("categories"));
                break;
            case "contact-info":
                answer.add("contactInformation", data.get("contactInformation"));
                break;
            case "about-us":
                answer.add("whoUsModel", data.get("whoUsModel"));
                break;
            case "news/featured":
                answer.add("featuredNewsList", section("featured"));
                break;
            case "news/breaking":
                answer.add("categoryNewsList", page(section("breaking"), query));
                break;
            case "news/videos":
                answer.add("categoryNewsList", section("videos"));
                break;
            case "news/fixed":
                answer.add("categoryNewsList", section("fixed"));
                break;
            case "news/category":
                int categoryId = Integer.parseInt(query.get("categoryId"));
                answer.add("categoryNewsList", page(select(n -> n.get("categoryId").getAsInt() == categoryId), query));
                break;
            case "news/search":
                String term = query.getOrDefault("term", "").toLowerCase();
                answer.add("categoryNewsList", page(select(n -> n.get("title").getAsString().toLowerCase().contains(term)), query));
                break;
            case "news/details":
                int articleId = Integer.parseInt(query.get("newsId"));
                for (JsonObject n : news) {
                    if (n.get("newsId").getAsInt() == articleId) {
                        n.addProperty("hitsCount", n.get("hitsCount").getAsInt() + 1);
                    }
                }
                answer.add("newsDetailsList", select(n -> n.get("newsId").getAsInt() == articleId));
                break;
            case "news/related":
                int newsId = Integer.parseInt(query.get("newsId"));
                JsonArray of = select(n -> n.get("newsId").getAsInt() == newsId);
                int category = of.isEmpty() ? -1 : of.get(0).getAsJsonObject().get("categoryId").getAsInt();
                answer.add("categoryNewsList", select(n -> n.get("categoryId").getAsInt() == category
                        && n.get("newsId").getAsInt() != newsId));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The news whose ids the data file lists under name, newest first.
     */
    private JsonArray section(String name) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : data.getAsJsonArray(name)) {
            ids.add(id.getAsInt());
        }
        return select(n -> ids.contains(n.get("newsId").getAsInt()));
    }

    private JsonArray select(Predicate<JsonObject> filter) {
        JsonArray selected = new JsonArray();
        for (JsonObject n : news) {
            if (filter.test(n)) {
                selected.add(n.deepCopy());
            }
        }
        return selected;
    }

    /**
     * Page "page" (from 1) of list; a page past the end is empty.
     */
    private JsonArray page(JsonArray list, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(list.size(), page * pageSize); i++) {
            slice.add(list.get(i));
        }
        return slice;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /**
     * java ... NewsServer [port] [data file]: serves until stopped.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = args.length > 1 ? Path.of(args[1]) : DEFAULT_DATA;
        System.out.println("News server on " + start(port, dataFile).baseUrl());
    }
}
