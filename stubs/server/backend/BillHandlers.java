// Stand-in for the app's travel backend (stubs/server): BillingStatement/list and pay (a TC user's
// unsettled credit bills, settled from the wallet) and CompanyCredit/list (the company ledger by
// month).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillHandlers {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy年MM月");

    private BillHandlers() {
    }

    static void register(TravelServer s) {
        s.api("POST", "BillingStatement/list", true, BillHandlers::bills);
        s.api("POST", "BillingStatement/pay", true, BillHandlers::pay);
        s.api("POST", "CompanyCredit/list", true, BillHandlers::ledger);
    }

    /** Unsettled bills of the caller's company; querys.pay 0 = due date passed, 1 = not yet due. */
    static Object bills(Req r) {
        JsonObject q = r.querys();
        int pay = J.i(q, "pay", -1);
        LocalDate today = r.store.now().toLocalDate();
        List<JsonObject> out = new ArrayList<>();
        r.store.bills.stream()
                .filter(b -> b.companyId.equals(r.user.companyId) && b.payFlag == 0)
                .filter(b -> pay < 0 || (pay == 0) == b.due.isBefore(today))
                .sorted(Comparator.comparing((Store.Bill b) -> b.saleDate).reversed())
                .forEach(b -> out.add(J.o("BillNo", b.billNo, "CustomerName", b.customerName, "INNERKIND", b.kind,
                        "Name", b.name, "OutPrice", b.amount, "PayFlag", b.payFlag, "Pnr", b.pnr, "ProductId", b.ticketNo,
                        "SaleDate", b.saleDate.toString(), "TotalAccount", b.amount)));
        return J.ok(r.page(out));
    }

    /** Settles the bills from the wallet; the credit line is restored by the same amount. */
    static Object pay(Req r) {
        List<Store.Bill> chosen = new ArrayList<>();
        for (String no : r.strs("OrderidList")) {
            Store.Bill b = r.store.bills.stream().filter(x -> x.billNo.equals(no) && x.companyId.equals(r.user.companyId))
                    .findFirst().orElseThrow(() -> new Fail("账单不存在：" + no));
            if (b.payFlag != 0) {
                throw new Fail("账单已结算：" + no);
            }
            if (!chosen.contains(b)) {
                chosen.add(b);
            }
        }
        if (chosen.isEmpty()) {
            throw new Fail("请选择要结算的账单");
        }
        double total = J.round2(chosen.stream().mapToDouble(b -> b.amount).sum());
        if (Math.abs(total - r.dbl("PayTotal", -1)) > 0.005) {
            throw new Fail("结算金额与账单金额不符");
        }
        if (!r.str("Password").equals(r.user.payPassword)) {
            throw new Fail("支付密码错误");
        }
        Store.Company c = r.store.company(r.user.companyId);
        r.store.debit(c, 8, total, "账单结算（" + chosen.size() + "笔）", null, "");
        c.creditUsed = J.round2(Math.max(0, c.creditUsed - total));
        chosen.forEach(b -> b.payFlag = 1);
        return J.ok("结算成功");
    }

    /** CompanyCreditMonthData pages: the ledger of the caller's company grouped by month, newest first. */
    static Object ledger(Req r) {
        Map<String, List<Store.Ledger>> months = new LinkedHashMap<>();
        r.store.ledger.stream()
                .filter(l -> l.companyId.equals(r.user.companyId))
                .sorted(Comparator.comparing((Store.Ledger l) -> l.time).reversed())
                .forEach(l -> months.computeIfAbsent(l.time.format(MONTH), k -> new ArrayList<>()).add(l));
        List<JsonObject> out = new ArrayList<>();
        months.forEach((period, rows) -> {
            List<JsonObject> items = new ArrayList<>();
            double spend = 0;
            double income = 0;
            for (Store.Ledger l : rows) {
                spend += l.amount < 0 ? -l.amount : 0;
                income += l.amount > 0 ? l.amount : 0;
                items.add(J.o("Amount", (l.amount > 0 ? "+" : "") + J.money(l.amount), "CostType", l.costType,
                        "OrderId", l.orderId, "OrderKind", l.orderKind, "PayDate", l.time.format(Store.MINUTE),
                        "PayType", Store.payKindName(l.payKind), "QueryKey", l.queryKey, "Remark", l.remark,
                        "TicketKind", 0, "Title", l.title));
            }
            out.add(J.o("Income", J.money(income), "List", items, "Period", period, "Spend", J.money(spend)));
        });
        return J.ok(r.page(out));
    }
}
