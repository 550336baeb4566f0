// Stand-in for the app's backend (not reachable): the benefits tab's endpoints: daily sign-in,
// tasks and their rewards, the treasure box, coin and wallet balance, phone binding by SMS code
// and withdrawal, with each user's state kept here (seeded from seed.json's "benefit").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public final class BenefitEndpoints {

    private static final Map<Store, BenefitEndpoints> BY_STORE = new WeakHashMap<>();

    private final JsonObject seed;
    private final Map<Store.User, Account> accounts = new WeakHashMap<>();
    /** The SMS gateway's outbox: the last code sent to each phone. */
    public final Map<String, String> smsOutbox = new HashMap<>();
    private final Random random = new Random();
    private int nextWithdrawId = 1;

    private BenefitEndpoints(Store store) {
        this.seed = store.seed.getAsJsonObject("benefit");
    }

    /** The benefit state of a server's store. */
    public static synchronized BenefitEndpoints of(Store store) {
        return BY_STORE.computeIfAbsent(store, BenefitEndpoints::new);
    }

    static void register(BackendServer server) {
        BenefitEndpoints b = of(server.store);
        server.register("/v1/sign/list", call -> b.signList(b.account(call)));
        server.register("/v1/sign/sign", call -> b.sign(b.account(call)));
        server.register("/v1/task/list", call -> b.taskList(b.account(call)));
        server.register("/v1/task/status", call -> b.taskStatus(b.account(call), call.intParam("task_id", 0)));
        server.register("/v1/task/watch", call -> b.taskWatch(b.account(call)));
        server.register("/v1/task/box", call -> b.taskBox(b.account(call), call.intParam("minutes", 0)));
        server.register("/v1/task/extra", call -> b.taskExtra(b.account(call)));
        server.register("/v1/me/balance", call -> b.balance(b.account(call)));
        server.register("/v1/sms/code", call -> b.smsCode(b.account(call), call.param("phone")));
        server.register("/v1/sms/bind", call -> b.smsBind(b.account(call), call.param("phone"), call.param("code")));
        server.register("/v1/withdraw/store", call -> b.withdrawStore(b.account(call), call.param("money")));
        server.register("/v1/withdraw/pay", call -> b.withdrawPay(b.account(call), call.param("id")));
        // Pangolin's e-commerce command share (the app sends it to a setting-configured address)
        server.register("/life/activity_command_share", b::commandShare);
    }

    /** What the server keeps for one user's benefits. */
    static final class Account {
        final Store.User user;
        BigDecimal money;
        LocalDate lastSign;
        int signDays;
        int totalSignDays;
        LocalDate today;
        final Map<Integer, Integer> taskTimes = new HashMap<>();
        int boxesToday;
        String phone;
        String pendingPhone;
        final List<Map<String, Object>> coins = new ArrayList<>();
        final List<Map<String, Object>> cash = new ArrayList<>();

        Account(Store.User user) {
            this.user = user;
        }
    }

    private synchronized Account account(ApiCall call) {
        Store.User user = call.requireUser();
        Account a = accounts.get(user);
        if (a == null) {
            a = new Account(user);
            a.money = BigDecimal.ZERO;
            accounts.put(user, a);
            addCash(a, new BigDecimal(seed.get("new_user_money").getAsString()), "新人红包", "0", "");
        }
        LocalDate now = LocalDate.now();
        if (!now.equals(a.today)) {
            // A new day: the coins turn into wallet money, the daily tasks and the box start over.
            int rate = seed.get("coin_rate").getAsInt();
            int cents = a.user.balance * 100 / rate;
            if (a.today != null && cents > 0) {
                addCoins(a, -cents * rate / 100, "金币兑换");
                addCash(a, new BigDecimal(cents).movePointLeft(2), "金币兑换", "0", "");
            }
            a.today = now;
            a.boxesToday = 0;
            for (JsonElement t : seed.getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("type").getAsInt() == 1) {
                    a.taskTimes.remove(t.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
        return a;
    }

    private Object signList(Account a) {
        JsonArray rewards = seed.getAsJsonArray("sign_rewards");
        boolean signedToday = a.today.equals(a.lastSign);
        boolean chain = signedToday || a.today.minusDays(1).equals(a.lastSign);
        // Days signed in the current week; after a full week a new one starts.
        int done = !chain ? 0 : signedToday ? (a.signDays - 1) % rewards.size() + 1 : a.signDays % rewards.size();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= rewards.size(); i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("index", String.valueOf(i));
            day.put("reward", rewards.get(i - 1).getAsString());
            day.put("sign", i <= done ? 1 : (i == done + 1 && !signedToday ? 2 : 0));
            list.add(day);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("desc", (signedToday ? "明日" : "今日") + "签到可领" + rewards.get(done % rewards.size()).getAsString() + "金币");
        data.put("days", String.valueOf(chain ? a.signDays : 0));
        data.put("list", list);
        data.put("sign", signedToday ? 1 : 0);
        return data;
    }

    private synchronized Object sign(Account a) {
        if (a.today.equals(a.lastSign)) {
            throw new ApiError(4001, "今日已签到");
        }
        a.signDays = a.today.minusDays(1).equals(a.lastSign) ? a.signDays + 1 : 1;
        a.lastSign = a.today;
        a.totalSignDays++;
        JsonArray rewards = seed.getAsJsonArray("sign_rewards");
        int reward = rewards.get((a.signDays - 1) % rewards.size()).getAsInt();
        addCoins(a, reward, "签到奖励");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("days", a.signDays);
        data.put("reward", String.valueOf(reward));
        return data;
    }

    private Map<String, Object> task(Account a, JsonObject t) {
        int id = t.get("id").getAsInt();
        int times = a.taskTimes.getOrDefault(id, 0);
        int num = t.get("num").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", t.get("content").getAsString());
        data.put("desc", t.get("desc").getAsString());
        data.put("finished", times >= num ? 1 : 0);
        data.put("id", id);
        data.put("name", t.get("name").getAsString());
        data.put("num", num);
        data.put("remark", "");
        data.put("reward", t.get("reward").getAsString());
        data.put("sequence", t.get("sequence").getAsInt());
        data.put("times", times);
        data.put("type", t.get("type").getAsInt());
        data.put("unique_id", t.get("unique_id").getAsString());
        data.put("ad_placement_id", t.has("ad_placement_id") ? t.get("ad_placement_id").getAsString() : "");
        data.put("uuid", "task-" + id);
        return data;
    }

    private Object taskList(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("tasks")) {
            list.add(task(a, t.getAsJsonObject()));
        }
        return list;
    }

    /** Credits one more completion of a task; a finished task, or a phone task without a bound phone, is refused. */
    private synchronized Object taskStatus(Account a, int taskId) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() != taskId) {
                continue;
            }
            int times = a.taskTimes.getOrDefault(taskId, 0);
            if (times >= t.get("num").getAsInt()) {
                throw new ApiError(4002, "任务已完成");
            }
            if ("bind_mobile".equals(t.get("unique_id").getAsString()) && a.phone == null) {
                throw new ApiError(4003, "请先绑定手机号");
            }
            a.taskTimes.put(taskId, times + 1);
            addCoins(a, t.get("reward").getAsInt(), t.get("name").getAsString());
            return task(a, t);
        }
        throw new ApiError(4004, "任务不存在");
    }

    private Object taskWatch(Account a) {
        JsonObject box = seed.getAsJsonObject("box");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reward", box.get("reward").getAsInt());
        data.put("step", box.get("step").getAsInt());
        data.put("times", box.get("times").getAsInt());
        data.put("video", box.get("more").getAsString());
        data.put("watched", a.boxesToday);
        return data;
    }

    /** Opens the box when the minutes watched since the last one reach the step; a few boxes a day. */
    private synchronized Object taskBox(Account a, int minutes) {
        JsonObject box = seed.getAsJsonObject("box");
        if (a.boxesToday >= box.get("times").getAsInt()) {
            throw new ApiError(4005, "今日宝箱已领完");
        }
        if (minutes < box.get("step").getAsInt()) {
            throw new ApiError(4006, "观看时长不足");
        }
        a.boxesToday++;
        int reward = box.get("reward").getAsInt();
        addCoins(a, reward, "开宝箱奖励");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("more", box.get("more").getAsInt());
        data.put("reward", String.valueOf(reward));
        return data;
    }

    /** The reward for an ad watched after a reward dialog; answers the credited coins as text. */
    private synchronized Object taskExtra(Account a) {
        int reward = seed.getAsJsonObject("box").get("more").getAsInt();
        addCoins(a, reward, "看视频奖励");
        return String.valueOf(reward);
    }

    private int level(Account a) {
        int level = 1;
        for (JsonElement e : seed.getAsJsonArray("withdraw_rules")) {
            JsonObject r = e.getAsJsonObject();
            if (a.totalSignDays >= r.get("sign_days").getAsInt()) {
                level = Math.max(level, r.get("level").getAsInt());
            }
        }
        return level;
    }

    private boolean withdrewToday(Account a) {
        String today = a.today.toString();
        for (Map<String, Object> row : a.cash) {
            if (!"".equals(row.get("withdraw_id")) && String.valueOf(row.get("created_at")).startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> rules(Account a) {
        int level = level(a);
        boolean once = withdrewToday(a);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("withdraw_rules")) {
            JsonObject r = e.getAsJsonObject();
            int need = r.get("sign_days").getAsInt();
            int ruleLevel = r.get("level").getAsInt();
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("level", String.valueOf(ruleLevel));
            rule.put("ratio", r.get("ratio").getAsString());
            rule.put("money", r.get("money").getAsString());
            rule.put("desc", r.get("desc").getAsString());
            rule.put("flag", level >= ruleLevel ? "1" : "0");
            rule.put("disabled", level < ruleLevel || once ? "1" : "0");
            rule.put("progress", need == 0 ? 100 : Math.min(100, a.totalSignDays * 100 / need));
            list.add(rule);
        }
        return list;
    }

    private synchronized Object balance(Account a) {
        int rate = seed.get("coin_rate").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", String.valueOf(a.user.balance));
        data.put("level", String.valueOf(level(a)));
        data.put("lock_money", "0.00");
        data.put("withdraw_desc", seed.get("withdraw_desc").getAsString());
        data.put("expect", new BigDecimal(a.user.balance).divide(new BigDecimal(rate), 2, RoundingMode.DOWN).toPlainString());
        data.put("cash_list", new ArrayList<>(a.cash));
        data.put("rules_list", rules(a));
        data.put("coins_ist", new ArrayList<>(a.coins));
        data.put("money", a.money.setScale(2, RoundingMode.DOWN).toPlainString());
        data.put("withdraw", withdrewToday(a) ? "0" : "1");
        return data;
    }

    private synchronized Object smsCode(Account a, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(4007, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsOutbox.put(phone, code);
        a.pendingPhone = phone;
        return null;
    }

    private synchronized Object smsBind(Account a, String phone, String code) {
        if (!phone.equals(a.pendingPhone) || code.isEmpty() || !code.equals(smsOutbox.get(phone))) {
            throw new ApiError(4008, "验证码错误");
        }
        smsOutbox.remove(phone);
        a.phone = phone;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile", phone);
        return data;
    }

    /** A withdrawal of one rule's amount: the rule must be open to the user and the wallet must hold it. */
    private synchronized Object withdrawStore(Account a, String money) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            throw new ApiError(4009, "提现金额不正确");
        }
        for (Map<String, Object> rule : rules(a)) {
            if (new BigDecimal((String) rule.get("money")).compareTo(amount) != 0) {
                continue;
            }
            if ("1".equals(rule.get("disabled"))) {
                throw new ApiError(4010, "暂不满足提现条件");
            }
            if (a.money.compareTo(amount) < 0) {
                throw new ApiError(4011, "余额不足");
            }
            String id = String.valueOf(nextWithdrawId++);
            addCash(a, amount.negate(), "提现", "2", id);
            return "提现申请已提交";
        }
        throw new ApiError(4009, "提现金额不正确");
    }

    /** The WeChat merchant-transfer confirm of a withdrawal that waits for the user. */
    private synchronized Object withdrawPay(Account a, String id) {
        for (Map<String, Object> row : a.cash) {
            if (id.equals(row.get("withdraw_id")) && "2".equals(row.get("withdraw_status"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("app_id", seed.get("wx_app_id").getAsString());
                data.put("mchId", seed.get("mch_id").getAsString());
                data.put("package", "withdraw_id=" + id + "&money=" + String.valueOf(row.get("money")).substring(1));
                return data;
            }
        }
        throw new ApiError(4012, "提现记录不存在");
    }

    /** The Douyin links of a store activity, named by distribution_activity_id in the signed request's params. */
    private Object commandShare(ApiCall call) {
        String params = call.params.getOrDefault("paramsJson", call.param("params_json"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"distribution_activity_id\"\\s*:\\s*\"?(\\w+)").matcher(params);
        if (!m.find()) {
            throw new ApiError(4013, "缺少活动编号");
        }
        String id = m.group(1);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("dy_deeplink", "snssdk1128://ec/activity?activity_id=" + id);
        info.put("dy_qr_code_url", "");
        info.put("dy_share_command", "#" + id);
        info.put("dy_share_link", "");
        info.put("dylite_deeplink", "snssdk2329://ec/activity?activity_id=" + id);
        info.put("dy_zlink", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("command_share_info", info);
        return data;
    }

    private void addCoins(Account a, int coins, String remark) {
        a.user.balance += coins;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("balance", String.valueOf(coins));
        row.put("created_at", Store.now());
        row.put("date", Store.now());
        row.put("remark", remark);
        a.coins.add(0, row);
    }

    private void addCash(Account a, BigDecimal money, String remark, String status, String withdrawId) {
        a.money = a.money.add(money);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("balance", a.money.setScale(2, RoundingMode.DOWN).toPlainString());
        row.put("created_at", Store.now());
        row.put("date", Store.now());
        row.put("money", money.setScale(2, RoundingMode.DOWN).toPlainString());
        row.put("withdraw_status", status);
        row.put("withdraw_id", withdrawId);
        row.put("remark", remark);
        a.cash.add(0, row);
    }
}
