/*
 * Stand-in for the app's web server, which can't be had here: a small working replacement on
 * com.sun.net.httpserver, its state kept in memory. It listens on this machine at the port that the links
 * in src/main/res/values/strings.xml name, takes the app's form posts and prints each record that it keeps.
 * Start it with: java stubs/server/webserver/AppServer.java
 */
package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each context reads the request body as URL-encoded pairs into a map, passes that map to a
 * handler and always answers status 200 with the handler's text, so a failure shows only in that
 * text. Task and wallet posts need a name and password that match an earlier registration. A
 * wallet post adds its points to the stored total and returns the new sum.
 */
public class AppServer {
    public static final int PORT = 8089;

    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, Integer> wallets = new ConcurrentHashMap<>();
    public final Map<String, Set<Integer>> tasksDone = new ConcurrentHashMap<>();
    public final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer http;

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/register", exchange -> answer(exchange, register(form(exchange))));
        http.createContext("/login", exchange -> answer(exchange, login(form(exchange))));
        http.createContext("/contact_us", exchange -> answer(exchange, contactUs(form(exchange))));
        http.createContext("/add_wallet", exchange -> answer(exchange, addWallet(form(exchange))));
        for (int n = 1; n <= 6; n++) {
            int task = n;
            http.createContext("/task" + n, exchange -> answer(exchange, taskDone(task, form(exchange))));
        }
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    String register(Map<String, String> form) {
        String name = form.get("name__");
        if (passwords.putIfAbsent(name, form.get("pass__")) != null) {
            return "Username Already Taken";
        }
        wallets.put(name, 0);
        System.out.println("registered user " + name);
        return "Registration Successful";
    }

    String login(Map<String, String> form) {
        return signedIn(form.get("name__"), form.get("pass__")) ? "Login Successful" : "Invalid Username or Password";
    }

    String contactUs(Map<String, String> form) {
        messages.add(form);
        System.out.println("message from " + form.get("nme") + " (" + form.get("email_mob") + ") on "
                + form.get("d_ate") + ": " + form.get("content"));
        return "Thank You, Your Message Is Received";
    }

    String taskDone(int task, Map<String, String> form) {
        String name = form.get("name___");
        if (!signedIn(name, form.get("pass___"))) {
            return "Invalid Username or Password";
        }
        tasksDone.computeIfAbsent(name, key -> ConcurrentHashMap.newKeySet()).add(task);
        System.out.println("task " + task + " done by " + name);
        return "Task " + task + " Recorded";
    }

    String addWallet(Map<String, String> form) {
        String name = form.get("namee__");
        if (!signedIn(name, form.get("passs__"))) {
            return "Invalid Username or Password";
        }
        int points;
        try {
            points = Integer.parseInt(form.get("pointss"));
        } catch (NumberFormatException e) {
            return "Invalid Points";
        }
        int total = wallets.merge(name, points, Integer::sum);
        System.out.println("wallet of " + name + ": " + total);
        return String.valueOf(total);
    }

    private boolean signedIn(String name, String pass) {
        return name != null && pass != null && pass.equals(passwords.get(name));
    }

    private Map<String, String> form(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new AppServer(PORT).start();
        System.out.println("app server stand-in on http://localhost:" + PORT);
    }
}
