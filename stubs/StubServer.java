// A stand-in for the water-delivery van's server, which can't be had here: a small working
// replacement on the JDK's own HTTP server, for the five calls the app makes (login, profile,
// profile/update, status, password/change). Run it from the project folder:
//     java stubs/StubServer.java [port] [data folder]        (defaults: 8080 and stubs)
// Its data are the tab-separated files agencies.txt, sales.txt, credits.txt and coupons.txt in the
// data folder, each with a header line; a row's "days" counts back from today. Each agency's
// picture path is served by GET from driver.png there. Changes are kept in memory until it stops.
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    static Path data;
    static List<Map<String, String>> agencies, sales, credits, coupons;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        data = Path.of(args.length > 1 ? args[1] : "stubs");
        agencies = load("agencies.txt");
        sales = load("sales.txt");
        credits = load("credits.txt");
        coupons = load("coupons.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("Stand-in server listening on http://localhost:" + port + "/");
    }

    static List<Map<String, String>> load(String file) throws IOException {
        List<String> lines = Files.readAllLines(data.resolve(file), UTF_8);
        String[] header = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                String[] cells = line.split("\t");
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i], i < cells.length ? cells[i].trim() : "");
                }
                rows.add(row);
            }
        }
        return rows;
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET")) {
            boolean picture = agencies.stream().anyMatch(agency -> path.equals("/" + agency.get("image")));
            send(exchange, picture ? 200 : 404, "image/png", picture ? Files.readAllBytes(data.resolve("driver.png")) : new byte[0]);
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), UTF_8), URLDecoder.decode(pair.substring(equals + 1), UTF_8));
            }
        }
        String json = answer(path, form);
        send(exchange, json == null ? 404 : 200, "application/json",
                (json == null ? message("Unknown call " + path) : json).getBytes(UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String answer(String path, Map<String, String> form) {
        if (path.equals("/android/van/login")) {
            for (Map<String, String> agency : agencies) {
                if (agency.get("agency_code").equals(form.get("agency_code")) && agency.get("password").equals(form.get("password"))) {
                    return "{\"message\":\"success\",\"agency_id\":" + quote(agency.get("id")) + "}";
                }
            }
            return message("Invalid agency code or password");
        }
        Map<String, String> agency = agencies.stream().filter(row -> row.get("id").equals(form.get("agency_id"))).findFirst().orElse(null);
        if (agency == null) {
            return message("Unknown agency_id");
        }
        switch (path) {
            case "/android/van/profile":
                return "{\"message\":\"success\",\"agency\":{"
                        + fields(agency, "staff_name", "name", "mobile", "image", "vehicle_number", "agency_code") + "}}";
            case "/android/van/profile/update":
                for (String key : List.of("name", "name_arabic", "agency_code", "vehicle_no", "staff_name", "staff_name_arabic", "mobile", "image")) {
                    if (form.containsKey(key)) {
                        agency.put(key.equals("vehicle_no") ? "vehicle_number" : key, form.get(key));
                    }
                }
                return message("success");
            case "/android/van/password/change":
                if (!agency.get("password").equals(form.get("old_password")) || form.get("New_password") == null) {
                    return message("Old password is incorrect");
                }
                agency.put("password", form.get("New_password"));
                return message("success");
            case "/android/van/status":
                return status(agency.get("id"), form.getOrDefault("status", ""));
            default:
                return null;
        }
    }

    /** The sums of the agency's rows in the period, each null where it has no such row, as SQL's SUM gives. */
    static String status(String agencyId, String status) {
        LocalDate today = LocalDate.now();
        Predicate<LocalDate> period;
        switch (status) {
            case "today": period = today::equals; break;
            case "week": period = day -> day.isAfter(today.minusDays(7)); break;
            case "month": period = day -> day.withDayOfMonth(1).equals(today.withDayOfMonth(1)); break;
            case "lifetime": period = day -> true; break;
            default: return message("Unknown status " + status);
        }
        Predicate<Map<String, String>> inPeriod = row -> row.get("agency").equals(agencyId) && period.test(today.minusDays(Long.parseLong(row.get("days"))));
        List<Map<String, String>> rows = sales.stream().filter(inPeriod)
                .sorted(Comparator.comparing((Map<String, String> row) -> Integer.parseInt(row.get("days")))
                        .thenComparing(row -> row.get("completed_time"), Comparator.reverseOrder()))
                .collect(Collectors.toList());
        List<Map<String, String>> creditRows = credits.stream().filter(inPeriod).collect(Collectors.toList());
        List<Map<String, String>> couponRows = coupons.stream().filter(inPeriod).collect(Collectors.toList());
        List<String> payments = new ArrayList<>();
        for (Map<String, String> row : rows) {
            row.put("completed_date", today.minusDays(Long.parseLong(row.get("days"))).toString());
            payments.add("{" + fields(row, "order_id", "customer_name", "total", "credit_balance", "amount_received",
                    "completed_date", "completed_time", "house", "building", "location") + "}");
        }
        return "{\"message\":\"success\",\"total_sale\":" + sum(rows, "total", null)
                + ",\"total_swipe\":" + sum(rows, "total", "swipe")
                + ",\"payment_received\":" + sum(rows, "amount_received", "cash")
                + ",\"total_credit\":" + sum(rows, "credit_balance", null)
                + ",\"credit_received\":" + sum(creditRows, "amount", null)
                + ",\"bottle_sold\":" + sum(rows, "bottles", null)
                + ",\"cooler_sold\":" + sum(rows, "coolers", null)
                + ",\"cooler_sale\":" + sum(rows, "cooler_sale", null)
                + ",\"coupon_sale\":" + sum(couponRows, "amount", null)
                + ",\"payment_list\":[" + String.join(",", payments) + "]}";
    }

    /** The column's sum over the rows paid by the method (all rows for null), or null for no row. */
    static String sum(List<Map<String, String>> rows, String column, String method) {
        BigDecimal total = null;
        for (Map<String, String> row : rows) {
            if (method == null || method.equals(row.get("payment_method"))) {
                total = new BigDecimal(row.get(column)).add(total == null ? BigDecimal.ZERO : total);
            }
        }
        return total == null ? "null" : quote(total.toPlainString());
    }

    static String fields(Map<String, String> row, String... keys) {
        List<String> fields = new ArrayList<>();
        for (String key : keys) {
            fields.add(quote(key) + ":" + quote(row.get(key)));
        }
        return String.join(",", fields);
    }

    static String message(String message) {
        return "{\"message\":" + quote(message) + "}";
    }

    static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
