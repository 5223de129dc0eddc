/*
 * Copies locally recorded receipts that are still flagged unsubmitted into the db_bir tables,
 * using two connections: local_conn for overall_pos_pyop_db and bir_conn for db_bir. A caller
 * first gets the pending receipt numbers from see_if_theres_pyop_not_yet_submitted and hands them
 * to for_each_unsubmitted. That method skips any number already found in db_bir, loads the full
 * receipt with its detail lines, writes it through submit_it_to_bir and marks the local row
 * submitted only after a successful commit. Header and detail inserts go through svc_pb_bir, and
 * every statement's SQL is logged at severe level before it runs.
 */
package galvezo.svc;

import galvezo.to.to_bir_sales_or;
import galvezo.to.to_pyop_or_pack;
import galvezo.to.to_pyop_unsubmitted;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import overallPOS.modules.share.utils.Lg;
import overallPOS.modules.share.utils.SqlStringUtil;

/**
 * All methods are static and the class holds no fields. Each query method prepares its own
 * statement and hands it to svc_pb_bir.close in finally, so callers own both connections and must
 * keep them open for the whole run.
 */
public class svc_pb_bir2 {


    /**
     * Returns orno and trn of every pyop_ors row whose submitted flag is false. There is no ORDER
     * BY, so the order is whatever the database returns, and an empty list means nothing is
     * pending. The query takes no parameters, so the SQL is prepared exactly as written.
     */
    public static List<to_pyop_unsubmitted> see_if_theres_pyop_not_yet_submitted(Connection local_conn) {
        PreparedStatement pstmt = null;
        try {

            String sql = "" +
                    "select   po.orno"+
                    "  ,po.trn "+
                    "from   overall_pos_pyop_db.pyop_ors po " +
                    "where po.submitted = false; ";
            Lg.$.severe(sql);


            pstmt = local_conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();
            List<to_pyop_unsubmitted> retval = new ArrayList<to_pyop_unsubmitted>();
            while (rs.next()) {

                    String orno = rs.getString("orno");
                    String trn = rs.getString("trn");
                to_pyop_unsubmitted tpu = new to_pyop_unsubmitted(orno,trn);
                retval.add(tpu);

            }
            return retval;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            svc_pb_bir.close(pstmt);
        }
    }


