/*
 * Exercises svc_bir and svc_pb_bir end to end: each test issues receipts through the issue helper,
 * sometimes moves their created times, and then checks reprints, listings, status changes and
 * report totals against figures worked out by hand from the lines it issued. Every connection call
 * goes through a proxy that records prepared statements, and close() then requires each of them to
 * be closed, so a service path that leaves a statement open fails its test. The outlet dbo hands
 * the services that same connection, which the tests also query directly.
 */
package galvezo.svc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galvezo.rpt.rpt_receipt;
import galvezo.rpt.rpt_transaction_log;
import galvezo.rpt.rpt_xreport_per_cashier;
import galvezo.rpt.rpt_zreport;
import galvezo.to.to_bir_sales_card_payment;
import galvezo.to.to_bir_sales_or;
import galvezo.to.to_bir_sales_or2;
import galvezo.to.to_bir_sales_or_detail;
import galvezo.to.to_bir_sales_or_detail2;
import galvezo.to.to_or_general;
import galvezo.to.to_r_sales_report;
import galvezo.to.to_receipt;
import galvezo.to.to_transaction_log;
import galvezo.to.to_x_sales_report;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import overallPOS.modules.share.utils.DBConnectionPool;

/**
 * Runs svc_bir and svc_pb_bir against the MariaDB server and schema that .ci/run starts and loads,
 * through one connection that stays open, as an outlet that keeps its connection serves them.
 */
public class SvcBirTest {

    /**
     * Every PreparedStatement the current test's connection handed out, CallableStatements from
     * prepareCall included; JUnit builds a new test instance per test, so the list starts empty
     * each time.
     */
    private final List<PreparedStatement> made = new ArrayList<>();
    private Connection conn;
    /**
     * Reports isAutoClose false and answers iconn with the watched connection instead of opening
     * one, so what the services prepare is recorded in made.
     */
    private final DBConnectionPool.DBOutlet dbo = new DBConnectionPool.DBOutlet(false) {
        @Override
        public Connection iconn() {
            return conn;
        }
    };

