/*
 * Runs against the database server that the CI script starts, using one connection for db_bir and
 * one for the local POS tables. Each test begins with emptied tables and seeds local receipts or
 * users with plain SQL. It then drives svc_pb_bir2's copy of unsubmitted receipts, or svc_bir's
 * supervisor check, and reads the results back through svc_pb_bir.
 */
package galvezo.svc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galvezo.to.to_bir_sales_or2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import overallPOS.modules.share.utils.DBConnectionPool;

/**
 * The copy of local receipts into db_bir, and the supervisor check, against the server that .ci/run
 * starts.
 */
public class SvcPbBir2Test {

    /**
     * Statements gathered for both watched connections. close() fails the test if any of them is
     * still open, so the code under test must close what it prepares.
     */
    private final List<PreparedStatement> made = new ArrayList<>();
    private Connection bir, local;

    @BeforeEach
    public void empty_the_tables() throws Exception {
        bir = SvcBirTest.watched(DBConnectionPool.connect(), made);
        local = SvcBirTest.watched(DBConnectionPool.connect(), made);
        // db_bir is reset through the service, while the local tables are emptied with raw
        // deletes. Detail lines go before the receipts they reference by pyop_or_id.
        svc_pb_bir.p_reset_sales_ors(bir);
        local.createStatement().execute("delete from overall_pos_pyop_db.pyop_or_details");
        local.createStatement().execute("delete from overall_pos_pyop_db.pyop_ors");
        local.createStatement().execute("delete from overall_pos_user_db.user");
    }

    @AfterEach
    public void close() throws Exception {
        for (PreparedStatement ps : made) {
            assertTrue(ps.isClosed());
        }
        bir.close();
        local.close();
    }

    /**
     * Inserts one receipt, tendered 200 at T1, with trn "TRN-" plus its number, and returns the
     * generated id. Each item becomes a VAT line at qty 2 and price 25, so each item adds 50 to
     * the receipt.
     */
    private int local_receipt(String orno, String... items) throws Exception {
        PreparedStatement ps = local.prepareStatement("insert into overall_pos_pyop_db.pyop_ors (orno, trn, tendered, customer_name, cashier_name, terminal) values (?, ?, 200, 'Ana', 'ana', 'T1')", Statement.RETURN_GENERATED_KEYS);
        ps.setString(1, orno);
        ps.setString(2, "TRN-" + orno);
        ps.executeUpdate();
        ResultSet keys = ps.getGeneratedKeys();
        keys.next();
        int id = keys.getInt(1);
        ps.close();
        for (String item : items) {
            PreparedStatement d = local.prepareStatement("insert into overall_pos_pyop_db.pyop_or_details (pyop_or_id, dscr, qty, prc, is_vat) values (?, ?, 2, 25, true)");
            d.setInt(1, id);
            d.setString(2, item);
            d.executeUpdate();
            d.close();
        }
        return id;
    }

    @Test
    public void unsubmitted_local_receipts_are_copied_with_their_lines_and_flagged() throws Exception {
        local_receipt("OR-1", "soap", "rice");
        local_receipt("OR-2", "milk");
        local_receipt("OR-3", "egg");
        // OR-3 is also issued straight into db_bir with a single ham line, so the copy meets a
        // receipt number that already exists there.
        SvcBirTest.issue(new DBConnectionPool.DBOutlet(true), "OR-3", "TRN-X", "ben", 0, 0, SvcBirTest.line(1, "ham", 1, 90, 0, 0, true));

        svc_pb_bir2.for_each_unsubmitted(bir, local, svc_pb_bir2.see_if_theres_pyop_not_yet_submitted(local));

        List<to_bir_sales_or2> ors = svc_pb_bir.p_get_bir_sales_ors(bir);
        // The already issued OR-3 stays first and keeps its ham line, and only OR-1 and OR-2 are
        // added. OR-1's amount is 2 lines × 2 × 25 = 100.
        assertEquals("OR-3 OR-1 OR-2", ors.stream().map(o -> o.or_number).collect(Collectors.joining(" ")));
        assertEquals("TRN-OR-1", ors.get(1).trn);
        assertEquals(100, ors.get(1).or_amount, 1e-9);
        assertEquals("soap rice", svc_pb_bir.p_display_bir_sales_or_details(bir, ors.get(1).id).stream().map(d -> d.dscr).collect(Collectors.joining(" ")));
        assertEquals(1, svc_pb_bir.p_display_bir_sales_or_details(bir, ors.get(2).id).size());
        assertEquals("ham", svc_pb_bir.p_display_bir_sales_or_details(bir, ors.get(0).id).get(0).dscr);
        // The local OR-3 was neither copied over the existing one nor flagged, so it is still
        // listed as unsubmitted.
        assertEquals("OR-3", svc_pb_bir2.see_if_theres_pyop_not_yet_submitted(local).stream().map(u -> u.orno).collect(Collectors.joining(" ")));
    }

    @Test
    public void a_receipt_whose_line_fails_to_copy_is_copied_whole_on_the_next_run() throws Exception {
        local_receipt("OR-1", "soap", "rice");
        // While this connection is open the copy fails, and no partial header is left behind.
        // Closing it at the end of the try comes before the second run.
        try (Connection locker = SvcBirTest.lock_details(bir)) {
            svc_pb_bir2.for_each_unsubmitted(bir, local, svc_pb_bir2.see_if_theres_pyop_not_yet_submitted(local));
        }
        assertEquals(0, svc_pb_bir.p_get_bir_sales_ors(bir).size());

        svc_pb_bir2.for_each_unsubmitted(bir, local, svc_pb_bir2.see_if_theres_pyop_not_yet_submitted(local));
        assertEquals(2, svc_pb_bir.p_display_bir_sales_or_details(bir, svc_pb_bir.p_get_bir_sales_ors(bir).get(0).id).size());
        assertEquals(0, svc_pb_bir2.see_if_theres_pyop_not_yet_submitted(local).size());
    }

    @Test
    public void only_an_active_administrator_with_the_right_pin_is_a_supervisor() throws Exception {
        // All three users share pin 1234, and only the active administrator, whose name holds a
        // quote, may pass.
        local.createStatement().execute("insert into overall_pos_user_db.user (name, pin, administrator, is_active) values "
                + "('O''Neil', '1234', true, true), ('old', '1234', true, false), ('clerk', '1234', false, true)");

        assertTrue(svc_bir.check_supervisor("O'Neil", "1234"));
        assertFalse(svc_bir.check_supervisor("O'Neil", "4321"));
        assertFalse(svc_bir.check_supervisor("old", "1234"));
        assertFalse(svc_bir.check_supervisor("clerk", "1234"));
        assertFalse(svc_bir.check_supervisor("x' or '1'='1", "x' or '1'='1"));
    }
}
