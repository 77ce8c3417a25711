/*
 * Stand-in for the Dark Sky forecast server, which can't be reached from here. It listens on
 * localhost and answers GET /forecast/{key}/{latitude},{longitude} with JSON in Dark Sky's shape
 * (temperatures in °F, times in Unix seconds, a real zone id), computed from the coordinates and
 * the current time. The app is pointed at it by RetrofitClient's forecast.base.url setting.
 */
package darksky;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForecastServer {

    private final HttpServer server;

    /** Port 0 takes any free port. */
    public ForecastServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app's forecast.base.url setting. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        // The path is /forecast/{key}/{latitude},{longitude}
        String[] parts = exchange.getRequestURI().getPath().split("/");
        try {
            String[] coordinates = parts[3].split(",");
            body = new Gson().toJson(forecast(Double.parseDouble(coordinates[0]),
                    Double.parseDouble(coordinates[1]), System.currentTimeMillis() / 1000));
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"code\":400,\"error\":\"The given location is invalid.\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The forecast at the given place and Unix time: today's hours and eight days from midnight. */
    static Map<String, Object> forecast(double lat, double lon, long now) {
        // Zones follow the longitude in whole hours; Etc/GMT-5 is five hours ahead of UTC.
        int offset = (int) Math.max(-12, Math.min(14, Math.round(lon / 15)));
        long midnight = Math.floorDiv(now + offset * 3600L, 86400L) * 86400L - offset * 3600L;

        Map<String, Object> forecast = new LinkedHashMap<>();
        forecast.put("latitude", lat);
        forecast.put("longitude", lon);
        forecast.put("timezone", offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset));
        forecast.put("offset", offset);
        forecast.put("currently", point(lat, lon, now, offset));

        List<Map<String, Object>> hours = new ArrayList<>();
        for (int h = 0; h < 48; h++) {
            hours.add(point(lat, lon, midnight + h * 3600L, offset));
        }
        forecast.put("hourly", block(hours));

        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 0; d < 8; d++) {
            long day = midnight + d * 86400L;
            double low = temperature(lat, day + 3 * 3600L, offset);
            double high = temperature(lat, day + 15 * 3600L, offset);
            Map<String, Object> data = point(lat, lon, day + 12 * 3600L, offset);
            data.put("time", day);
            data.put("temperatureHigh", high);
            data.put("temperatureLow", low);
            data.put("apparentTemperatureHigh", round(high - 1.5));
            data.put("apparentTemperatureLow", round(low - 3));
            days.add(data);
        }
        forecast.put("daily", block(days));
        return forecast;
    }

    /** The weather at one moment; the precipitation chance stays the same through a day. */
    private static Map<String, Object> point(double lat, double lon, long time, int offset) {
        long day = Math.floorDiv(time + offset * 3600L, 86400L);
        int hour = (int) (Math.floorMod(time + offset * 3600L, 86400L) / 3600);
        double chance = round(Math.abs(Math.sin(lat * 12.9898 + lon * 78.233 + day * 0.731)));
        double temperature = temperature(lat, time, offset);
        boolean night = hour > 20 || hour < 7;
        String icon;
        String summary;
        if (chance > 0.5) {
            icon = temperature < 32 ? "snow" : "rain";
            summary = temperature < 32 ? "Snow" : "Rain";
        } else if (chance > 0.35) {
            icon = "cloudy";
            summary = "Overcast";
        } else if (chance > 0.2) {
            icon = night ? "partly-cloudy-night" : "partly-cloudy-day";
            summary = "Partly Cloudy";
        } else {
            icon = night ? "clear-night" : "clear-day";
            summary = "Clear";
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("time", time);
        data.put("summary", summary);
        data.put("icon", icon);
        data.put("precipIntensity", chance > 0.5 ? round(chance / 10) : 0.0);
        data.put("precipProbability", chance);
        if (chance > 0.2) {
            data.put("precipType", temperature < 32 ? "snow" : "rain");
        }
        data.put("temperature", temperature);
        data.put("apparentTemperature", round(temperature - 1.5));
        data.put("dewPoint", round(temperature - 10));
        data.put("humidity", round(0.4 + chance / 2));
        data.put("pressure", 1013.2);
        data.put("windSpeed", round(3 + 10 * chance));
        data.put("windBearing", (double) Math.floorMod(Math.round(lon * 7), 360));
        data.put("cloudCover", chance);
        data.put("uvIndex", night ? 0.0 : 3.0);
        data.put("visibility", 10.0);
        return data;
    }

    /**
     * °F: warm at the equator and cold near the poles, warmer in the hemisphere's summer, and
     * warmest at 15:00 local time.
     */
    private static double temperature(double lat, long time, int offset) {
        double dayOfYear = Math.floorMod(time, 365L * 86400L) / 86400.0;
        double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365) * Math.abs(lat) / 90 * 30 * Math.signum(lat);
        double hour = Math.floorMod(time + offset * 3600L, 86400L) / 3600.0;
        return round(80 - 0.6 * Math.abs(lat) + season + 10 * Math.cos(2 * Math.PI * (hour - 15) / 24));
    }

    private static Map<String, Object> block(List<Map<String, Object>> data) {
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("summary", data.get(0).get("summary"));
        block.put("icon", data.get(0).get("icon"));
        block.put("data", data);
        return block;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
