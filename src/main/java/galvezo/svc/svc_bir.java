/*
 * Builds printable receipt and report objects from stored sales records, and issues, promotes or
 * cancels official receipts. Each method taking a DBOutlet gets a connection from iconn(), hands
 * the query or update to svc_pb_bir, and copies the returned transfer objects into rpt_* or
 * to_or_general objects. The connection is closed in finally only when the outlet is auto-closing;
 * otherwise the caller keeps it. Failures are wrapped in RuntimeException, and most methods log
 * them first through Lg. check_supervisor uses PoolConnection instead of an outlet, and
 * issue_receipt is the only method that groups its writes into an explicit transaction.
 */
package galvezo.svc;

import galvezo.rpt.rpt_receipt;
import galvezo.rpt.rpt_transaction_log;
import galvezo.rpt.rpt_xreport_per_cashier;
import galvezo.rpt.rpt_zreport;
import galvezo.to.to_bir_sales_or;
import galvezo.to.to_bir_sales_or2;
import galvezo.to.to_bir_sales_or_detail2;
import galvezo.to.to_cashier;
import galvezo.to.to_or;
import galvezo.to.to_or_general;
import galvezo.to.to_receipt;
import galvezo.to.to_transaction_log;
import galvezo.to.to_x_sales_report;
import galvezo.to.to_z_sales_report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import overallPOS.modules.share.utils.DBConnectionPool;
import overallPOS.modules.share.utils.Lg;
import overallPOS.modules.share.utils.PoolConnection;
import overallPOS.modules.share.utils.SqlStringUtil;

/**
 * All members are static and there are no fields, so calls share no state here; any sharing
 * happens through the connection an outlet keeps open between calls.
 */
public class svc_bir {

