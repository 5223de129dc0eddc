/*
 * Wraps stored procedures of the pb_bir schema in static Java methods, each of which builds one
 * call statement, runs it on a connection the caller supplies, and turns the result rows into
 * transfer objects from galvezo.to. Methods that take arguments write them into named placeholders
 * with SqlStringUtil. The resulting text is handed to Lg.$.severe, then prepared and run, and each
 * row's columns are read by name into a constructor. List methods collect every row, single-object
 * methods keep the first row or return null, and p_reset_sales_ors returns nothing. The class
 * keeps no state; the connection, its transactions and its closing stay with the caller, while
 * each statement is released through close in a finally block and failures surface as
 * RuntimeException.
 */
package galvezo.svc;

import galvezo.to.to_bir_sales_card_payment;
import galvezo.to.to_bir_sales_or;
import galvezo.to.to_bir_sales_or2;
import galvezo.to.to_bir_sales_or_detail;
import galvezo.to.to_bir_sales_or_detail2;
import galvezo.to.to_bir_sales_session;
import galvezo.to.to_cashier;
import galvezo.to.to_lastest_or_num;
import galvezo.to.to_r_sales_report;
import galvezo.to.to_transaction_log;
import galvezo.to.to_x_sales_report;
import galvezo.to.to_z_sales_report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import overallPOS.modules.share.utils.Lg;
import overallPOS.modules.share.utils.SqlStringUtil;

/**
 * Has no fields and only static methods, so it is used without an instance and each call is
 * independent of the others. Every result object and list is built fresh for the call that returns
 * it.
 */
public class svc_pb_bir {

    /**
     * Lists the item lines that the procedure returns for the numeric record id given, one
     * to_bir_sales_or_detail2 per row in the order the rows arrive. The list is empty, not null,
     * when no rows come back. Columns are read by name, so if the procedure stops returning any of
     * the names read below, the getter throws an SQLException, which reaches the caller wrapped in
     * a RuntimeException.
     */
    public static List<to_bir_sales_or_detail2> p_display_bir_sales_or_details(Connection conn, int a_bir_sales_or_id) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_display_bir_sales_or_details( "
                    + " :a_bir_sales_or_id "
                    + "); "
                    + "";

            // Fills the :a_bir_sales_or_id placeholder, and ok() hands back the finished text.
            // conn.prepareStatement gets that text and no parameters are bound afterwards, so
            // every value must already be in the string at this point.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_bir_sales_or_id", a_bir_sales_or_id)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            // executeQuery expects the call to produce a result set. If the procedure produces
            // none, the driver throws, and control goes to the catch block below.
            ResultSet rs = pstmt.executeQuery();

            // A new list is made on every call, so a caller that changes it affects nothing kept
            // here.
            List<to_bir_sales_or_detail2> retval = new ArrayList<to_bir_sales_or_detail2>();

            while (rs.next()) {
                // getDouble, getInt and getBoolean give 0.0, 0 and false for SQL NULL, so a null
                // qty, prc, status or is_vat cannot be told apart from zero or false. getString
                // keeps null as null.
                double qty = rs.getDouble("qty");
                String dscr = rs.getString("dscr");
                double prc = rs.getDouble("prc");
                String lookup_code = rs.getString("lookup_code");
                String brand = rs.getString("brand");
                String generic = rs.getString("generic");
                String catalog = rs.getString("catalog");
                String category = rs.getString("category");
                boolean is_vat = rs.getBoolean("is_vat");
                int status = rs.getInt("status");

                // The ten values go to the constructor by position, so their order must match its
                // parameter list rather than the order of the columns in the result.
                to_bir_sales_or_detail2 to = new to_bir_sales_or_detail2(qty, dscr, prc, lookup_code, brand, generic, catalog, category, is_vat, status);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            // Only the message is handed over here. The whole exception, stack trace included,
            // travels on as the cause of the RuntimeException, so callers need not declare
            // SQLException.
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            // Runs after the return above as well as after a throw. pstmt is still null if the
            // failure happened before prepareStatement returned.
            close(pstmt);
        }
    }

