// Stand-in for the game SDK's server behind WebApi.HOST: a local HTTP server (127.0.0.1) answering the SDK's actions from memory.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SdkServer {
    /** Last path segment of each handled action, in order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** orderid -> the FusionPay fields (all but sign) plus "delivered" ("0", "1" after FusionAuthPay). */
    public static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
    /** uid + "/" + roleid -> the latest Roleinfo fields (all but sign). */
    public static final Map<String, Map<String, String>> roles = new ConcurrentHashMap<String, Map<String, String>>();
    /** HMS playerId -> uid. */
    public static final Map<String, String> players = new ConcurrentHashMap<String, String>();
    /** HMS playerId -> the accessinfo of its latest ChannelLogin. */
    public static final Map<String, String> accessinfo = new ConcurrentHashMap<String, String>();
    private static final AtomicLong seq = new AtomicLong();
    private static HttpServer server;
    private static volatile String appKey;
    private static String base;

    public static synchronized void start(String key) {
        appKey = key;
        if (server != null) return;
        int port = URI.create(System.getProperty("cxw.host", "http://127.0.0.1:18181")).getPort();
        base = "http://127.0.0.1:" + port;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("SdkServer cannot bind port " + port, e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                int code = 404;
                String text = "{\"result\":false,\"msg\":\"not found\"}";
                try {
                    JSONObject out = answer(path, form(ex.getRequestBody()));
                    if (out != null) { code = 200; text = out.toString(); }
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 500;
                    text = "{\"result\":false,\"msg\":\"server error\"}";
                }
                byte[] body = text.getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(code, body.length);
                OutputStream os = ex.getResponseBody();
                os.write(body);
                os.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static JSONObject answer(String path, Map<String, String> f) throws Exception {
        String action = path.substring(path.lastIndexOf('/') + 1);
        if (!path.matches("/Api/(Common/(FusionInit|SdkUpdate|ChannelLogin)|Member/(FusionPay|FusionAuthPay|adrealized|Loginout|Isshiming)|Rolemember/Roleinfo)")) return null;
        requests.add(action);
        String sign = f.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (String v : new TreeMap<String, String>(f).values()) sb.append(v);
        if (sign == null || !sign.equals(md5(sb.append(appKey).toString()))) return res(false, "签名错误", null);
        JSONObject data = new JSONObject();
        if (action.equals("FusionInit")) {
            return res(true, "初始化成功", data.put("token", random()).put("sessid", random()).put("qq", "").put("phone", "").put("fpwd", ""));
        } else if (action.equals("SdkUpdate")) {
            return res(true, "", data.put("announcemenstatus", false).put("announcementurl", "").put("updatecontent", "")
                    .put("newversion", false).put("versionurl", "").put("updatetype", "1"));
        } else if (action.equals("ChannelLogin")) {
            String playerId;
            try {
                playerId = new JSONObject(f.get("accessinfo")).optString("playerId");
            } catch (JSONException | NullPointerException e) {
                playerId = "";
            }
            if (playerId.isEmpty()) return res(false, "缺少playerId", null);
            synchronized (players) {
                if (!players.containsKey(playerId)) players.put(playerId, String.valueOf(100001 + players.size()));
            }
            String uid = players.get(playerId);
            accessinfo.put(playerId, f.get("accessinfo"));
            return res(true, "登录成功", data.put("gametoken", random()).put("time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("uid", uid).put("userurl", base + "/User/index?uid=" + uid).put("orderurl", base + "/User/order?uid=" + uid)
                    .put("uname", "hw" + uid).put("pwd", "").put("libaourl", "").put("uniqid", playerId));
        } else if (action.equals("FusionPay")) {
            double amount;
            try {
                amount = Double.parseDouble(f.get("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (!(amount > 0)) return res(false, "金额错误", null);
            if (f.get("billno") == null || f.get("billno").isEmpty()) return res(false, "订单号为空", null);
            String orderid = "HW" + System.currentTimeMillis() + seq.incrementAndGet();
            f.put("delivered", "0");
            orders.put(orderid, f);
            return res(true, "下单成功", data.put("uid", f.get("uid")).put("orderid", orderid).put("payself", "0").put("purl", ""));
        } else if (action.equals("FusionAuthPay")) {
            Map<String, String> order = f.get("extra1") == null ? null : orders.get(f.get("extra1"));
            if (order == null) return res(false, "订单不存在", null);
            order.put("delivered", "1");
            return res(true, "发货成功", null);
        } else if (action.equals("Roleinfo")) {
            roles.put(f.get("uid") + "/" + f.get("roleid"), f);
            return res(true, "", data);
        } else if (action.equals("Isshiming")) {
            return res(false, "未实名认证", data.put("age", 0).put("is_adult", 0).put("birthday", 0));
        }
        return res(true, "", null); // adrealized, Loginout
    }

    private static JSONObject res(boolean ok, String msg, JSONObject data) throws JSONException {
        JSONObject o = new JSONObject().put("result", ok).put("msg", msg);
        return data == null ? o : o.put("data", data);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        Map<String, String> f = new ConcurrentHashMap<String, String>();
        for (String pair : out.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return f;
    }

    private static String random() { return UUID.randomUUID().toString().replace("-", ""); }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}