    /**
     * The connection, with each statement prepared through it recorded in made.
     */
    static Connection watched(Connection real, List<PreparedStatement> made) {
        // Statements from createStatement are not PreparedStatements and are never recorded, which
        // keeps the test's own plain SQL out of the closing check.
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[]{Connection.class}, (proxy, method, args) -> {
            try {
                Object r = method.invoke(real, args);
                if (r instanceof PreparedStatement) {
                    made.add((PreparedStatement) r);
                }
                return r;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers get the driver's own exception, as
                // they would from the real connection.
                throw e.getCause();
            }
        });
    }

    /**
     * Locks db_bir's lines from another connection, which the caller closes to unlock them: a line
     * insert on the waiting connection then fails after a second.
     */
    static Connection lock_details(Connection waiting) throws Exception {
        // Set on the waiting connection, which the tests pass as conn, so the blocked line insert
        // gives up after one second.
        waiting.createStatement().execute("set session lock_wait_timeout = 1");
        Connection locker = DBConnectionPool.connect();
        // A write lock from this session keeps every other connection off the detail table until
        // locker is closed.
        locker.createStatement().execute("lock tables db_bir.bir_sales_or_details write");
        return locker;
    }

    @BeforeEach
    public void empty_the_tables() throws Exception {
        // A fresh watched connection for each test; close() shut the previous one.
        conn = watched(DBConnectionPool.connect(), made);
        // Receipt tables are cleared through the reset procedure, which the last test also checks;
        // log and session tables by plain SQL.
        svc_pb_bir.p_reset_sales_ors(conn);
        conn.createStatement().execute("delete from db_bir.bir_sales_transaction_logs");
        conn.createStatement().execute("delete from db_bir.bir_sales_sessions");
    }

    @AfterEach
    public void close() throws Exception {
        // Fails the test if any statement prepared through conn, by a service or by a helper such
        // as created, was left open.
        for (PreparedStatement ps : made) {
            assertTrue(ps.isClosed());
        }
        conn.close();
    }

    /**
     * The lookup code is the description in upper case; brand, generic, catalog and category are
     * fixed words.
     */
    static to_receipt.particular line(int refid, String dscr, double qty, double prc, double disc, int disc_type, boolean is_vat) {
        return new to_receipt.particular(refid, dscr, dscr.toUpperCase(), "brand", "generic", "catalog", "category", qty, prc, disc, disc_type, is_vat);
    }

    /**
     * The first to_receipt argument is the OR number's hashCode, the tendered amount is 500 and
     * created is the current time, so the receipt lands inside the one-minute windows the tests
     * query.
     */
    static void issue(DBConnectionPool.DBOutlet dbo, String orno, String trn, String cashier, int disc_type, double disc_by_total, to_receipt.particular... lines) {
        to_receipt r = new to_receipt(orno.hashCode(), orno, trn, 500, disc_by_total, "", disc_type, "", "clerk1", "cash", "", "",
                new Date(), cashier, "T1", cashier, "Corner Mart", "", "", "");
        for (to_receipt.particular p : lines) {
            r.particulars.add(p);
        }
        svc_bir.issue_receipt(dbo, r);
    }

    /**
     * Moves a stored receipt's created time onto a chosen day; it closes its own statement because
     * the proxy records it and close() checks it.
     */
    private void created(String orno, Date created) throws Exception {
        PreparedStatement ps = conn.prepareStatement("update db_bir.bir_sales_ors set created = ? where orno = ?");
        ps.setTimestamp(1, new Timestamp(created.getTime()));
        ps.setString(2, orno);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Calendar months count from 0, so month 2 is the third month; the time is in the JVM's
     * default zone, like the Timestamp that created writes.
     */
    private static Date at(int day, int hour, int minute, int second) {
        return new GregorianCalendar(2026, 2, day, hour, minute, second).getTime();
    }

    private void issue_sample() {
        // OR-1 totals 2 × 50 + 1 × 12 = 112: soap's 100 is VAT-inclusive and rice's 12 is non-VAT.
        issue(dbo, "OR-1", "TRN-1", "ana", 0, 0, line(11, "soap", 2, 50, 0, 0, true), line(12, "rice", 1, 12, 0, 0, false));
    }

    @Test
    public void an_issued_receipt_reprints_by_or_list_by_number_and_by_trn() {
        issue_sample();
        // A minute either side of now brackets the receipt just issued.
        List<to_or_general> ors = svc_bir.get_ors(dbo, "ana", new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 60000));
        assertEquals(1, ors.size());

        // The same receipt read three ways: from its listed row, by OR number and by TRN.
        for (rpt_receipt r : new rpt_receipt[]{svc_bir.print_receipt(dbo, ors.get(0)), svc_bir.print_receipt(dbo, "OR-1"), svc_bir.print_receipt_by_trn(dbo, "TRN-1")}) {
            assertEquals("OR-1", r.orno);
            assertEquals("ana", r.cashier);
            assertEquals(2, r.fields.size());
            assertEquals("soap", r.fields.get(0).getProduct());
            assertEquals(112, r.total_amount(), 1e-9);
            // VAT is taken as 12 % included in soap's 100, so vatable sales are 100 / 1.12 ≈
            // 89.29.
            assertEquals(100 / 1.12, r.vatable_sales(), 1e-9);
            assertEquals(12, r.non_vat_sales(), 1e-9);
            // The tendered 500 that issue passes, minus the 112 total.
            assertEquals(388, r.chg(), 1e-9);
            assertEquals("walk-in", r.account_name);
        }
    }

    @Test
    public void a_receipt_whose_line_fails_is_not_stored_and_the_outlet_goes_on() throws Exception {
        // While locker holds the lock, issuing fails on its line insert; closing locker unlocks
        // the table for the steps after.
        try (Connection locker = lock_details(conn)) {
            assertThrows(RuntimeException.class, this::issue_sample);
        }
        // No stored receipt means the failed issue left no header behind.
        assertEquals(0, svc_pb_bir.p_get_bir_sales_ors(conn).size());

        // Issuing again on the same outlet shows its connection still works after the failure.
        issue_sample();
        svc_bir.cancel_receipt(dbo, "OR-1", "sup");
        // An autoClose outlet opens a separate connection, so the two lines and status 1 read here
        // are visible to other sessions, not only to conn.
        rpt_receipt seen_elsewhere = svc_bir.print_receipt(new DBConnectionPool.DBOutlet(true), "OR-1");
        assertEquals(2, seen_elsewhere.fields.size());
        assertEquals(1, seen_elsewhere.status);
    }

    @Test
    public void an_unknown_trn_reprints_as_null() {
        issue_sample();
        // An unmatched TRN reprints as null rather than throwing.
        assertNull(svc_bir.print_receipt_by_trn(dbo, "TRN-404"));
    }

    @Test
    public void stored_receipts_are_listed_with_their_amounts_and_cashiers() {
        issue_sample();
        // OR-2 carries a whole-receipt discount of 10 and a line discount of 2 on a 56 milk line.
        issue(dbo, "OR-2", "TRN-2", "ben", 1, 10, line(21, "milk", 1, 56, 2, 1, true));

        List<to_or_general> ors = svc_bir.get_ors(dbo);
        // Compared as text, so the order is OR-1 then OR-2 and each to_or_general prints as its OR
        // number.
        assertEquals("[OR-1, OR-2]", ors.toString());
        assertEquals(112, ors.get(0).or_amount, 1e-9);
        // VAT inside the VAT-inclusive 100: 100 × 12 / 112 ≈ 10.71; rice adds none.
        assertEquals(100 * 12 / 112.0, ors.get(0).vat_amount, 1e-6);
        // 10 + 2: the receipt discount and the line discount are summed.
        assertEquals(12, ors.get(1).disc_amount, 1e-9);
        assertEquals("[ana, ben]", svc_bir.get_cashiers(dbo).toString());
    }

    @Test
    public void provisional_receipts_become_official_and_cancelled_ones_void() {
        issue_sample();
        issue(dbo, "OR-2", "TRN-2", "ana", 0, 0, line(21, "milk", 1, 56, 0, 0, true));
        issue(dbo, "OR-3", "TRN-3", "ana", 0, 0, line(31, "egg", 1, 8, 0, 0, true));

        // Status 2 marks a provisional receipt made official.
        assertEquals(2, svc_bir.provisionary_to_official_receipt(dbo, "OR-1", "sup").status);
        to_bir_sales_or cancelled = svc_bir.cancel_receipt(dbo, "OR-2", "sup");
        assertEquals(1, cancelled.status);
        assertEquals("sup", cancelled.modified_by);
        assertEquals(1, svc_bir.cancel_receipt_by_trn(dbo, "TRN-3", "sup").status);
        // Reprinting shows the cancellation by TRN was stored, not only returned.
        assertEquals(1, svc_bir.print_receipt(dbo, "OR-3").status);
    }

    @Test
    public void reports_are_computed_from_the_stored_rows() {
        issue_sample();
        // Log rows for two cashiers, so the log report below must narrow to ana's one row.
        svc_pb_bir.p_insert_bir_sales_transaction_log(conn, "ana", "A", "receipts", "issued OR-1", "T1", 0);
        svc_pb_bir.p_insert_bir_sales_transaction_log(conn, "ben", "B", "receipts", "issued OR-2", "T1", 0);
        Date from = new Date(System.currentTimeMillis() - 60000);
        Date to = new Date(System.currentTimeMillis() + 60000);

        // As of a minute ahead, the z report holds just the sample receipt: gross 112, one
        // receipt.
        rpt_zreport z = svc_bir.get_zreport(dbo, to, "Corner Mart", "sup");
        assertEquals(112, z.fields.get(0).getTotal_gross_sales(), 1e-9);
        assertEquals(1, z.fields.get(0).getReceipt_asof_count());

        rpt_xreport_per_cashier x = svc_bir.get_rpt_xreport_per_cashier(dbo, "ana", from, to, "Corner Mart", "sup");
        assertEquals(112, x.fields.get(0).getTotal_gross_sales(), 1e-9);
        assertEquals(100 / 1.12, x.fields.get(0).getTotal_vat_sales(), 1e-6);
        // 2 soap + 1 rice.
        assertEquals(3, x.fields.get(0).getTotal_qty_sold(), 1e-9);

        rpt_transaction_log log = svc_bir.get_rpt_transaction_log(dbo, "ana", from, to, "Corner Mart");
        assertEquals(1, log.fields.size());
        assertEquals("issued OR-1", log.fields.get(0).getActivity_performed());
    }

    @Test
    public void every_other_procedure_returns_the_rows_it_wrote_or_read() throws Exception {
        issue_sample();
        issue(dbo, "OR-2", "TRN-2", "ben", 0, 0, line(21, "milk", 1, 56, 0, 0, true));
        // Database id of OR-1, used by the card, line and status procedures below.
        int or1 = svc_pb_bir.p_get_bir_sales_or(conn, "OR-1").id;

        to_bir_sales_card_payment card = svc_pb_bir.p_insert_bir_sales_card_payment(conn, or1, 3, "Bank", "Ana", "4111", "APP-9", 112);
        assertEquals(or1, card.bir_or_id);
        assertEquals("APP-9", card.approval_code);
        assertEquals("APP-9", svc_pb_bir.p_get_bir_sales_or(conn, "OR-1").card_approval);
        // OR-2 has no card payment and lists an empty approval, not null.
        assertEquals("", svc_pb_bir.p_get_bir_sales_or(conn, "OR-2").card_approval);

        List<to_bir_sales_or_detail2> lines = svc_pb_bir.p_display_bir_sales_or_details(conn, or1);
        assertEquals(2, lines.size());
        // A third line on OR-1: salt, 1 × 5, VAT-inclusive, issuance detail refid 13.
        to_bir_sales_or_detail d = svc_pb_bir.p_insert_bir_sales_or_detail(conn, or1, 13, "salt", "SALT", "b", "g", "c", "k", 1, 5, 0, 0, true);
        assertEquals(3, svc_pb_bir.p_display_bir_sales_or_details(conn, or1).size());
        assertEquals(4, svc_pb_bir.p_update_bir_sales_or_detail_status(conn, d.id, 4).status);
        // 12 is rice's issuance detail refid from issue_sample, which the next call confirms by
        // its description.
        assertEquals(5, svc_pb_bir.p_update_bir_sales_or_detail_status_by_refid(conn, 12, 5).status);
        assertEquals("rice", svc_pb_bir.p_update_bir_sales_or_detail_status_by_refid(conn, 12, 5).dscr);

        // The first argument is the "OR-2".hashCode() that issue passed for OR-2; the row comes
        // back with the new OR number, TRN and LEU-1.
        to_bir_sales_or replaced = svc_pb_bir.p_replace_bir_sales_or(conn, "OR-2".hashCode(), "OR-2B", "TRN-2B", 100, 0, "", 0, "Ben", "LEU-1", "sup", "T2", "ben", "Corner Mart");
        assertEquals("OR-2B", replaced.orno);
        assertEquals("LEU-1", replaced.leu_orno);
        assertEquals("OR-2B", svc_pb_bir.p_get_lastest_or_num(conn).sor_no);

        svc_bir.cancel_receipt(dbo, "OR-2B", "sup");
        // Only OR-2B has the cancelled status 1.
        List<to_bir_sales_or2> voids = svc_pb_bir.p_get_bir_sales_ors_by_status(conn, 1);
        assertEquals("OR-2B", voids.get(0).or_number);
        assertEquals(1, voids.size());

        // ana, cashier_id 7, is still logged in; ben, 8, has logged out.
        conn.createStatement().execute("insert into db_bir.bir_sales_sessions (cashier_id, cashier_alias, cashier_name, entity_name, logout) values (7, 'A', 'ana', 'Corner Mart', false), (8, 'B', 'ben', 'Corner Mart', true)");
        assertEquals("ana", svc_pb_bir.p_has_still_unlogged_bir_sales_session(conn).stream().map(s -> s.getCashier_name()).collect(Collectors.joining()));
        Date from = new Date(System.currentTimeMillis() - 60000);
        Date to = new Date(System.currentTimeMillis() + 60000);
        // With status 0, cashier 7 has OR-1, while cashier 8's only receipt, OR-2B, is cancelled,
        // so none comes back.
        assertEquals("OR-1", svc_pb_bir.p_get_bir_sales_ors_by_status_and_date(conn, 7, from, to, 0).get(0).or_number);
        assertEquals(0, svc_pb_bir.p_get_bir_sales_ors_by_status_and_date(conn, 8, from, to, 0).size());

        List<to_x_sales_report> xs = svc_pb_bir.p_x_sales_report(conn, from, to);
        assertEquals("ana", xs.get(0).cashier_name);
        // 100 soap + 12 rice + 5 salt = 117; the status changes on salt and rice leave them in
        // gross sales.
        assertEquals(117, xs.get(0).total_gross_sales, 1e-9);
        assertEquals("ben", xs.get(1).cashier_name);
        // The cancelled OR-2B's 56 milk line, not the 100 passed to the replace.
        assertEquals(56, xs.get(1).total_void_sales, 1e-9);

        to_r_sales_report r = svc_pb_bir.p_r_sales_report(conn, "00000000", "T1", new Date());
        assertEquals("00000000", r.tenant_id);
        // Card sales below are the 112 card payment on OR-1; non-VAT sales are the 12 rice line.
        assertEquals(117, r.grs_sales, 1e-9);
        assertEquals(56, r.vod_sales, 1e-9);
        assertEquals(1, r.vod_trans);
        assertEquals(112, r.crd_sales, 1e-9);
        assertEquals(12, r.nvat_sale, 1e-9);
        // VAT inside 105 of VAT-inclusive sales, soap's 100 plus salt's 5; the void milk is left
        // out.
        assertEquals(105 * 12 / 112.0, r.vat_compu, 1e-6);

        to_transaction_log log = svc_pb_bir.p_insert_bir_sales_transaction_log(conn, "ana", "A", "reports", "z report", "T1", 0);
        assertEquals("z report", svc_pb_bir.p_display_bir_sales_transaction_logs(conn, from, to, "ana").get(0).activity_performed);
        // The listed log row is the one the insert returned.
        assertEquals(log.id, svc_pb_bir.p_display_bir_sales_transaction_logs(conn, from, to, "ana").get(0).id);

        svc_pb_bir.p_reset_sales_ors(conn);
        assertEquals(0, svc_pb_bir.p_get_bir_sales_ors(conn).size());
        // With no receipts left, the latest-OR query gives null.
        assertNull(svc_pb_bir.p_get_lastest_or_num(conn));
    }

    @Test
    public void void_receipts_and_senior_and_regular_discounts_are_counted_apart() {
        // OR-1 has a whole-receipt discount of 20 with disc_type 1, counted below as the senior
        // discount; OR-2 a line discount of 5 with disc_type 0, the regular one; OR-3 none; OR-4
        // is cancelled; OR-5 is ben's.
        issue(dbo, "OR-1", "TRN-1", "ana", 1, 20, line(11, "soap", 2, 50, 0, 1, true));
        issue(dbo, "OR-2", "TRN-2", "ana", 0, 0, line(21, "milk", 1, 56, 5, 0, true), line(22, "rice", 1, 12, 0, 0, false));
        issue(dbo, "OR-3", "TRN-3", "ana", 0, 0, line(31, "egg", 3, 8, 0, 0, true));
        issue(dbo, "OR-4", "TRN-4", "ana", 1, 30, line(41, "oil", 1, 90, 0, 1, true));
        svc_bir.cancel_receipt(dbo, "OR-4", "sup");
        issue(dbo, "OR-5", "TRN-5", "ben", 0, 0, line(51, "tea", 1, 70, 0, 0, true));

        rpt_xreport_per_cashier.field x = svc_bir.get_rpt_xreport_per_cashier(dbo, "ana",
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 60000), "t", "sup").fields.get(0);
        // ana's non-void receipts: 100 + (56 + 12) + 24 = 192; OR-4's 90 is void and OR-5 belongs
        // to ben.
        assertEquals(100 + 68 + 24, x.getTotal_gross_sales(), 1e-9);
        assertEquals(90, x.getTotal_void_sales(), 1e-9);
        // 20 senior + 5 regular.
        assertEquals(25, x.getTotal_discs(), 1e-9);
        assertEquals(20, x.getTotal_sc_disc(), 1e-9);
        assertEquals(5, x.getTotal_reg_disc(), 1e-9);
        assertEquals(12, x.getTotal_nvat_sales(), 1e-9);
        assertEquals(180 * 12 / 112.0, x.getTotal_vat(), 1e-6);
        // Soap 2, milk and rice 1 each, egg 3; the void oil line is left out.
        assertEquals(2 + 2 + 3, x.getTotal_qty_sold(), 1e-9);
        // Four receipts including the void one; OR-3 is the one without a discount.
        assertEquals(4, x.getTotal_tx());
        assertEquals(3, x.getTotal_notvoid_tx());
        assertEquals(1, x.getTotal_void_tx());
        assertEquals(1, x.getTotal_sc_disc_tx());
        assertEquals(1, x.getTotal_reg_disc_tx());
        assertEquals(1, x.getTotal_no_disc_tx());
    }

    @Test
    public void z_report_covers_its_business_day_up_to_as_of_over_the_previous_days() throws Exception {
        issue(dbo, "OR-1", "TRN-1", "ana", 0, 0, line(11, "soap", 1, 10, 0, 0, true));
        issue(dbo, "OR-2", "TRN-2", "ana", 0, 0, line(21, "milk", 1, 100, 0, 0, true));
        issue(dbo, "OR-3", "TRN-3", "ana", 0, 0, line(31, "egg", 1, 40, 0, 0, true));
        issue(dbo, "OR-4", "TRN-4", "ana", 0, 0, line(41, "oil", 1, 50, 0, 0, true));
        issue(dbo, "OR-5", "TRN-5", "ana", 0, 0, line(51, "tea", 1, 70, 0, 0, true));
        issue(dbo, "OR-6", "TRN-6", "ana", 0, 0, line(61, "ham", 1, 900, 0, 0, true));
        svc_bir.cancel_receipt(dbo, "OR-3", "sup");
        // OR-1 falls on day 8, OR-2 and the void OR-3 late on day 9, OR-4 at midnight on day 10,
        // OR-5 exactly at the as-of time and OR-6 one second after it.
        created("OR-1", at(8, 10, 0, 0));
        created("OR-2", at(9, 23, 59, 59));
        created("OR-3", at(9, 23, 0, 0));
        created("OR-4", at(10, 0, 0, 0));
        created("OR-5", at(10, 12, 0, 0));
        created("OR-6", at(10, 12, 0, 1));

        rpt_zreport.field z = svc_bir.get_zreport(dbo, at(10, 12, 0, 0), "t", "sup").fields.get(0);
        // Day 10 up to and including 12:00:00: OR-4's 50 + OR-5's 70 = 120 over two receipts; OR-6
        // is one second too late.
        assertEquals(120, z.getTotal_gross_sales(), 1e-9);
        assertEquals(2, z.getTotal_tx());
        assertEquals(2, z.getTotal_peod(), 1e-9);
        // Earlier days' non-void sales are 10 + 100 = 110, leaving out the void OR-3; the 230
        // below is 110 + 120.
        assertEquals(110, z.getTotal_pgts(), 1e-9);
        assertEquals(3, z.getTotal_ceod(), 1e-9);
        assertEquals(230, z.getTotal_cgts(), 1e-9);
        // Five receipts up to the as-of time, the void OR-3 included; two of them on day 10.
        assertEquals(5, z.getReceipt_total_count());
        assertEquals(2, z.getReceipt_asof_count());

        // As of day 11, with nothing issued that day, every receipt is on an earlier day: 10 + 100
        // + 50 + 70 + 900 = 1130, with OR-3 still left out.
        rpt_zreport.field empty = svc_bir.get_zreport(dbo, at(11, 9, 0, 0), "t", "sup").fields.get(0);
        assertEquals(0, empty.getTotal_gross_sales(), 1e-9);
        assertEquals(0, empty.getTotal_tx());
        // Three, where the day-10 report gave 2 here and 3 for total_ceod.
        assertEquals(3, empty.getTotal_peod(), 1e-9);
        assertEquals(1130, empty.getTotal_pgts(), 1e-9);
        assertEquals(1130, empty.getTotal_cgts(), 1e-9);
    }
}