    /**
     * Returns the transaction log rows that the procedure gives for the two dates and the user
     * name passed in, one to_transaction_log per row. An empty list means that no row came back.
     */
    public static List<to_transaction_log> p_display_bir_sales_transaction_logs(Connection conn, Date a_dt_from, Date a_dt_to, String a_username) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_display_bir_sales_transaction_logs( "
                    + "    :a_dt_from "
                    + "   ,:a_dt_to "
                    + "   ,:a_username "
                    + "); "
                    + "";

            // Each set call names the placeholder it fills, so these calls can be reordered
            // freely. The order of the procedure's arguments is fixed by the call text above, not
            // by this chain.
            sql = SqlStringUtil.parse(sql)
                    .setDate("a_dt_from", a_dt_from)
                    .setDate("a_dt_to", a_dt_to)
                    .setString("a_username", a_username)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_transaction_log> retval = new ArrayList<to_transaction_log>();

            while (rs.next()) {
                // A NULL id or status reads as 0 through getInt.
                int id = rs.getInt("id");
                String user_name = rs.getString("user_name");
                String user_alias = rs.getString("user_alias");
                String module_touched = rs.getString("module_touched");
                String activity_performed = rs.getString("activity_performed");
                String terminal = rs.getString("terminal");
                int status = rs.getInt("status");
                // created is read with getTimestamp, which keeps the time of day, whereas a
                // getDate read would give a java.sql.Date, which carries no time of day.
                Date created = rs.getTimestamp("created");

                // Eight values in constructor order. p_insert_bir_sales_transaction_log builds the
                // same object from the same columns, so a change to this mapping belongs in both
                // places.
                to_transaction_log to = new to_transaction_log(id, user_name, user_alias, module_touched, activity_performed, terminal, status, created);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Takes no arguments, so the call text goes to prepareStatement as written, without passing
     * through SqlStringUtil. Every returned row becomes one to_bir_sales_or2, and an empty result
     * gives an empty list.
     */
    public static List<to_bir_sales_or2> p_get_bir_sales_ors(Connection conn) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_bir_sales_ors(); "
                    + "";

            Lg.$.severe(sql);

            // The text contains no placeholders, so nothing is bound before execution.
            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_bir_sales_or2> retval = new ArrayList<to_bir_sales_or2>();

            while (rs.next()) {
                // The object's id comes from the po_id column, not from a column named id. If that
                // column is renamed in the procedure, getInt throws here and in the five other
                // methods that build to_bir_sales_or2.
                int id = rs.getInt("po_id");
                int issuance_refid = rs.getInt("issuance_refid");
                String or_number = rs.getString("or_number");
                // or_date is read with getDate, which yields a date without time of day.
                // p_get_bir_sales_or and p_get_bir_sales_ors_by_date read the same column with
                // getTimestamp and keep the time.
                Date or_date = rs.getDate("or_date");
                double or_amount = rs.getDouble("or_amount");
                String cashier_name = rs.getString("cashier_name");
                int status = rs.getInt("status");
                double tendered = rs.getDouble("tendered");
                String sc_id = rs.getString("sc_id");
                String trn = rs.getString("trn");
                String clerk_name = rs.getString("clerk_name");
                String customer_name = rs.getString("customer_name");
                String leu_orno = rs.getString("leu_orno");
                double disc_amount = rs.getDouble("disc_amount");
                double vat_amount = rs.getDouble("vat_amount");
                String paymt_type = rs.getString("paymt_type");
                String card_approval = rs.getString("card_approval");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String check_number = rs.getString("check_number");

                // Twenty values go in by position and must match the constructor's parameter
                // order. The same mapping is repeated in five other methods below and has to be
                // kept in step with this one.
                to_bir_sales_or2 to = new to_bir_sales_or2(id, issuance_refid, or_number, or_date, or_amount, cashier_name, status, tendered, sc_id, trn, clerk_name, customer_name, leu_orno, disc_amount, vat_amount, paymt_type, card_approval, cust_addr, cust_tin, check_number);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Finds one record by its trn text and returns it, or null when no row comes back. Only the
     * first row is read, so if several rows share a trn, the rest are dropped without notice.
     */
    public static to_bir_sales_or2 p_get_bir_sales_or_by_trn(Connection conn, String a_trn) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_bir_sales_or_by_trn( :a_trn ); "
                    + "";

            // a_trn is written in through setString, and the filled text is what gets prepared.
            sql = SqlStringUtil.parse(sql)
                    .setString("a_trn", a_trn)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            // Stays null unless rs.next() finds a row. A null return is the only way a caller
            // learns of a miss, because no exception is raised for it.
            to_bir_sales_or2 retval = null;

            if (rs.next()) {
                int id = rs.getInt("po_id");
                int issuance_refid = rs.getInt("issuance_refid");
                String or_number = rs.getString("or_number");
                // getDate here drops the time of day, as in p_get_bir_sales_ors.
                Date or_date = rs.getDate("or_date");
                double or_amount = rs.getDouble("or_amount");
                String cashier_name = rs.getString("cashier_name");
                int status = rs.getInt("status");
                double tendered = rs.getDouble("tendered");
                String sc_id = rs.getString("sc_id");
                String trn = rs.getString("trn");
                String clerk_name = rs.getString("clerk_name");
                String customer_name = rs.getString("customer_name");
                String leu_orno = rs.getString("leu_orno");
                double disc_amount = rs.getDouble("disc_amount");
                double vat_amount = rs.getDouble("vat_amount");
                String paymt_type = rs.getString("paymt_type");
                String card_approval = rs.getString("card_approval");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String check_number = rs.getString("check_number");

                // Built only for the first row; a second call to rs.next() is never made, so any
                // later rows are not read.
                retval = new to_bir_sales_or2(id, issuance_refid, or_number, or_date, or_amount, cashier_name, status, tendered, sc_id, trn, clerk_name, customer_name, leu_orno, disc_amount, vat_amount, paymt_type, card_approval, cust_addr, cust_tin, check_number);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Works like p_get_bir_sales_or_by_trn but is keyed by the receipt-number string a_orno. It
     * returns the first row mapped to to_bir_sales_or2, or null when nothing matches.
     */
    public static to_bir_sales_or2 p_get_bir_sales_or(Connection conn, String a_orno) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_bir_sales_or(:a_orno ); "
                    + "";

            sql = SqlStringUtil.parse(sql)
                    .setString("a_orno", a_orno)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or2 retval = null;

            if (rs.next()) {
                int id = rs.getInt("po_id");
                int issuance_refid = rs.getInt("issuance_refid");
                String or_number = rs.getString("or_number");
                // Unlike the lookup by trn, this reads or_date with getTimestamp, so the returned
                // Date keeps its time of day. The same record can therefore come back with
                // different or_date precision, depending on which lookup fetched it.
                Date or_date = rs.getTimestamp("or_date");
                double or_amount = rs.getDouble("or_amount");
                String cashier_name = rs.getString("cashier_name");
                int status = rs.getInt("status");
                double tendered = rs.getDouble("tendered");
                String sc_id = rs.getString("sc_id");
                String trn = rs.getString("trn");
                String clerk_name = rs.getString("clerk_name");
                String customer_name = rs.getString("customer_name");
                String leu_orno = rs.getString("leu_orno");
                double disc_amount = rs.getDouble("disc_amount");
                double vat_amount = rs.getDouble("vat_amount");
                String paymt_type = rs.getString("paymt_type");
                String card_approval = rs.getString("card_approval");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String check_number = rs.getString("check_number");

                retval = new to_bir_sales_or2(id, issuance_refid, or_number, or_date, or_amount, cashier_name, status, tendered, sc_id, trn, clerk_name, customer_name, leu_orno, disc_amount, vat_amount, paymt_type, card_approval, cust_addr, cust_tin, check_number);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Filters by a cashier given as a name plus a date range, whereas
     * p_get_bir_sales_ors_by_status_and_date takes a numeric cashier id. It returns an empty list
     * when no rows come back.
     */
    public static List<to_bir_sales_or2> p_get_bir_sales_ors_by_date(Connection conn, String a_cashier_name, Date a_dt_from, Date a_dt_to) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_bir_sales_ors_by_date( "
                    + " :a_cashier_name"
                    + " ,:a_dt_from"
                    + " ,:a_dt_to "
                    + "); "
                    + "";

            // The cashier name goes in as a string and both dates through setDate, each filling
            // the placeholder of the same name.
            sql = SqlStringUtil.parse(sql)
                    .setString("a_cashier_name", a_cashier_name)
                    .setDate("a_dt_from", a_dt_from)
                    .setDate("a_dt_to", a_dt_to)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_bir_sales_or2> retval = new ArrayList<to_bir_sales_or2>();

            while (rs.next()) {
                int id = rs.getInt("po_id");
                int issuance_refid = rs.getInt("issuance_refid");
                String or_number = rs.getString("or_number");
                // getTimestamp keeps the time part of or_date here.
                Date or_date = rs.getTimestamp("or_date");
                double or_amount = rs.getDouble("or_amount");
                String cashier_name = rs.getString("cashier_name");
                int status = rs.getInt("status");
                double tendered = rs.getDouble("tendered");
                String sc_id = rs.getString("sc_id");
                String trn = rs.getString("trn");
                String clerk_name = rs.getString("clerk_name");
                String customer_name = rs.getString("customer_name");
                String leu_orno = rs.getString("leu_orno");
                double disc_amount = rs.getDouble("disc_amount");
                double vat_amount = rs.getDouble("vat_amount");
                String paymt_type = rs.getString("paymt_type");
                String card_approval = rs.getString("card_approval");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String check_number = rs.getString("check_number");

                to_bir_sales_or2 to = new to_bir_sales_or2(id, issuance_refid, or_number, or_date, or_amount, cashier_name, status, tendered, sc_id, trn, clerk_name, customer_name, leu_orno, disc_amount, vat_amount, paymt_type, card_approval, cust_addr, cust_tin, check_number);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Takes four filters: cashier id, start date, end date and status. They fill the four
     * placeholders, whose order in the call text sets the order of the procedure's arguments. An
     * empty list means that no row came back.
     */
    public static List<to_bir_sales_or2> p_get_bir_sales_ors_by_status_and_date(Connection conn, int a_cashier_id, Date a_dt_from, Date a_dt_to, int a_status) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_bir_sales_ors_by_status_and_date( "
                    + ":a_cashier_id, :a_dt_from, :a_dt_to, :a_status ); "
                    + "";

            // The two ints go through setNumber and the two dates through setDate. Passing the
            // cashier id as a name would not work, because this procedure receives a number.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_cashier_id", a_cashier_id)
                    .setDate("a_dt_from", a_dt_from)
                    .setDate("a_dt_to", a_dt_to)
                    .setNumber("a_status", a_status)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_bir_sales_or2> retval = new ArrayList<to_bir_sales_or2>();

            while (rs.next()) {
                int id = rs.getInt("po_id");
                int issuance_refid = rs.getInt("issuance_refid");
                String or_number = rs.getString("or_number");
                // or_date is read with getDate here, so its time of day is dropped, as in
                // p_get_bir_sales_ors_by_status.
                Date or_date = rs.getDate("or_date");
                double or_amount = rs.getDouble("or_amount");
                String cashier_name = rs.getString("cashier_name");
                int status = rs.getInt("status");
                double tendered = rs.getDouble("tendered");
                String sc_id = rs.getString("sc_id");
                String trn = rs.getString("trn");
                String clerk_name = rs.getString("clerk_name");
                String customer_name = rs.getString("customer_name");
                String leu_orno = rs.getString("leu_orno");
                double disc_amount = rs.getDouble("disc_amount");
                double vat_amount = rs.getDouble("vat_amount");
                String paymt_type = rs.getString("paymt_type");
                String card_approval = rs.getString("card_approval");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String check_number = rs.getString("check_number");

                to_bir_sales_or2 to = new to_bir_sales_or2(id, issuance_refid, or_number, or_date, or_amount, cashier_name, status, tendered, sc_id, trn, clerk_name, customer_name, leu_orno, disc_amount, vat_amount, paymt_type, card_approval, cust_addr, cust_tin, check_number);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Passes a_status as the only argument and maps every returned row to to_bir_sales_or2,
     * exactly as the other list methods do. The meaning of each status code is not defined in this
     * class.
     */
    public static List<to_bir_sales_or2> p_get_bir_sales_ors_by_status(Connection conn, int a_status) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_bir_sales_ors_by_status( :a_status ); "
                    + "";

            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_status", a_status)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_bir_sales_or2> retval = new ArrayList<to_bir_sales_or2>();

            while (rs.next()) {
                int id = rs.getInt("po_id");
                int issuance_refid = rs.getInt("issuance_refid");
                String or_number = rs.getString("or_number");
                // getDate again, so each or_date in this list has no time part.
                Date or_date = rs.getDate("or_date");
                double or_amount = rs.getDouble("or_amount");
                String cashier_name = rs.getString("cashier_name");
                int status = rs.getInt("status");
                double tendered = rs.getDouble("tendered");
                String sc_id = rs.getString("sc_id");
                String trn = rs.getString("trn");
                String clerk_name = rs.getString("clerk_name");
                String customer_name = rs.getString("customer_name");
                String leu_orno = rs.getString("leu_orno");
                double disc_amount = rs.getDouble("disc_amount");
                double vat_amount = rs.getDouble("vat_amount");
                String paymt_type = rs.getString("paymt_type");
                String card_approval = rs.getString("card_approval");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String check_number = rs.getString("check_number");

                to_bir_sales_or2 to = new to_bir_sales_or2(id, issuance_refid, or_number, or_date, or_amount, cashier_name, status, tendered, sc_id, trn, clerk_name, customer_name, leu_orno, disc_amount, vat_amount, paymt_type, card_approval, cust_addr, cust_tin, check_number);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Returns one to_cashier per row, holding only cashier_name. Rows are not de-duplicated here,
     * so repeated names from the procedure stay repeated in the list.
     */
    public static List<to_cashier> p_get_cashiers(Connection conn) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_cashiers();";

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_cashier> retval = new ArrayList<to_cashier>();

            while (rs.next()) {
                // A NULL name comes through as a null string inside the to_cashier.
                String cashier_name = rs.getString("cashier_name");

                to_cashier to = new to_cashier(cashier_name);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Reads id and sor_no from the first row only and returns null when the procedure returns no
     * row, so callers must check for null before using the result.
     */
    public static to_lastest_or_num p_get_lastest_or_num(Connection conn) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_get_lastest_or_num(); "
                    + "";

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_lastest_or_num retval = null;

            if (rs.next()) {
                // A NULL id reads as 0, whereas a NULL sor_no stays null.
                int id = rs.getInt("id");
                String sor_no = rs.getString("sor_no");

                retval = new to_lastest_or_num(id, sor_no);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Returns the rows the procedure gives as to_bir_sales_session objects. A caller tells whether
     * any came back from whether the list is empty, since the method returns no boolean.
     */
    public static List<to_bir_sales_session> p_has_still_unlogged_bir_sales_session(Connection conn) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_has_still_unlogged_bir_sales_session(); "
                    + "";

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_bir_sales_session> retval = new ArrayList<to_bir_sales_session>();

            while (rs.next()) {
                int id = rs.getInt("id");
                int cashier_id = rs.getInt("cashier_id");
                String cashier_alias = rs.getString("cashier_alias");
                String cashier_name = rs.getString("cashier_name");
                String entity_name = rs.getString("entity_name");
                // cashcount and addtl_cash are doubles; a NULL in either reads as 0.0.
                double cashcount = rs.getDouble("cashcount");
                double addtl_cash = rs.getDouble("addtl_cash");
                // getBoolean gives false for SQL NULL, so a missing logout value reads the same as
                // false.
                boolean logout = rs.getBoolean("logout");
                // created and modified are read with getTimestamp, so both keep their time of day.
                Date created = rs.getTimestamp("created");
                Date modified = rs.getTimestamp("modified");

                to_bir_sales_session to = new to_bir_sales_session(id, cashier_id, cashier_alias, cashier_name, entity_name, cashcount, addtl_cash, logout, created, modified);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Inserts one card payment against the record id given and returns the row the procedure sends
     * back, or null when it returns none. The amount is a double written with setNumber, and the
     * two reference ids are ints.
     */
    public static to_bir_sales_card_payment p_insert_bir_sales_card_payment(Connection conn, int a_bir_sales_or_id, int a_supported_bank_refid, String a_supported_bank_name, String a_card_owner, String a_card_num, String a_approval_code, double a_amount) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_insert_bir_sales_card_payment(  "
                    + " :a_bir_sales_or_id "
                    + " ,:a_supported_bank_refid "
                    + " ,:a_supported_bank_name "
                    + " ,:a_card_owner "
                    + " ,:a_card_num "
                    + " ,:a_approval_code "
                    + " ,:a_amount "
                    + "); "
                    + "";

            // the unfilled statement is logged so card details stay out of the log
            String logged = sql;

            // ok() yields a new string, which is assigned to sql. Java strings are immutable, so
            // logged still holds the template with its colon placeholders after this line.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_bir_sales_or_id", a_bir_sales_or_id)
                    .setNumber("a_supported_bank_refid", a_supported_bank_refid)
                    .setString("a_supported_bank_name", a_supported_bank_name)
                    .setString("a_card_owner", a_card_owner)
                    .setString("a_card_num", a_card_num)
                    .setString("a_approval_code", a_approval_code)
                    .setNumber("a_amount", a_amount)
                    .ok();

            Lg.$.severe(logged);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_card_payment retval = null;

            // Only the first returned row is mapped, so a procedure returning several rows would
            // have the rest dropped.
            if (rs.next()) {
                int id = rs.getInt("id");
                int bir_sales_or_id = rs.getInt("bir_sales_or_id");
                int supported_bank_refid = rs.getInt("supported_bank_refid");
                String supported_bank_name = rs.getString("supported_bank_name");
                String card_owner = rs.getString("card_owner");
                String card_num = rs.getString("card_num");
                String approval_code = rs.getString("approval_code");
                double amount = rs.getDouble("amount");
                // created keeps its time of day through getTimestamp.
                Date created = rs.getTimestamp("created");

                // Nine values in constructor order, the same order as the columns read above.
                retval = new to_bir_sales_card_payment(id, bir_sales_or_id, supported_bank_refid, supported_bank_name, card_owner, card_num, approval_code, amount, created);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Creates one receipt record from nineteen arguments and returns the stored row as a
     * to_bir_sales_or, or null when the procedure returns no row. The placeholder names, the set
     * calls and the parameter order of the procedure must all agree. Adding an argument means
     * changing both the call text and the set chain.
     */
    public static to_bir_sales_or p_insert_bir_sales_or(Connection conn, int a_issuance_refid, String a_orno, String a_trn, String a_leu_orno, double a_tendered, double a_disc_by_total, String a_sc_id, int a_disc_type, String a_customer_name, String a_clerk_name, String a_paymt_type, String a_cust_addr, String a_cust_tin, Date a_modified, String a_modified_by, String a_terminal, String a_cashier_name, String a_entity_name, String a_check_number) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_insert_bir_sales_or(  "
                    + " :a_issuance_refid "
                    + " ,:a_orno "
                    + " ,:a_trn "
                    + " ,:a_leu_orno "
                    + " ,:a_tendered "
                    + " ,:a_disc_by_total "
                    + " ,:a_sc_id "
                    + " ,:a_disc_type "
                    + " ,:a_customer_name "
                    + " ,:a_clerk_name "
                    + " ,:a_paymt_type "
                    + " ,:a_cust_addr "
                    + " ,:a_cust_tin "
                    + " ,:a_modified "
                    + " ,:a_modified_by "
                    + " ,:a_terminal "
                    + " ,:a_cashier_name "
                    + " ,:a_entity_name "
                    + " ,:a_check_number "
                    + "); "
                    + "";

            // a_modified is the only Date argument, a_issuance_refid and a_disc_type the only
            // ints, and a_tendered and a_disc_by_total are doubles passed through setNumber. All
            // the rest are strings.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_issuance_refid", a_issuance_refid)
                    .setString("a_orno", a_orno)
                    .setString("a_trn", a_trn)
                    .setString("a_leu_orno", a_leu_orno)
                    .setNumber("a_tendered", a_tendered)
                    .setNumber("a_disc_by_total", a_disc_by_total)
                    .setString("a_sc_id", a_sc_id)
                    .setNumber("a_disc_type", a_disc_type)
                    .setString("a_customer_name", a_customer_name)
                    .setString("a_clerk_name", a_clerk_name)
                    .setString("a_paymt_type", a_paymt_type)
                    .setString("a_cust_addr", a_cust_addr)
                    .setString("a_cust_tin", a_cust_tin)
                    .setDate("a_modified", a_modified)
                    .setString("a_modified_by", a_modified_by)
                    .setString("a_terminal", a_terminal)
                    .setString("a_cashier_name", a_cashier_name)
                    .setString("a_entity_name", a_entity_name)
                    .setString("a_check_number", a_check_number)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or retval = null;

            if (rs.next()) {
                // The row sent back uses an orno column, not the or_number column that the
                // to_bir_sales_or2 readers use. clerk_name is not read back, even though
                // a_clerk_name was sent.
                int id = rs.getInt("id");
                int issuance_refid = rs.getInt("issuance_refid");
                String orno = rs.getString("orno");
                String trn = rs.getString("trn");
                String leu_orno = rs.getString("leu_orno");
                double tendered = rs.getDouble("tendered");
                double disc_by_total = rs.getDouble("disc_by_total");
                String sc_id = rs.getString("sc_id");
                int disc_type = rs.getInt("disc_type");
                String paymt_type = rs.getString("paymt_type");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String customer_name = rs.getString("customer_name");
                int status = rs.getInt("status");
                // created comes from the row, while the a_modified value sent in is not read back.
                Date created = rs.getTimestamp("created");
                String modified_by = rs.getString("modified_by");
                String terminal = rs.getString("terminal");
                String cashier_name = rs.getString("cashier_name");
                String entity_name = rs.getString("entity_name");
                String check_number = rs.getString("check_number");
                // tbl_no and order_no are not columns read here; both fields of the returned
                // object are filled with fixed values instead.
                String tbl_no = "";
                String order_no = "";
                // Takes twenty-two positional values, the last two of them fixed. The same row
                // mapping appears in p_replace_bir_sales_or, p_update_bir_sales_trn_status and
                // p_update_bir_sales_or_status, so changes must be made in all four.
                retval = new to_bir_sales_or(id, issuance_refid, orno, trn, leu_orno, tendered, disc_by_total, sc_id, disc_type, paymt_type, cust_addr, cust_tin, customer_name, status, created, modified_by, terminal, cashier_name, entity_name, check_number, tbl_no, order_no);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Adds one item line under the record id a_bir_sales_or_id and returns the stored line with
     * its own id and status, or null when no row comes back. The line's refid, description and
     * classification fields are passed as given.
     */
    public static to_bir_sales_or_detail p_insert_bir_sales_or_detail(Connection conn, int a_bir_sales_or_id, int a_issuance_detail_refid, String a_dscr, String a_lookup_code, String a_brand, String a_generic, String a_catalog, String a_category, double a_qty, double a_prc, double a_disc, int a_disc_type, boolean a_is_vat) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_insert_bir_sales_or_detail(  "
                    + " :a_bir_sales_or_id "
                    + " ,:a_issuance_detail_refid "
                    + " ,:a_dscr "
                    + " ,:a_lookup_code "
                    + " ,:a_brand "
                    + " ,:a_generic "
                    + " ,:a_catalog "
                    + " ,:a_category "
                    + " ,:a_qty "
                    + " ,:a_prc "
                    + " ,:a_disc "
                    + " ,:a_disc_type "
                    + " ,:a_is_vat "
                    + "); "
                    + "";

            // a_is_vat is the only boolean and is written with setBoolean. Quantity, price and
            // discount are doubles, and the ids and disc_type are ints, all written with
            // setNumber.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_bir_sales_or_id", a_bir_sales_or_id)
                    .setNumber("a_issuance_detail_refid", a_issuance_detail_refid)
                    .setString("a_dscr", a_dscr)
                    .setString("a_lookup_code", a_lookup_code)
                    .setString("a_brand", a_brand)
                    .setString("a_generic", a_generic)
                    .setString("a_catalog", a_catalog)
                    .setString("a_category", a_category)
                    .setNumber("a_qty", a_qty)
                    .setNumber("a_prc", a_prc)
                    .setNumber("a_disc", a_disc)
                    .setNumber("a_disc_type", a_disc_type)
                    .setBoolean("a_is_vat", a_is_vat)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or_detail retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                int bir_sales_or_id = rs.getInt("bir_sales_or_id");
                int issuance_detail_refid = rs.getInt("issuance_detail_refid");
                String dscr = rs.getString("dscr");
                String lookup_code = rs.getString("lookup_code");
                String brand = rs.getString("brand");
                String generic = rs.getString("generic");
                String catalog = rs.getString("catalog");
                String category = rs.getString("category");
                double qty = rs.getDouble("qty");
                double prc = rs.getDouble("prc");
                double disc = rs.getDouble("disc");
                int disc_type = rs.getInt("disc_type");
                // getBoolean turns a NULL is_vat into false.
                boolean is_vat = rs.getBoolean("is_vat");
                // status is not an argument of the insert, so its value comes from the procedure's
                // row.
                int status = rs.getInt("status");

                // Fifteen values in constructor order. The two status-update methods below build
                // the same object from the same columns.
                retval = new to_bir_sales_or_detail(id, bir_sales_or_id, issuance_detail_refid, dscr, lookup_code, brand, generic, catalog, category, qty, prc, disc, disc_type, is_vat, status);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Sets the status of one item line, chosen by its own id, and returns that line as the
     * procedure sends it back, or null when no row comes back.
     */
    public static to_bir_sales_or_detail p_update_bir_sales_or_detail_status(Connection conn, int a_bir_sales_or_detail_id, int a_status) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_update_bir_sales_or_detail_status(  "
                    + " :a_bir_sales_or_detail_id "
                    + " ,:a_status "
                    + "); "
                    + "";

            // Both arguments are ints written with setNumber; the detail id comes first, matching
            // the call text.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_bir_sales_or_detail_id", a_bir_sales_or_detail_id)
                    .setNumber("a_status", a_status)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or_detail retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                int bir_sales_or_id = rs.getInt("bir_sales_or_id");
                int issuance_detail_refid = rs.getInt("issuance_detail_refid");
                String dscr = rs.getString("dscr");
                String lookup_code = rs.getString("lookup_code");
                String brand = rs.getString("brand");
                String generic = rs.getString("generic");
                String catalog = rs.getString("catalog");
                String category = rs.getString("category");
                double qty = rs.getDouble("qty");
                double prc = rs.getDouble("prc");
                double disc = rs.getDouble("disc");
                int disc_type = rs.getInt("disc_type");
                boolean is_vat = rs.getBoolean("is_vat");
                int status = rs.getInt("status");

                retval = new to_bir_sales_or_detail(id, bir_sales_or_id, issuance_detail_refid, dscr, lookup_code, brand, generic, catalog, category, qty, prc, disc, disc_type, is_vat, status);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Works like p_update_bir_sales_or_detail_status but selects by a_issuance_detail_refid. Only
     * the first returned row is mapped, so if several lines come back, the others are not
     * reflected in the result.
     */
    public static to_bir_sales_or_detail p_update_bir_sales_or_detail_status_by_refid(Connection conn, int a_issuance_detail_refid, int a_status) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_update_bir_sales_or_detail_status_by_refid(  "
                    + " :a_issuance_detail_refid "
                    + " ,:a_status "
                    + "); "
                    + "";

            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_issuance_detail_refid", a_issuance_detail_refid)
                    .setNumber("a_status", a_status)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or_detail retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                int bir_sales_or_id = rs.getInt("bir_sales_or_id");
                int issuance_detail_refid = rs.getInt("issuance_detail_refid");
                String dscr = rs.getString("dscr");
                String lookup_code = rs.getString("lookup_code");
                String brand = rs.getString("brand");
                String generic = rs.getString("generic");
                String catalog = rs.getString("catalog");
                String category = rs.getString("category");
                double qty = rs.getDouble("qty");
                double prc = rs.getDouble("prc");
                double disc = rs.getDouble("disc");
                int disc_type = rs.getInt("disc_type");
                boolean is_vat = rs.getBoolean("is_vat");
                int status = rs.getInt("status");

                retval = new to_bir_sales_or_detail(id, bir_sales_or_id, issuance_detail_refid, dscr, lookup_code, brand, generic, catalog, category, qty, prc, disc, disc_type, is_vat, status);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Writes one transaction log entry from six arguments and returns the row the procedure sends
     * back, mapped as in p_display_bir_sales_transaction_logs, or null when no row comes back.
     */
    public static to_transaction_log p_insert_bir_sales_transaction_log(Connection conn, String a_user_name, String a_user_alias, String a_module_touched, String a_activity_performed, String a_terminal, int a_status) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_insert_bir_sales_transaction_log (  "
                    + " :a_user_name "
                    + " ,:a_user_alias "
                    + " ,:a_module_touched "
                    + " ,:a_activity_performed "
                    + " ,:a_terminal "
                    + " ,:a_status "
                    + "); "
                    + "";

            // Five strings and the int status fill their placeholders by name; no created time is
            // sent.
            sql = SqlStringUtil.parse(sql)
                    .setString("a_user_name", a_user_name)
                    .setString("a_user_alias", a_user_alias)
                    .setString("a_module_touched", a_module_touched)
                    .setString("a_activity_performed", a_activity_performed)
                    .setString("a_terminal", a_terminal)
                    .setNumber("a_status", a_status)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_transaction_log retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                String user_name = rs.getString("user_name");
                String user_alias = rs.getString("user_alias");
                String module_touched = rs.getString("module_touched");
                String activity_performed = rs.getString("activity_performed");
                String terminal = rs.getString("terminal");
                int status = rs.getInt("status");
                // created is not an argument, so this timestamp comes from the procedure's row.
                Date created = rs.getTimestamp("created");

                retval = new to_transaction_log(id, user_name, user_alias, module_touched, activity_performed, terminal, status, created);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Sends a new receipt number, a_orno_new, together with the sale's refid, amounts and names,
     * and returns the row the procedure sends back, or null. Unlike p_insert_bir_sales_or, it
     * passes no clerk, payment type, address, tin, modified date or check number. The returned row
     * is still read for paymt_type, cust_addr, cust_tin and check_number.
     */
    public static to_bir_sales_or p_replace_bir_sales_or(Connection conn, int a_issuance_refid, String a_orno_new, String a_trn, double a_tendered, double a_disc_by_total, String a_sc_id, int a_disc_type, String a_customer_name, String a_leu_orno, String a_modified_by, String a_terminal, String a_cashier_name, String a_entity_name) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_replace_bir_sales_or(  "
                    + " :a_issuance_refid "
                    + " ,:a_orno_new "
                    + " ,:a_trn "
                    + " ,:a_tendered "
                    + " ,:a_disc_by_total "
                    + " ,:a_sc_id "
                    + " ,:a_disc_type "
                    + " ,:a_customer_name "
                    + " ,:a_leu_orno "
                    + " ,:a_modified_by "
                    + " ,:a_terminal "
                    + " ,:a_cashier_name "
                    + " ,:a_entity_name "
                    + "); "
                    + "";

            // a_leu_orno comes after a_customer_name here, not after a_trn as in the insert, so
            // the call text follows this procedure's own parameter order.
            sql = SqlStringUtil.parse(sql)
                    .setNumber("a_issuance_refid", a_issuance_refid)
                    .setString("a_orno_new", a_orno_new)
                    .setString("a_trn", a_trn)
                    .setNumber("a_tendered", a_tendered)
                    .setNumber("a_disc_by_total", a_disc_by_total)
                    .setString("a_sc_id", a_sc_id)
                    .setNumber("a_disc_type", a_disc_type)
                    .setString("a_customer_name", a_customer_name)
                    .setString("a_leu_orno", a_leu_orno)
                    .setString("a_modified_by", a_modified_by)
                    .setString("a_terminal", a_terminal)
                    .setString("a_cashier_name", a_cashier_name)
                    .setString("a_entity_name", a_entity_name)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                int issuance_refid = rs.getInt("issuance_refid");
                String orno = rs.getString("orno");
                String trn = rs.getString("trn");
                String leu_orno = rs.getString("leu_orno");
                double tendered = rs.getDouble("tendered");
                double disc_by_total = rs.getDouble("disc_by_total");
                String sc_id = rs.getString("sc_id");
                int disc_type = rs.getInt("disc_type");
                String paymt_type = rs.getString("paymt_type");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String customer_name = rs.getString("customer_name");
                int status = rs.getInt("status");
                Date created = rs.getTimestamp("created");
                String modified_by = rs.getString("modified_by");
                String terminal = rs.getString("terminal");
                String cashier_name = rs.getString("cashier_name");
                String entity_name = rs.getString("entity_name");
                // check_number is read back even though this method does not send one.
                String check_number = rs.getString("check_number");
                String tbl_no = "";
                String order_no = "";
                // Same twenty-two-value mapping as p_insert_bir_sales_or, with tbl_no and order_no
                // fixed.
                retval = new to_bir_sales_or(id, issuance_refid, orno, trn, leu_orno, tendered, disc_by_total, sc_id, disc_type, paymt_type, cust_addr, cust_tin, customer_name, status, created, modified_by, terminal, cashier_name, entity_name, check_number, tbl_no, order_no);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Runs the procedure for its effect alone. execute() is used because no result set is read,
     * and the method returns nothing. Whether the change is committed at once depends on the
     * connection's auto-commit setting, which the caller controls.
     */
    public static void p_reset_sales_ors(Connection conn) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_reset_sales_ors()";

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            // The boolean from execute() is ignored, so no result the procedure might produce is
            // read.
            pstmt.execute();

        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Returns one summary object for the tenant id, terminal and date given, or null when the
     * procedure returns no row. It reads twenty-four columns: two strings, four ints, one
     * timestamp and seventeen doubles.
     */
    public static to_r_sales_report p_r_sales_report(Connection conn, String a_tenant_id, String a_pos_terml, Date a_date_mdyr) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_r_sales_report( :a_tenant_id, :a_pos_terml, :a_date_mdyr ); "
                    + "";

            // Two strings and one date fill the three placeholders, which sit on a single line of
            // the call text in that order.
            sql = SqlStringUtil.parse(sql)
                    .setString("a_tenant_id", a_tenant_id)
                    .setString("a_pos_terml", a_pos_terml)
                    .setDate("a_date_mdyr", a_date_mdyr)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_r_sales_report retval = null;

            if (rs.next()) {
                String tenant_id = rs.getString("tenant_id");
                String pos_terml = rs.getString("pos_terml");
                double grs_sales = rs.getDouble("grs_sales");
                double vat_compu = rs.getDouble("vat_compu");
                double vod_sales = rs.getDouble("vod_sales");
                // The four counts, vod_trans, dis_ntran, refund_tr and s_citiz_n, are read as
                // ints; a NULL in any of them reads as 0.
                int vod_trans = rs.getInt("vod_trans");
                double dis_regul = rs.getDouble("dis_regul");
                int dis_ntran = rs.getInt("dis_ntran");
                double refund_am = rs.getDouble("refund_am");
                int refund_tr = rs.getInt("refund_tr");
                double s_citizen = rs.getDouble("s_citizen");
                int s_citiz_n = rs.getInt("s_citiz_n");
                double srv_charg = rs.getDouble("srv_charg");
                double eod_previ = rs.getDouble("eod_previ");
                double grt_previ = rs.getDouble("grt_previ");
                double eod_curre = rs.getDouble("eod_curre");
                double grt_curre = rs.getDouble("grt_curre");
                // date_mdyr is read with getTimestamp, although the argument of the same name was
                // written with setDate.
                Date date_mdyr = rs.getTimestamp("date_mdyr");
                double nvty_sale = rs.getDouble("nvty_sale");
                double misc_sale = rs.getDouble("misc_sale");
                double local_tax = rs.getDouble("local_tax");
                double crd_sales = rs.getDouble("crd_sales");
                double vat_ochsl = rs.getDouble("vat_ochsl");
                double nvat_sale = rs.getDouble("nvat_sale");

                // The constructor takes the values by position in this order. A column added to
                // the procedure is ignored until it is read above and passed here.
                retval = new to_r_sales_report(tenant_id, pos_terml, grs_sales, vat_compu, vod_sales, vod_trans, dis_regul, dis_ntran, refund_am, refund_tr, s_citizen, s_citiz_n, srv_charg, eod_previ, grt_previ, eod_curre, grt_curre, date_mdyr, nvty_sale, misc_sale, local_tax, crd_sales, vat_ochsl, nvat_sale);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Passes a_trn, a_status and a_modified_by to the procedure. It then maps the first returned
     * row exactly as p_insert_bir_sales_or does, returning null when no row comes back.
     */
    public static to_bir_sales_or p_update_bir_sales_trn_status(Connection conn, String a_trn, int a_status, String a_modified_by) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_update_bir_sales_trn_status(  "
                    + " :a_trn "
                    + " ,:a_status "
                    + " ,:a_modified_by "
                    + "); "
                    + "";

            // The status int goes through setNumber, and the two strings through setString.
            sql = SqlStringUtil.parse(sql)
                    .setString("a_trn", a_trn)
                    .setNumber("a_status", a_status)
                    .setString("a_modified_by", a_modified_by)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                int issuance_refid = rs.getInt("issuance_refid");
                String orno = rs.getString("orno");
                String trn = rs.getString("trn");
                String leu_orno = rs.getString("leu_orno");
                double tendered = rs.getDouble("tendered");
                double disc_by_total = rs.getDouble("disc_by_total");
                String sc_id = rs.getString("sc_id");
                int disc_type = rs.getInt("disc_type");
                String paymt_type = rs.getString("paymt_type");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String customer_name = rs.getString("customer_name");
                int status = rs.getInt("status");
                Date created = rs.getTimestamp("created");
                String modified_by = rs.getString("modified_by");
                String terminal = rs.getString("terminal");
                String cashier_name = rs.getString("cashier_name");
                String entity_name = rs.getString("entity_name");
                String check_number = rs.getString("check_number");
                String tbl_no = "";
                String order_no = "";
                retval = new to_bir_sales_or(id, issuance_refid, orno, trn, leu_orno, tendered, disc_by_total, sc_id, disc_type, paymt_type, cust_addr, cust_tin, customer_name, status, created, modified_by, terminal, cashier_name, entity_name, check_number, tbl_no, order_no);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Works like p_update_bir_sales_trn_status but is keyed by the receipt number a_orno instead
     * of a_trn. The same row mapping applies, with null when no row comes back.
     */
    public static to_bir_sales_or p_update_bir_sales_or_status(Connection conn, String a_orno, int a_status, String a_modified_by) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_update_bir_sales_or_status(  "
                    + " :a_orno "
                    + " ,:a_status "
                    + " ,:a_modified_by "
                    + "); "
                    + "";

            sql = SqlStringUtil.parse(sql)
                    .setString("a_orno", a_orno)
                    .setNumber("a_status", a_status)
                    .setString("a_modified_by", a_modified_by)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_bir_sales_or retval = null;

            if (rs.next()) {
                int id = rs.getInt("id");
                int issuance_refid = rs.getInt("issuance_refid");
                String orno = rs.getString("orno");
                String trn = rs.getString("trn");
                String leu_orno = rs.getString("leu_orno");
                double tendered = rs.getDouble("tendered");
                double disc_by_total = rs.getDouble("disc_by_total");
                String sc_id = rs.getString("sc_id");
                int disc_type = rs.getInt("disc_type");
                String paymt_type = rs.getString("paymt_type");
                String cust_addr = rs.getString("cust_addr");
                String cust_tin = rs.getString("cust_tin");
                String customer_name = rs.getString("customer_name");
                int status = rs.getInt("status");
                Date created = rs.getTimestamp("created");
                String modified_by = rs.getString("modified_by");
                String terminal = rs.getString("terminal");
                String cashier_name = rs.getString("cashier_name");
                String entity_name = rs.getString("entity_name");
                String check_number = rs.getString("check_number");
                // tbl_no and order_no are fixed values here, as in the other to_bir_sales_or
                // builders.
                String tbl_no ="";
                String order_no="";
                retval = new to_bir_sales_or(id, issuance_refid, orno, trn, leu_orno, tendered, disc_by_total, sc_id, disc_type, paymt_type, cust_addr, cust_tin, customer_name, status, created, modified_by, terminal, cashier_name, entity_name, check_number,tbl_no,order_no);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Returns one to_x_sales_report per row for the two dates given, each row carrying its own
     * tx_date and cashier_name. An empty list means that no row came back.
     */
    public static List<to_x_sales_report> p_x_sales_report(Connection conn, Date a_dt_from, Date a_dt_to) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_x_sales_report( :a_dt_from, :a_dt_to);";

            // Only the two dates are filled in; no cashier is passed, unlike
            // p_x_sales_report_per_cashier.
            sql = SqlStringUtil.parse(sql)
                    .setDate("a_dt_from", a_dt_from)
                    .setDate("a_dt_to", a_dt_to)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_x_sales_report> retval = new ArrayList<to_x_sales_report>();

            while (rs.next()) {
                Date tx_date = rs.getTimestamp("tx_date");
                String cashier_name = rs.getString("cashier_name");
                double total_gross_sales = rs.getDouble("total_gross_sales");
                double total_discs = rs.getDouble("total_discs");
                double total_vat = rs.getDouble("total_vat");
                double total_vat_sales = rs.getDouble("total_vat_sales");
                double total_nvat_sales = rs.getDouble("total_nvat_sales");
                double total_void_sales = rs.getDouble("total_void_sales");
                double total_sc_disc = rs.getDouble("total_sc_disc");
                double total_reg_disc = rs.getDouble("total_reg_disc");
                double total_qty_sold = rs.getDouble("total_qty_sold");
                // The six transaction counts are read with getLong, so they keep the full 64-bit
                // range. The amounts and total_qty_sold stay doubles.
                long total_tx = rs.getLong("total_tx");
                long total_notvoid_tx = rs.getLong("total_notvoid_tx");
                long total_void_tx = rs.getLong("total_void_tx");
                long total_reg_disc_tx = rs.getLong("total_reg_disc_tx");
                long total_sc_disc_tx = rs.getLong("total_sc_disc_tx");
                long total_no_disc_tx = rs.getLong("total_no_disc_tx");

                // Seventeen values in constructor order. p_x_sales_report_per_cashier builds the
                // same object from the same columns.
                to_x_sales_report to = new to_x_sales_report(tx_date, cashier_name, total_gross_sales, total_discs, total_vat, total_vat_sales, total_nvat_sales, total_void_sales, total_sc_disc, total_reg_disc, total_qty_sold, total_tx, total_notvoid_tx, total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx);

                retval.add(to);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Adds a cashier name to the arguments of p_x_sales_report and keeps only the first row, or
     * returns null when there is none. The row is mapped through the same seventeen values in the
     * same order.
     */
    public static to_x_sales_report p_x_sales_report_per_cashier(Connection conn, Date a_dt_from, Date a_dt_to, String a_cashier_name) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_x_sales_report_per_cashier( :a_dt_from, :a_dt_to, :a_cashier_name);";

            // The cashier name is the third placeholder, after the two dates, matching the call
            // text.
            sql = SqlStringUtil.parse(sql)
                    .setDate("a_dt_from", a_dt_from)
                    .setDate("a_dt_to", a_dt_to)
                    .setString("a_cashier_name", a_cashier_name)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_x_sales_report retval = null;

            if (rs.next()) {
                Date tx_date = rs.getTimestamp("tx_date");
                String cashier_name = rs.getString("cashier_name");
                double total_gross_sales = rs.getDouble("total_gross_sales");
                double total_discs = rs.getDouble("total_discs");
                double total_vat = rs.getDouble("total_vat");
                double total_vat_sales = rs.getDouble("total_vat_sales");
                double total_nvat_sales = rs.getDouble("total_nvat_sales");
                double total_void_sales = rs.getDouble("total_void_sales");
                double total_sc_disc = rs.getDouble("total_sc_disc");
                double total_reg_disc = rs.getDouble("total_reg_disc");
                double total_qty_sold = rs.getDouble("total_qty_sold");
                long total_tx = rs.getLong("total_tx");
                long total_notvoid_tx = rs.getLong("total_notvoid_tx");
                long total_void_tx = rs.getLong("total_void_tx");
                long total_reg_disc_tx = rs.getLong("total_reg_disc_tx");
                long total_sc_disc_tx = rs.getLong("total_sc_disc_tx");
                long total_no_disc_tx = rs.getLong("total_no_disc_tx");

                retval = new to_x_sales_report(tx_date, cashier_name, total_gross_sales, total_discs, total_vat, total_vat_sales, total_nvat_sales, total_void_sales, total_sc_disc, total_reg_disc, total_qty_sold, total_tx, total_notvoid_tx, total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Takes one as-of date and returns a single totals object, or null when no row comes back. It
     * reads the same nine amounts and six counts as the X report, but no date or cashier. It adds
     * four more doubles and two receipt counts, for twenty-one values in all.
     */
    public static to_z_sales_report p_z_sales_report(Connection conn, Date a_as_of) {
        PreparedStatement pstmt = null;
        try {
            String sql = "call pb_bir.p_z_sales_report(  "
                    + " :a_as_of "
                    + "); "
                    + "";

            // a_as_of is the only argument and is written with setDate.
            sql = SqlStringUtil.parse(sql)
                    .setDate("a_as_of", a_as_of)
                    .ok();

            Lg.$.severe(sql);

            pstmt = conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            to_z_sales_report retval = null;

            if (rs.next()) {
                double total_gross_sales = rs.getDouble("total_gross_sales");
                double total_discs = rs.getDouble("total_discs");
                double total_vat = rs.getDouble("total_vat");
                double total_vat_sales = rs.getDouble("total_vat_sales");
                double total_nvat_sales = rs.getDouble("total_nvat_sales");
                double total_void_sales = rs.getDouble("total_void_sales");
                double total_sc_disc = rs.getDouble("total_sc_disc");
                double total_reg_disc = rs.getDouble("total_reg_disc");
                double total_qty_sold = rs.getDouble("total_qty_sold");
                long total_tx = rs.getLong("total_tx");
                long total_notvoid_tx = rs.getLong("total_notvoid_tx");
                long total_void_tx = rs.getLong("total_void_tx");
                long total_reg_disc_tx = rs.getLong("total_reg_disc_tx");
                long total_sc_disc_tx = rs.getLong("total_sc_disc_tx");
                long total_no_disc_tx = rs.getLong("total_no_disc_tx");
                // These four amounts are read as doubles, like the other totals; a NULL in any of
                // them reads as 0.0.
                double total_peod = rs.getDouble("total_peod");
                double total_pgts = rs.getDouble("total_pgts");
                double total_ceod = rs.getDouble("total_ceod");
                double total_cgts = rs.getDouble("total_cgts");
                // Both receipt counts are read with getLong, like the transaction counts above.
                long receipt_total_count = rs.getLong("receipt_total_count");
                long receipt_asof_count = rs.getLong("receipt_asof_count");

                // The constructor takes the twenty-one values by position, with the four extra
                // amounts and two receipt counts at the end.
                retval = new to_z_sales_report(total_gross_sales, total_discs, total_vat, total_vat_sales, total_nvat_sales, total_void_sales, total_sc_disc, total_reg_disc, total_qty_sold, total_tx, total_notvoid_tx, total_void_tx, total_reg_disc_tx, total_sc_disc_tx, total_no_disc_tx, total_peod, total_pgts, total_ceod, total_cgts, receipt_total_count, receipt_asof_count);
            }

            return retval;
        }
        catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
        finally {
            close(pstmt);
        }
    }

    /**
     * Closes the statement of a call, and with it its result set, whether the call succeeded or
     * failed. Null when the call failed before its statement was prepared.
     */
    static void close(PreparedStatement pstmt) {
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        }
        catch (Exception e) {
            // A failure to close goes to Lg.$.severe and is rethrown unchecked, like call
            // failures. Because this runs inside each method's finally block, the exception leaves
            // that method in place of its result.
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