    /**
     * Builds the receipt header from an OR object the caller already holds, such as one returned
     * by the filtered get_ors overload, which sets the status and tendered amount read here. The
     * only database work is loading the line items by or.id. Both the receipt date and time come
     * from getOr_date().
     */
    public static rpt_receipt print_receipt(DBConnectionPool.DBOutlet dbo, to_or_general or) {
        Connection conn = null;
        try {
            String cashier = or.getCashier_name();
            String orno = or.or_number;
            Date date = or.getOr_date();
            Date time = or.getOr_date();
            String payment_mode = "walk-in";
            String account_name = or.customer_name;
            double paid = or.getTendered();
            double discount = or.disc_amount;
            String sc_id = or.sc_id;
            String trn = or.trn;
            String clerk_name = or.clerk_name;
            int rstatus = or.getStatus();
            String leu_or = or.leu_or;
            String paymt_type = or.paymt_type;
            String card_approval = or.card_approval;
            String cust_addr = or.cust_addr;
            String cust_tin = or.cust_tin;

            String check_number = or.check_number;

            // A null name, address or TIN makes isEmpty throw a NullPointerException, which the
            // catch below logs and wraps. Only empty strings get the placeholder text.
            if (account_name.isEmpty()) {
                account_name = "walk-in";
            }

            if (cust_addr.isEmpty()) {
                cust_addr = "blank";
            }

            if (cust_tin.isEmpty()) {
                cust_tin = "blank";
            }

            rpt_receipt to = new rpt_receipt(cashier, orno, date, time, payment_mode, account_name, paid, discount, sc_id, trn, rstatus, leu_or, clerk_name, paymt_type, card_approval, cust_tin, cust_addr, check_number);

            conn = dbo.iconn();
            // Each detail row becomes one receipt field, in the order svc_pb_bir returns them. An
            // OR with no detail rows still yields a receipt, just with an empty field list.
            List<to_bir_sales_or_detail2> itos = svc_pb_bir.p_display_bir_sales_or_details(conn, or.id);
            for (to_bir_sales_or_detail2 ito : itos) {
                rpt_receipt.field tp = new rpt_receipt.field();
                tp.setQty(ito.qty);
                tp.setProduct(ito.dscr);
                tp.setPrice(ito.prc);
                tp.setLookup_code(ito.lookup_code);
                tp.setIs_vat(ito.is_vat);

                tp.setStatus(ito.status);

                to.fields.add(tp);
            }
            return to;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            // An outlet that is not auto-closing owns its connection, so it can be reused for
            // further calls in this class.
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * The Z report always holds exactly one field. It is built from the single aggregate that
     * p_z_sales_report returns for the as-of date, with the totals passed through unchanged in
     * constructor order.
     */
    public static rpt_zreport get_zreport(DBConnectionPool.DBOutlet dbo, Date as_of, String report_title, String generated_by) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            to_z_sales_report tzsr = svc_pb_bir.p_z_sales_report(conn, as_of);
            rpt_zreport retval = new rpt_zreport(as_of, report_title, generated_by);

            rpt_zreport.field field = new rpt_zreport.field(tzsr.total_gross_sales, tzsr.total_discs, tzsr.total_vat, tzsr.total_vat_sales, tzsr.total_nvat_sales, tzsr.total_void_sales, tzsr.total_sc_disc, tzsr.total_reg_disc, tzsr.total_qty_sold, tzsr.total_tx, tzsr.total_notvoid_tx, tzsr.total_void_tx, tzsr.total_reg_disc_tx, tzsr.total_sc_disc_tx, tzsr.total_no_disc_tx,
                    tzsr.total_peod, tzsr.total_pgts, tzsr.total_ceod, tzsr.total_cgts, tzsr.receipt_total_count, tzsr.receipt_asof_count);
            retval.fields.add(field);
            return retval;

        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * One report field is produced per transaction log row between the two dates for the given
     * user name. An empty result gives a report with a title and no fields.
     */
    public static rpt_transaction_log get_rpt_transaction_log(DBConnectionPool.DBOutlet dbo, String a_username, Date a_dt_from, Date a_dt_to, String report_title) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            rpt_transaction_log retval = new rpt_transaction_log(a_username, a_dt_from, a_dt_to, report_title);
            List<to_transaction_log> itos = svc_pb_bir.p_display_bir_sales_transaction_logs(conn, a_dt_from, a_dt_to, a_username);

            for (to_transaction_log ito : itos) {
                rpt_transaction_log.field field = new rpt_transaction_log.field(ito.user_name, ito.user_alias, ito.module_touched, ito.activity_performed, ito.terminal, ito.status, ito.created);

                retval.fields.add(field);
            }
            return retval;

        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * As with the Z report, the per-cashier X report holds exactly one field. It is built from the
     * single aggregate for that cashier over the date range, including the transaction date it
     * reports.
     */
    public static rpt_xreport_per_cashier get_rpt_xreport_per_cashier(DBConnectionPool.DBOutlet dbo, String a_cashier_name, Date a_date_from, Date a_date_to, String report_title, String generated_by) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            rpt_xreport_per_cashier retval = new rpt_xreport_per_cashier(a_cashier_name, a_date_from, a_date_to, report_title, generated_by);
            to_x_sales_report txsr = svc_pb_bir.p_x_sales_report_per_cashier(conn, a_date_from, a_date_to, a_cashier_name);

            rpt_xreport_per_cashier.field field = new rpt_xreport_per_cashier.field(txsr.tx_date, txsr.total_gross_sales, txsr.total_discs, txsr.total_vat, txsr.total_vat_sales, txsr.total_nvat_sales, txsr.total_void_sales, txsr.total_sc_disc, txsr.total_reg_disc, txsr.total_qty_sold, txsr.total_tx, txsr.total_notvoid_tx, txsr.total_void_tx, txsr.total_reg_disc_tx, txsr.total_sc_disc_tx, txsr.total_no_disc_tx);
            retval.fields.add(field);
            return retval;

        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * Unlike the filtered overload below, this one never calls setStatus or setTendered on the
     * built objects. print_receipt(dbo, to_or_general) therefore reads whatever the constructor
     * left in those fields.
     */
    public static List<to_or_general> get_ors(DBConnectionPool.DBOutlet dbo) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            List<to_or_general> retval = new ArrayList<>();
            List<to_bir_sales_or2> itos = svc_pb_bir.p_get_bir_sales_ors(conn);
            for (to_bir_sales_or2 ito : itos) {
                to_or_general tog = new to_or_general(ito.id, ito.or_number, ito.or_date, ito.or_amount, ito.cashier_name, ito.sc_id, ito.trn, ito.clerk_name, ito.customer_name, ito.leu_orno, ito.disc_amount, ito.vat_amount, ito.paymt_type, ito.card_approval, ito.cust_addr, ito.cust_tin, ito.check_number);

                retval.add(tog);
            }
            return retval;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * The same mapping as the unfiltered overload, restricted by cashier name and date range in
     * svc_pb_bir.
     */
    public static List<to_or_general> get_ors(DBConnectionPool.DBOutlet dbo, String a_cashier_name, Date a_date_from, Date a_date_to) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            List<to_or_general> retval = new ArrayList<>();
            List<to_bir_sales_or2> itos = svc_pb_bir.p_get_bir_sales_ors_by_date(conn, a_cashier_name, a_date_from, a_date_to);
            for (to_bir_sales_or2 ito : itos) {
                to_or_general tog = new to_or_general(ito.id, ito.or_number, ito.or_date, ito.or_amount, ito.cashier_name, ito.sc_id, ito.trn, ito.clerk_name, ito.customer_name, ito.leu_orno, ito.disc_amount, ito.vat_amount, ito.paymt_type, ito.card_approval, ito.cust_addr, ito.cust_tin, ito.check_number);
                // Status and tendered amount come only from these setters. Date, OR number and
                // cashier name are set again through their setters from the same row values given
                // to the constructor.
                tog.setStatus(ito.status);
                tog.setTendered(ito.tendered);
                tog.setOr_date(ito.or_date);
                tog.setOrno(ito.or_number);
                tog.setCashier_name(ito.cashier_name);

                retval.add(tog);
            }
            return retval;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * Returns the svc_pb_bir list directly, with no mapping. Unlike the other methods, a failure
     * here is wrapped without being logged.
     */
    public static List<to_cashier> get_cashiers(DBConnectionPool.DBOutlet dbo) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            return svc_pb_bir.p_get_cashiers(conn);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * @return the receipt for the given transaction number, or null when no such receipt exists
     */
    public static rpt_receipt print_receipt_by_trn(DBConnectionPool.DBOutlet dbo, String a_trn) {
        // The lookup is by transaction number rather than OR number. The OR number printed comes
        // from the fetched record (tbso.or_number).
        Connection conn = null;
        try {
            conn = dbo.iconn();

            to_bir_sales_or2 tbso = svc_pb_bir.p_get_bir_sales_or_by_trn(conn, a_trn);

            String cashier = tbso.cashier_name;
            Date date = tbso.or_date;
            // The receipt time is the moment of printing, whereas the two print_receipt overloads
            // use the OR date for both date and time.
            Date time = new Date();
            String payment_mode = "walk-in";
            String account_name = tbso.customer_name;
            double paid = tbso.tendered;
            double discount = tbso.disc_amount;
            String sc_id = tbso.sc_id;
            String trn = tbso.trn;
            String clerk_name = tbso.clerk_name;
            int rstatus = tbso.status;
            String leu_or = tbso.leu_orno;
            String paymt_type = tbso.paymt_type;
            String card_approval = tbso.card_approval;
            String cust_addr = tbso.cust_addr;
            String cust_tin = tbso.cust_tin;

            String check_number = tbso.check_number;

            if (account_name.isEmpty()) {
                account_name = "walk-in";
            }

            if (cust_addr.isEmpty()) {
                cust_addr = "blank";
            }

            if (cust_tin.isEmpty()) {
                cust_tin = "blank";
            }

            rpt_receipt to = new rpt_receipt(cashier, tbso.or_number, date, time, payment_mode, account_name, paid, discount, sc_id, trn, rstatus, leu_or, clerk_name, paymt_type, card_approval, cust_tin, cust_addr, check_number);
            // Details are keyed by the fetched record's id, so the header and line items describe
            // the same OR.
            List<to_bir_sales_or_detail2> itos = svc_pb_bir.p_display_bir_sales_or_details(conn, tbso.id);

            for (to_bir_sales_or_detail2 ito : itos) {
                rpt_receipt.field tp = new rpt_receipt.field();
                tp.setQty(ito.qty);
                tp.setProduct(ito.dscr);
                tp.setPrice(ito.prc);
                tp.setLookup_code(ito.lookup_code);
                tp.setIs_vat(ito.is_vat);

                tp.setStatus(ito.status);

                to.fields.add(tp);
            }
            return to;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            // An exception from any step in the try whose message contains "No Data" returns null
            // after logging. Every other exception, including one with a null message, is rethrown
            // wrapped. The null check keeps a message-less exception from failing inside the catch
            // itself.
            if (e.getMessage() != null && e.getMessage().contains("No Data")) {
                return null;
            } else {
                throw new RuntimeException(e);
            }
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * Looks the OR up by number, then builds the same receipt as the other overloads. The header
     * carries the orno argument rather than the stored number, and both date and time are the OR
     * date.
     */
    public static rpt_receipt print_receipt(DBConnectionPool.DBOutlet dbo, String orno) {
        Connection conn = null;
        try {
            conn = dbo.iconn();

            to_bir_sales_or2 tbso = svc_pb_bir.p_get_bir_sales_or(conn, orno);

            String cashier = tbso.cashier_name;
            Date date = tbso.or_date;
            Date time = tbso.or_date;
            String payment_mode = "walk-in";
            String account_name = tbso.customer_name;
            double paid = tbso.tendered;
            double discount = tbso.disc_amount;
            String sc_id = tbso.sc_id;
            String trn = tbso.trn;
            String clerk_name = tbso.clerk_name;
            int rstatus = tbso.status;
            String leu_or = tbso.leu_orno;
            String paymt_type = tbso.paymt_type;
            String card_approval = tbso.card_approval;
            String cust_addr = tbso.cust_addr;
            String cust_tin = tbso.cust_tin;

            String check_number = tbso.check_number;

            if (account_name.isEmpty()) {
                account_name = "walk-in";
            }

            if (cust_addr.isEmpty()) {
                cust_addr = "blank";
            }

            if (cust_tin.isEmpty()) {
                cust_tin = "blank";
            }

            rpt_receipt to = new rpt_receipt(cashier, orno, date, time, payment_mode, account_name, paid, discount, sc_id, trn, rstatus, leu_or, clerk_name, paymt_type, card_approval, cust_tin, cust_addr, check_number);
            List<to_bir_sales_or_detail2> itos = svc_pb_bir.p_display_bir_sales_or_details(conn, tbso.id);

            for (to_bir_sales_or_detail2 ito : itos) {
                rpt_receipt.field tp = new rpt_receipt.field();
                tp.setQty(ito.qty);
                tp.setProduct(ito.dscr);
                tp.setPrice(ito.prc);
                tp.setLookup_code(ito.lookup_code);
                tp.setIs_vat(ito.is_vat);

                tp.setStatus(ito.status);

                to.fields.add(tp);
            }
            return to;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * @param user_name
     * @param password
     * @return true if an active administrator with the given name and pin exists
     */
    public static boolean check_supervisor(String user_name, String password) {
        // The query selects user_id only to test whether a row exists, so rs.next() being true for
        // at least one row is the whole result.
        try {
            String sql = (""
                    + "select "
                    + "  u.user_id "
                    + "from "
                    + "  overall_pos_user_db.user u "
                    + "where u.name = :username "
                    + "  and u.pin = :password "
                    + "  and u.administrator = true "
                    + "  and u.is_active = true; "
                    + "");

            // SqlStringUtil fills the named :username and :password markers into the SQL text. The
            // statement below is then executed as is, with no parameters bound on the
            // PreparedStatement.
            sql = SqlStringUtil.parse(sql).setString("username", user_name).setString("password", password).ok();

            // The connection comes from PoolConnection rather than an outlet, and is released
            // through the argument-less PoolConnection.close() in finally whether the query
            // succeeds or throws.
            Connection conn = PoolConnection.connect();

            PreparedStatement pstmt = conn.prepareStatement(sql);

            ResultSet rs = pstmt.executeQuery();
            return rs.next();
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            PoolConnection.close();
        }
    }

    /**
     * Inserts one sales OR header and then one detail row per particular, in list order, all on
     * the same connection.
     */
    public static void issue_receipt(DBConnectionPool.DBOutlet dbo, to_receipt to) {
        Connection conn = null;
        try {
            conn = dbo.iconn();
            // The header and its details go in as one transaction, so a failed detail insert
            // leaves no header behind.
            conn.setAutoCommit(false);

            int a_issuance_refid = to.a_issuance_refid;
            String a_orno = to.a_orno;
            String a_trn = to.a_trn;
            // The stored leu_orno is always the empty string for receipts issued here, whatever
            // the receipt object holds.
            String a_leu_orno = "";
            double a_tendered = to.a_tendered;
            double a_disc_by_total = to.a_disc_by_total;
            String a_sc_id = to.a_sc_id;

            int a_disc_type = to.a_disc_type;
            String a_customer_name = to.a_customer_name;
            String a_clerk_name = to.a_clerk_name;
            String a_paymt_type = to.a_paymt_type;
            String a_cust_addr = to.a_cust_addr;
            String a_cust_tin = to.a_cust_tin;
            Date a_modified = to.a_modified;
            String a_modified_by = to.a_modified_by;
            String a_terminal = to.a_terminal;
            String a_cashier_name = to.a_cashier_name;
            String a_entity_name = to.a_entity_name;

            String a_check_number = to.a_check_number;

            // The header must be inserted first because every detail row is linked by the id that
            // p_insert_bir_sales_or returns. If this insert throws, no details are attempted.
            to_bir_sales_or tbso = svc_pb_bir.p_insert_bir_sales_or(conn, a_issuance_refid, a_orno, a_trn, a_leu_orno, a_tendered, a_disc_by_total, a_sc_id, a_disc_type, a_customer_name, a_clerk_name, a_paymt_type, a_cust_addr, a_cust_tin, a_modified, a_modified_by, a_terminal, a_cashier_name, a_entity_name, a_check_number);

            for (to_receipt.particular p : to.particulars) {
                // The same header id goes into every detail, so all lines of one receipt share it.
                // An empty particulars list commits a header with no details.
                int a_bir_sales_or_id = tbso.id;

                int a_issuance_detail_refid = p.issuance_detail_refid;
                String a_dscr = p.a_dscr;
                String a_lookup_code = p.a_lookup_code;
                String a_brand = p.a_brand;
                String a_generic = p.a_generic;
                String a_catalog = p.a_catalog;
                String a_category = p.a_category;
                double a_qty = p.a_qty;
                double a_prc = p.a_prc;
                double a_disc = p.a_disc;
                // The per-line discount type is taken from the particular, separately from the
                // header's a_disc_type, so a line can carry a discount type different from the
                // receipt's.
                int a_disc_type2 = p.a_disc_type;
                boolean a_is_vat = p.a_is_vat;

                svc_pb_bir.p_insert_bir_sales_or_detail(conn, a_bir_sales_or_id, a_issuance_detail_refid, a_dscr, a_lookup_code, a_brand, a_generic, a_catalog, a_category, a_qty, a_prc, a_disc, a_disc_type2, a_is_vat);
            }
            // Both the header and the details become visible to other connections only from this
            // point.
            conn.commit();

        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            // This block runs after both success and failure. On failure the rollback discards the
            // header and any details already inserted. If the rollback or the restore throws, Java
            // lets that new exception replace whichever one was propagating.
            try {
                // After the commit there is nothing left to roll back. An outlet that keeps its
                // connection gets it back in auto-commit.
                if (conn != null) {
                    conn.rollback();
                    conn.setAutoCommit(true);
                }
            } catch (Exception e) {
                Lg.$.severe(e.getMessage());
                throw new RuntimeException(e);
            } finally {
                // Closing sits in a nested finally so an auto-closing outlet still releases the
                // connection when the rollback or setAutoCommit call throws.
                if (dbo.isAutoClose()) {
                    dbo.close(conn);
                }
            }
        }
    }

    /**
     * @param dbo
     * @param orno
     * @param modified_by
     */
    public static to_bir_sales_or provisionary_to_official_receipt(DBConnectionPool.DBOutlet dbo, String orno, String modified_by) {
        // Writes status 2 for the given OR number through the same update used for cancelling, and
        // returns the record svc_pb_bir gives back. There is no explicit commit, so persistence
        // follows the connection's commit mode.
        Connection conn = null;
        try {
            conn = dbo.iconn();
            return svc_pb_bir.p_update_bir_sales_or_status(conn, orno, 2, modified_by);
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * @param dbo
     * @param orno
     * @param modified_by
     */
    public static to_bir_sales_or cancel_receipt(DBConnectionPool.DBOutlet dbo, String orno, String modified_by) {
        // Like the status change above, this is a single update with no explicit transaction. The
        // returned object is whatever p_update_bir_sales_or_status yields for that OR number.
        Connection conn = null;
        try {
            conn = dbo.iconn();
            // Uses the same status, to_or.STATUS_CANCELLED, as cancel_receipt_by_trn, so a
            // receipt cancelled by OR number and one cancelled by transaction number end in the
            // same state.
            return svc_pb_bir.p_update_bir_sales_or_status(conn, orno, to_or.STATUS_CANCELLED, modified_by);
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

    /**
     * @param dbo
     * @param trn
     * @param modified_by
     */
    public static to_bir_sales_or cancel_receipt_by_trn(DBConnectionPool.DBOutlet dbo, String trn, String modified_by) {
        // The receipt is selected by transaction number through p_update_bir_sales_trn_status
        // rather than by OR number. This pairs with print_receipt_by_trn, which looks records up
        // the same way.
        Connection conn = null;
        try {
            conn = dbo.iconn();
            return svc_pb_bir.p_update_bir_sales_trn_status(conn, trn, to_or.STATUS_CANCELLED, modified_by);
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            if (dbo.isAutoClose()) {
                dbo.close(conn);
            }
        }
    }

}
