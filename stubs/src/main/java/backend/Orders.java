// Stand-in for the app's backend (not reachable): the order book of VIP and coin recharges.
// Orders are made unpaid and stay so: no payment service reaches this server. Only a test's own
// call to markPaid pays one; that grants its VIP days or coins once and writes the user's
// recharge log (VIP) and charge record.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Orders {

    /** One order: what it buys (VIP days and/or coins) and whether it is paid. */
    public static class Order {
        public final String no;
        public final Store.User user;
        public final int type;
        public final int goodsId;
        public final String name;
        public final String money;
        public final int day;
        public final int coins;
        public final String created_at = Store.now();
        public boolean paid;

        Order(String no, Store.User user, int type, int goodsId, String name, String money, int day, int coins) {
            this.no = no;
            this.user = user;
            this.type = type;
            this.goodsId = goodsId;
            this.name = name;
            this.money = money;
            this.day = day;
            this.coins = coins;
        }
    }

    public final List<Order> list = new ArrayList<>();
    final List<Map<String, Object>> logs = new ArrayList<>();
    final List<Map<String, Object>> records = new ArrayList<>();
    private int nextNo = 1;

    synchronized Order create(Store.User user, int type, int goodsId, String name, String money, int day, int coins) {
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextNo++);
        Order order = new Order(no, user, type, goodsId, name, money, day, coins);
        list.add(order);
        return order;
    }

    /** Pays an unpaid order (tests only); false when there is no such order or it was paid. */
    public synchronized boolean markPaid(String no) {
        Order order = null;
        for (Order o : list) {
            if (o.no.equals(no)) {
                order = o;
            }
        }
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        Store.User user = order.user;
        if (order.day > 0) {
            String start = later(Store.now(), user.vipExpiredAt);
            user.vipExpiredAt = plusDays(start, order.day);
            user.vip = true;
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("created_at", Store.now());
            log.put("day", order.day);
            log.put("expired", user.vipExpiredAt);
            log.put("name", order.name);
            log.put("type", order.type);
            log.put("type_description", "微信支付");
            log.put("user_id", user.id);
            log.put("vip_endtime", user.vipExpiredAt);
            log.put("vip_id", order.goodsId);
            log.put("money", order.money);
            log.put("vip_starttime", start);
            logs.add(0, log);
        }
        int pre = user.balance;
        user.balance += order.coins;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("add_coin", order.coins);
        record.put("aft_coin", user.balance);
        record.put("amount", order.money);
        record.put("created_at", Store.now());
        record.put("id", records.size() + 1);
        record.put("pre_coin", pre);
        record.put("type", order.type);
        record.put("way", 1);
        record.put("user_id", user.id);
        records.add(0, record);
        return true;
    }

    synchronized List<Map<String, Object>> logsOf(Store.User user) {
        return of(logs, user);
    }

    synchronized List<Map<String, Object>> recordsOf(Store.User user) {
        return of(records, user);
    }

    private static List<Map<String, Object>> of(List<Map<String, Object>> rows, Store.User user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get("user_id").equals(user.id)) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static String later(String a, String b) {
        return b == null || a.compareTo(b) >= 0 ? a : b;
    }

    private static String plusDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }
}