    /**
     * Handles the receipts in list order. A receipt whose orno already matches a db_bir row is
     * skipped without touching its local flag, so it stays unsubmitted and is checked again on
     * every later run. The local row is updated only when submit_it_to_bir returns true; false
     * leaves it pending for a retry. A RuntimeException from any lookup or update stops the loop,
     * and the remaining receipts wait for the next run.
     */
    public static void for_each_unsubmitted(Connection bir_conn, Connection local_conn, List<to_pyop_unsubmitted> tpus) {
        try {
            for (to_pyop_unsubmitted tpu : tpus) {
                if ( ! svc_pb_bir2.search_bir_or(bir_conn , tpu.orno ) ) {

                    // get_pyop_or_pack returns null when no local row matches. submit_it_to_bir
                    // then fails on the null inside its try and returns false, so the flag stays
                    // unchanged.
                    to_pyop_or_pack tpop = svc_pb_bir2.get_pyop_or_pack(local_conn, tpu.orno);

                    if(submit_it_to_bir(bir_conn,tpop)) {
                        // This update runs on local_conn after the db_bir commit. If it throws,
                        // the receipt is already in db_bir, so the next run finds it there and
                        // skips it instead of inserting it a second time.
                        svc_pb_bir2.update_pyop_or(local_conn, tpu.orno);
                    }
                }
            }
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets submitted to true on every pyop_ors row whose orno matches a_orno. SqlStringUtil writes
     * the value into the SQL text before the statement is prepared, so no JDBC parameters are
     * bound afterwards.
     */
    public static void update_pyop_or(Connection local_conn ,String a_orno){
        PreparedStatement pstmt = null;
        try {

            String sql = "" +
                    "update overall_pos_pyop_db.pyop_ors po " +
                    "  set po.submitted = true where po.orno like :a_orno; " ;
            sql = SqlStringUtil.parse(sql).setString("a_orno", a_orno).ok();
            Lg.$.severe(sql);

            pstmt = local_conn.prepareStatement(sql);
            pstmt.execute();

        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            svc_pb_bir.close(pstmt);
        }
    }

    /**
     * Writes the header first and then each detail line, because every detail needs the id
     * returned by the header insert. Both go in as one transaction: any exception is logged, rolls
     * back the rows inserted before the failure and turns into false, so the next run finds the
     * receipt absent from db_bir and copies it again.
     */
    public static boolean submit_it_to_bir(Connection bir_conn , to_pyop_or_pack tpop) {
        try {
            // Switching auto-commit off is what makes the header and detail inserts a single
            // transaction. The finally block switches it back on so that later users of bir_conn
            // commit per statement again.
            bir_conn.setAutoCommit(false);
            int a_issuance_refid = tpop.id;
            String a_orno = tpop.orno;
            String a_trn = tpop.trn;
            String a_leu_orno =tpop.leu_orno;
            double a_tendered = tpop.tendered;
            double a_disc_by_total = tpop.disc_by_total;
            String a_sc_id = tpop.sc_id;
            int a_disc_type = tpop.disc_type;
            String a_customer_name = tpop.customer_name;
            String a_clerk_name = tpop.clerk_name;
            String a_paymt_type = tpop.paymt_type;
            String a_cust_addr = tpop.cust_addr;
            String a_cust_tin= tpop.cust_tin;
            // a_modified records the moment of submission and a_modified_by is the fixed text
            // submitted. a_check_number is always empty for these receipts.
            Date a_modified = new Date();
            String a_modified_by = "submitted";
            String a_terminal = tpop.terminal;
            String a_cashier_name = tpop.cashier_name;
            String a_entity_name = tpop.entity_name; //taxpayer's name
            String a_check_number = "";


            // The returned record carries the db_bir id of the new header. Every detail insert
            // below uses that id as its parent, which is why the header must be written first.
            to_bir_sales_or tbso = svc_pb_bir.p_insert_bir_sales_or(bir_conn,
                    a_issuance_refid,
                    a_orno,
                    a_trn,
                    a_leu_orno,
                    a_tendered,
                    a_disc_by_total,
                    a_sc_id,
                    a_disc_type,
                    a_customer_name,
                    a_clerk_name,
                    a_paymt_type,
                    a_cust_addr,
                    a_cust_tin,
                    a_modified,
                    a_modified_by,
                    a_terminal,
                    a_cashier_name,
                    a_entity_name,
                    a_check_number);


            // Details are inserted in the order find_detail_of_pyop returned them. An empty list
            // still commits a header with no lines.
            for (to_pyop_or_pack.to_pyop_or_detail_pack tpodp  : tpop.to_pyop_or_details) {
                int a_bir_sales_or_id = tbso.id;
                int a_issuance_detail_refid = tpodp.id;
                String a_dscr = tpodp.dscr;
                String a_lookup_code = tpodp.lookup_code;
                String a_brand = tpodp.brand;
                String a_generic = tpodp.generic;
                String a_catalog = tpodp.catalog;
                String a_category = tpodp.category;
                double a_qty = tpodp.qty;
                double a_prc = tpodp.prc;
                double a_disc = tpodp.disc;
                int b_disc_type = tpodp.disc_type;
                boolean a_is_vat = tpodp.is_vat;
                svc_pb_bir.p_insert_bir_sales_or_detail(bir_conn, a_bir_sales_or_id, a_issuance_detail_refid, a_dscr, a_lookup_code, a_brand, a_generic, a_catalog, a_category, a_qty, a_prc, a_disc, b_disc_type, a_is_vat);

            }
            // An exception from any insert jumps to catch before this line, so a receipt with only
            // some of its details is never committed.
            bir_conn.commit();
            return true;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            return false;
        } finally {
            // If rollback or restoring auto-commit throws, the RuntimeException raised here
            // replaces whatever true or false the try or catch was about to return.
            try {
                // After the commit there is nothing left to roll back.
                bir_conn.rollback();
                bir_conn.setAutoCommit(true);
            } catch (Exception e) {
                Lg.$.severe(e.getMessage());
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Loads one pyop_ors row by orno and attaches its detail lines. It returns null when no row
     * matches. If several rows match, only the first one the database returns is used, because the
     * result set is read only once.
     */
    public static to_pyop_or_pack get_pyop_or_pack(Connection local_conn ,String a_orno){
        PreparedStatement pstmt = null;
        try {
            String sql = "" +
                    "select   po.id" +
                    "  ,po.pyop_session_id" +
                    "  ,po.pyop_main_id" +
                    "  ,po.orno" +
                    "  ,po.trn" +
                    "  ,po.tendered" +
                    "  ,po.disc_by_total" +
                    "  ,po.sc_id" +
                    "  ,po.disc_type" +
                    "  ,po.customer_name" +
                    "  ,po.status" +
                    "  ,po.created" +
                    "  ,po.leu_orno" +
                    "  ,po.paymt_type" +
                    "  ,po.cust_tin" +
                    "  ,po.cust_addr" +
                    "  ,po.order_serial" +
                    "  ,po.clerk_name" +
                    "  ,po.terminal" +
                    "  ,po.cashier_name" +
                    "  ,po.entity_name " +
                    "from overall_pos_pyop_db.pyop_ors po " +
                    "where po.orno like :a_orno; " ;
            sql = SqlStringUtil.parse(sql).setString("a_orno", a_orno).ok();
            Lg.$.severe(sql);

            pstmt = local_conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();
            to_pyop_or_pack retval = null;
            if (rs.next()) {
                 int id = rs.getInt("id");
                int pyop_session_id = rs.getInt("pyop_session_id");
                int pyop_main_id = rs.getInt("pyop_main_id");
                String orno = rs.getString("orno");
                String trn = rs.getString("trn");
                double tendered = rs.getDouble("tendered");
                double disc_by_total = rs.getDouble("disc_by_total");
                String sc_id = rs.getString("sc_id");
                int disc_type = rs.getInt("disc_type");
                String customer_name = rs.getString("customer_name");
                int status = rs.getInt("status");
                // getTimestamp keeps the time of day, and a Timestamp is a Date, so the value is
                // stored as it comes.
                Date created = rs.getTimestamp("created");
                String leu_orno = rs.getString("leu_orno");
                String paymt_type = rs.getString("paymt_type");
                String cust_tin = rs.getString("cust_tin");
                String cust_addr = rs.getString("cust_addr");
                String order_serial = rs.getString("order_serial");
                String clerk_name = rs.getString("clerk_name");
                String terminal = rs.getString("terminal");
                String cashier_name = rs.getString("cashier_name");
                String entity_name = rs.getString("entity_name");

                retval =  new to_pyop_or_pack(
                                 id                       // int id ,
                                 , pyop_session_id          //,int pyop_session_id
                                 , pyop_main_id             //,int pyop_main_id
                                 , orno                     //,String orno
                                 , trn                      //,String trn
                                 , tendered                 //,double tendered
                                 , disc_by_total            //,double disc_by_total
                                 , sc_id                    //,String sc_id
                                 , disc_type                //,int disc_type
                                 , customer_name            //,String customer_name
                                 , status                   //,int status
                                 , created                  //,Date created
                                 , leu_orno                 //,String leu_orno
                                 , paymt_type               //,String paymt_type
                                 , cust_tin                 //,String cust_tin
                                 , cust_addr                //,String cust_addr
                                 , order_serial             //,String order_serial
                                 , clerk_name               //,String clerk_name
                                 , terminal                 //,String terminal
                                 , cashier_name             //,String cashier_name
                                 , entity_name              //,String entity_name
                        );
                // Details are looked up by the row's id, not by orno. This runs as a second query
                // on the same connection while this result set is still open.
                List<to_pyop_or_pack.to_pyop_or_detail_pack> details = find_detail_of_pyop(local_conn,id);
                retval.to_pyop_or_details.addAll(details);
            }
            return retval;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            svc_pb_bir.close(pstmt);
        }
    }

    /**
     * Returns the detail rows of the pyop_ors row with id a_id, or an empty list when it has none.
     * SqlStringUtil writes the id into the SQL as a number, and with no ORDER BY the rows come
     * back in whatever order the database returns.
     */
    public static List<to_pyop_or_pack.to_pyop_or_detail_pack> find_detail_of_pyop(Connection local_conn,int a_id){
        PreparedStatement pstmt = null;
        try {
            String sql = "" +
                    "select   pod.id" +
                    "  ,pod.pyop_or_id" +
                    "  ,pod.dscr" +
                    "  ,pod.lookup_code" +
                    "  ,pod.qty" +
                    "  ,pod.prc" +
                    "  ,pod.disc" +
                    "  ,pod.disc_type" +
                    "  ,pod.is_vat" +
                    "  ,pod.status" +
                    "  ,pod.brand" +
                    "  ,pod.generic" +
                    "  ,pod.catalog" +
                    "  ,pod.category " +
                    "from overall_pos_pyop_db.pyop_or_details pod " +
                    "where pod.pyop_or_id = :a_id; " ;
            sql = SqlStringUtil.parse(sql).setNumber("a_id", a_id).ok();
            Lg.$.severe(sql);

            pstmt = local_conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            List<to_pyop_or_pack.to_pyop_or_detail_pack> retval = new ArrayList<>();
            while (rs.next()) {
                int id = rs.getInt("id");
                int pyop_or_id = rs.getInt("pyop_or_id");
                String dscr = rs.getString("dscr");
                String lookup_code = rs.getString("lookup_code");
                double qty = rs.getDouble("qty");
                double prc = rs.getDouble("prc");
                double disc = rs.getDouble("disc");
                int disc_type = rs.getInt("disc_type");
                boolean is_vat = rs.getBoolean("is_vat");
                int status = rs.getInt("status");
                String brand = rs.getString("brand");
                String generic = rs.getString("generic");
                String catalog = rs.getString("catalog");
                String category = rs.getString("category");

                to_pyop_or_pack.to_pyop_or_detail_pack to = new to_pyop_or_pack.to_pyop_or_detail_pack( //init
                         id           //int id
                        , pyop_or_id   //,int pyop_or_id
                        , dscr         //,String dscr
                        , lookup_code  //,String lookup_code
                        , qty          //,double qty
                        , prc          //,double prc
                        , disc         //,double disc
                        , disc_type    //,int disc_type
                        , is_vat       //,boolean is_vat
                        , status       //,int status
                        , brand        //,String brand
                        , generic      //,String generic
                        , catalog      //,String catalog
                        , category     //,String category
                );
                retval.add(to);

            }
            return retval;
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            svc_pb_bir.close(pstmt);
        }
    }

    /**
     * Checks existence only: it returns true as soon as one db_bir.bir_sales_ors row matches orno
     * and false when none does. The selected id itself is never read.
     */
    public static boolean search_bir_or(Connection bir_conn ,String orno) {
        PreparedStatement pstmt = null;
        try {
            String sql = "" +
                    "select   bso.id from db_bir.bir_sales_ors bso " +
                    "where bso.orno like :orno; ";
            sql = SqlStringUtil.parse(sql).setString("orno", orno).ok();
            Lg.$.severe(sql);


            pstmt = bir_conn.prepareStatement(sql);
            ResultSet rs = pstmt.executeQuery();

            if (rs.next()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            svc_pb_bir.close(pstmt);
        }
    }
}
