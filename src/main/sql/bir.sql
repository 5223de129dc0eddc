-- The BIR sales database (db_bir), its stored procedures (pb_bir) and the point-of-sale databases
-- that the module reads (overall_pos_pyop_db, overall_pos_user_db). Load it with
--   mariadb < src/main/sql/bir.sql
-- Status 1 on an OR means cancelled (void); any other status is a sale. disc_type 1 is a
-- senior-citizen discount, 0 a regular one.

CREATE DATABASE IF NOT EXISTS db_bir CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS pb_bir CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS overall_pos_pyop_db CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS overall_pos_user_db CHARACTER SET utf8mb4;

-- The user of the default settings (db_user, db_password; see DBConnectionPool).
CREATE USER IF NOT EXISTS 'galvezo'@'localhost' IDENTIFIED BY 'galvezo';
CREATE USER IF NOT EXISTS 'galvezo'@'127.0.0.1' IDENTIFIED BY 'galvezo';
GRANT ALL ON db_bir.* TO 'galvezo'@'localhost', 'galvezo'@'127.0.0.1';
GRANT ALL ON pb_bir.* TO 'galvezo'@'localhost', 'galvezo'@'127.0.0.1';
GRANT ALL ON overall_pos_pyop_db.* TO 'galvezo'@'localhost', 'galvezo'@'127.0.0.1';
GRANT ALL ON overall_pos_user_db.* TO 'galvezo'@'localhost', 'galvezo'@'127.0.0.1';

CREATE TABLE IF NOT EXISTS db_bir.bir_sales_ors (
    id INT AUTO_INCREMENT PRIMARY KEY,
    issuance_refid INT,
    orno VARCHAR(50),
    trn VARCHAR(50),
    leu_orno VARCHAR(50),
    tendered DECIMAL(15,2) NOT NULL DEFAULT 0,
    disc_by_total DECIMAL(15,2) NOT NULL DEFAULT 0,
    sc_id VARCHAR(50),
    disc_type INT NOT NULL DEFAULT 0,
    customer_name VARCHAR(255),
    clerk_name VARCHAR(255),
    paymt_type VARCHAR(50),
    cust_addr VARCHAR(255),
    cust_tin VARCHAR(50),
    status INT NOT NULL DEFAULT 0,
    created DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    modified DATETIME,
    modified_by VARCHAR(255),
    terminal VARCHAR(50),
    cashier_name VARCHAR(255),
    entity_name VARCHAR(255),
    check_number VARCHAR(50),
    KEY (orno), KEY (trn), KEY (created)
);

CREATE TABLE IF NOT EXISTS db_bir.bir_sales_or_details (
    id INT AUTO_INCREMENT PRIMARY KEY,
    bir_sales_or_id INT NOT NULL,
    issuance_detail_refid INT,
    dscr VARCHAR(255),
    lookup_code VARCHAR(50),
    brand VARCHAR(255),
    generic VARCHAR(255),
    catalog VARCHAR(255),
    category VARCHAR(255),
    qty DECIMAL(15,3) NOT NULL DEFAULT 0,
    prc DECIMAL(15,2) NOT NULL DEFAULT 0,
    disc DECIMAL(15,2) NOT NULL DEFAULT 0,
    disc_type INT NOT NULL DEFAULT 0,
    is_vat BOOLEAN NOT NULL DEFAULT TRUE,
    status INT NOT NULL DEFAULT 0,
    created DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY (bir_sales_or_id), KEY (issuance_detail_refid)
);

CREATE TABLE IF NOT EXISTS db_bir.bir_sales_card_payments (
    id INT AUTO_INCREMENT PRIMARY KEY,
    bir_sales_or_id INT NOT NULL,
    supported_bank_refid INT,
    supported_bank_name VARCHAR(255),
    card_owner VARCHAR(255),
    card_num VARCHAR(50),
    approval_code VARCHAR(50),
    amount DECIMAL(15,2) NOT NULL DEFAULT 0,
    created DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY (bir_sales_or_id)
);

CREATE TABLE IF NOT EXISTS db_bir.bir_sales_transaction_logs (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(255),
    user_alias VARCHAR(255),
    module_touched VARCHAR(255),
    activity_performed VARCHAR(255),
    terminal VARCHAR(50),
    status INT NOT NULL DEFAULT 0,
    created DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS db_bir.bir_sales_sessions (
    id INT AUTO_INCREMENT PRIMARY KEY,
    cashier_id INT,
    cashier_alias VARCHAR(255),
    cashier_name VARCHAR(255),
    entity_name VARCHAR(255),
    cashcount DECIMAL(15,2) NOT NULL DEFAULT 0,
    addtl_cash DECIMAL(15,2) NOT NULL DEFAULT 0,
    logout BOOLEAN NOT NULL DEFAULT FALSE,
    created DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    modified DATETIME
);

-- One row an OR with the columns that the OR lookups return.
CREATE OR REPLACE VIEW db_bir.v_bir_sales_ors AS
SELECT o.id AS po_id,
       o.issuance_refid,
       o.orno AS or_number,
       o.created AS or_date,
       COALESCE((SELECT SUM(d.qty * d.prc) FROM db_bir.bir_sales_or_details d WHERE d.bir_sales_or_id = o.id), 0) AS or_amount,
       o.cashier_name,
       o.status,
       o.tendered,
       o.sc_id,
       o.trn,
       o.clerk_name,
       o.customer_name,
       o.leu_orno,
       o.disc_by_total + COALESCE((SELECT SUM(d.disc) FROM db_bir.bir_sales_or_details d WHERE d.bir_sales_or_id = o.id), 0) AS disc_amount,
       COALESCE((SELECT SUM(d.qty * d.prc) FROM db_bir.bir_sales_or_details d WHERE d.bir_sales_or_id = o.id AND d.is_vat), 0) * 12 / 112 AS vat_amount,
       o.paymt_type,
       COALESCE((SELECT c.approval_code FROM db_bir.bir_sales_card_payments c WHERE c.bir_sales_or_id = o.id ORDER BY c.id LIMIT 1), '') AS card_approval,
       o.cust_addr,
       o.cust_tin,
       o.check_number
FROM db_bir.bir_sales_ors o;

-- One row an OR with its share of each sales figure: a void OR counts only in the void figures.
CREATE OR REPLACE VIEW db_bir.v_bir_sales_figures AS
SELECT t.id, t.created, t.cashier_name,
       IF(t.void, 0, t.gross) AS total_gross_sales,
       IF(t.void, 0, t.discs) AS total_discs,
       IF(t.void, 0, t.vat_gross * 12 / 112) AS total_vat,
       IF(t.void, 0, t.vat_gross / 1.12) AS total_vat_sales,
       IF(t.void, 0, t.gross - t.vat_gross) AS total_nvat_sales,
       IF(t.void, t.gross, 0) AS total_void_sales,
       IF(t.void, 0, t.sc_disc) AS total_sc_disc,
       IF(t.void, 0, t.reg_disc) AS total_reg_disc,
       IF(t.void, 0, t.qty) AS total_qty_sold,
       1 AS total_tx,
       IF(t.void, 0, 1) AS total_notvoid_tx,
       IF(t.void, 1, 0) AS total_void_tx,
       IF(NOT t.void AND t.reg_disc > 0, 1, 0) AS total_reg_disc_tx,
       IF(NOT t.void AND t.sc_disc > 0, 1, 0) AS total_sc_disc_tx,
       IF(NOT t.void AND t.discs = 0, 1, 0) AS total_no_disc_tx,
       IF(t.void, 0, t.card) AS card_sales
FROM (
    SELECT o.id, o.created, o.cashier_name,
           o.status = 1 AS void,
           COALESCE(SUM(d.qty * d.prc), 0) AS gross,
           COALESCE(SUM(IF(d.is_vat, d.qty * d.prc, 0)), 0) AS vat_gross,
           o.disc_by_total + COALESCE(SUM(d.disc), 0) AS discs,
           IF(o.disc_type = 1, o.disc_by_total, 0) + COALESCE(SUM(IF(d.disc_type = 1, d.disc, 0)), 0) AS sc_disc,
           IF(o.disc_type = 0, o.disc_by_total, 0) + COALESCE(SUM(IF(d.disc_type = 0, d.disc, 0)), 0) AS reg_disc,
           COALESCE(SUM(d.qty), 0) AS qty,
           COALESCE((SELECT SUM(c.amount) FROM db_bir.bir_sales_card_payments c WHERE c.bir_sales_or_id = o.id), 0) AS card
    FROM db_bir.bir_sales_ors o
    LEFT JOIN db_bir.bir_sales_or_details d ON d.bir_sales_or_id = o.id
    GROUP BY o.id
) t;

-- The local point-of-sale receipts that svc_pb_bir2 copies into db_bir.
CREATE TABLE IF NOT EXISTS overall_pos_pyop_db.pyop_ors (
    id INT AUTO_INCREMENT PRIMARY KEY,
    pyop_session_id INT,
    pyop_main_id INT,
    orno VARCHAR(50),
    trn VARCHAR(50),
    tendered DECIMAL(15,2) NOT NULL DEFAULT 0,
    disc_by_total DECIMAL(15,2) NOT NULL DEFAULT 0,
    sc_id VARCHAR(50),
    disc_type INT NOT NULL DEFAULT 0,
    customer_name VARCHAR(255),
    status INT NOT NULL DEFAULT 0,
    created DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    leu_orno VARCHAR(50),
    paymt_type VARCHAR(50),
    cust_tin VARCHAR(50),
    cust_addr VARCHAR(255),
    order_serial VARCHAR(50),
    clerk_name VARCHAR(255),
    terminal VARCHAR(50),
    cashier_name VARCHAR(255),
    entity_name VARCHAR(255),
    submitted BOOLEAN NOT NULL DEFAULT FALSE,
    KEY (orno)
);

CREATE TABLE IF NOT EXISTS overall_pos_pyop_db.pyop_or_details (
    id INT AUTO_INCREMENT PRIMARY KEY,
    pyop_or_id INT NOT NULL,
    dscr VARCHAR(255),
    lookup_code VARCHAR(50),
    qty DECIMAL(15,3) NOT NULL DEFAULT 0,
    prc DECIMAL(15,2) NOT NULL DEFAULT 0,
    disc DECIMAL(15,2) NOT NULL DEFAULT 0,
    disc_type INT NOT NULL DEFAULT 0,
    is_vat BOOLEAN NOT NULL DEFAULT TRUE,
    status INT NOT NULL DEFAULT 0,
    brand VARCHAR(255),
    generic VARCHAR(255),
    catalog VARCHAR(255),
    category VARCHAR(255),
    KEY (pyop_or_id)
);

CREATE TABLE IF NOT EXISTS overall_pos_user_db.user (
    user_id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255) NOT NULL,
    pin VARCHAR(50) NOT NULL,
    administrator BOOLEAN NOT NULL DEFAULT FALSE,
    is_active BOOLEAN NOT NULL DEFAULT TRUE
);

DELIMITER //

CREATE OR REPLACE PROCEDURE pb_bir.p_insert_bir_sales_or(
    a_issuance_refid INT, a_orno VARCHAR(50), a_trn VARCHAR(50), a_leu_orno VARCHAR(50),
    a_tendered DECIMAL(15,2), a_disc_by_total DECIMAL(15,2), a_sc_id VARCHAR(50), a_disc_type INT,
    a_customer_name VARCHAR(255), a_clerk_name VARCHAR(255), a_paymt_type VARCHAR(50),
    a_cust_addr VARCHAR(255), a_cust_tin VARCHAR(50), a_modified DATETIME, a_modified_by VARCHAR(255),
    a_terminal VARCHAR(50), a_cashier_name VARCHAR(255), a_entity_name VARCHAR(255), a_check_number VARCHAR(50))
BEGIN
    INSERT INTO db_bir.bir_sales_ors (issuance_refid, orno, trn, leu_orno, tendered, disc_by_total, sc_id, disc_type,
        customer_name, clerk_name, paymt_type, cust_addr, cust_tin, modified, modified_by, terminal, cashier_name,
        entity_name, check_number)
    VALUES (a_issuance_refid, a_orno, a_trn, a_leu_orno, a_tendered, a_disc_by_total, a_sc_id, a_disc_type,
        a_customer_name, a_clerk_name, a_paymt_type, a_cust_addr, a_cust_tin, a_modified, a_modified_by, a_terminal,
        a_cashier_name, a_entity_name, a_check_number);
    SELECT * FROM db_bir.bir_sales_ors WHERE id = LAST_INSERT_ID();
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_insert_bir_sales_or_detail(
    a_bir_sales_or_id INT, a_issuance_detail_refid INT, a_dscr VARCHAR(255), a_lookup_code VARCHAR(50),
    a_brand VARCHAR(255), a_generic VARCHAR(255), a_catalog VARCHAR(255), a_category VARCHAR(255),
    a_qty DECIMAL(15,3), a_prc DECIMAL(15,2), a_disc DECIMAL(15,2), a_disc_type INT, a_is_vat BOOLEAN)
BEGIN
    INSERT INTO db_bir.bir_sales_or_details (bir_sales_or_id, issuance_detail_refid, dscr, lookup_code, brand, generic,
        catalog, category, qty, prc, disc, disc_type, is_vat)
    VALUES (a_bir_sales_or_id, a_issuance_detail_refid, a_dscr, a_lookup_code, a_brand, a_generic, a_catalog,
        a_category, a_qty, a_prc, a_disc, a_disc_type, a_is_vat);
    SELECT * FROM db_bir.bir_sales_or_details WHERE id = LAST_INSERT_ID();
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_insert_bir_sales_card_payment(
    a_bir_sales_or_id INT, a_supported_bank_refid INT, a_supported_bank_name VARCHAR(255),
    a_card_owner VARCHAR(255), a_card_num VARCHAR(50), a_approval_code VARCHAR(50), a_amount DECIMAL(15,2))
BEGIN
    INSERT INTO db_bir.bir_sales_card_payments (bir_sales_or_id, supported_bank_refid, supported_bank_name, card_owner,
        card_num, approval_code, amount)
    VALUES (a_bir_sales_or_id, a_supported_bank_refid, a_supported_bank_name, a_card_owner, a_card_num,
        a_approval_code, a_amount);
    SELECT * FROM db_bir.bir_sales_card_payments WHERE id = LAST_INSERT_ID();
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_insert_bir_sales_transaction_log(
    a_user_name VARCHAR(255), a_user_alias VARCHAR(255), a_module_touched VARCHAR(255),
    a_activity_performed VARCHAR(255), a_terminal VARCHAR(50), a_status INT)
BEGIN
    INSERT INTO db_bir.bir_sales_transaction_logs (user_name, user_alias, module_touched, activity_performed, terminal, status)
    VALUES (a_user_name, a_user_alias, a_module_touched, a_activity_performed, a_terminal, a_status);
    SELECT * FROM db_bir.bir_sales_transaction_logs WHERE id = LAST_INSERT_ID();
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_update_bir_sales_or_status(a_orno VARCHAR(50), a_status INT, a_modified_by VARCHAR(255))
BEGIN
    UPDATE db_bir.bir_sales_ors SET status = a_status, modified = NOW(), modified_by = a_modified_by WHERE orno = a_orno;
    SELECT * FROM db_bir.bir_sales_ors WHERE orno = a_orno ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_update_bir_sales_trn_status(a_trn VARCHAR(50), a_status INT, a_modified_by VARCHAR(255))
BEGIN
    UPDATE db_bir.bir_sales_ors SET status = a_status, modified = NOW(), modified_by = a_modified_by WHERE trn = a_trn;
    SELECT * FROM db_bir.bir_sales_ors WHERE trn = a_trn ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_update_bir_sales_or_detail_status(a_bir_sales_or_detail_id INT, a_status INT)
BEGIN
    UPDATE db_bir.bir_sales_or_details SET status = a_status WHERE id = a_bir_sales_or_detail_id;
    SELECT * FROM db_bir.bir_sales_or_details WHERE id = a_bir_sales_or_detail_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_update_bir_sales_or_detail_status_by_refid(a_issuance_detail_refid INT, a_status INT)
BEGIN
    UPDATE db_bir.bir_sales_or_details SET status = a_status WHERE issuance_detail_refid = a_issuance_detail_refid;
    SELECT * FROM db_bir.bir_sales_or_details WHERE issuance_detail_refid = a_issuance_detail_refid ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_replace_bir_sales_or(
    a_issuance_refid INT, a_orno_new VARCHAR(50), a_trn VARCHAR(50), a_tendered DECIMAL(15,2),
    a_disc_by_total DECIMAL(15,2), a_sc_id VARCHAR(50), a_disc_type INT, a_customer_name VARCHAR(255),
    a_leu_orno VARCHAR(50), a_modified_by VARCHAR(255), a_terminal VARCHAR(50), a_cashier_name VARCHAR(255),
    a_entity_name VARCHAR(255))
BEGIN
    UPDATE db_bir.bir_sales_ors
    SET orno = a_orno_new, trn = a_trn, tendered = a_tendered, disc_by_total = a_disc_by_total, sc_id = a_sc_id,
        disc_type = a_disc_type, customer_name = a_customer_name, leu_orno = a_leu_orno, modified = NOW(),
        modified_by = a_modified_by, terminal = a_terminal, cashier_name = a_cashier_name, entity_name = a_entity_name
    WHERE issuance_refid = a_issuance_refid;
    SELECT * FROM db_bir.bir_sales_ors WHERE issuance_refid = a_issuance_refid ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_reset_sales_ors()
BEGIN
    DELETE FROM db_bir.bir_sales_card_payments;
    DELETE FROM db_bir.bir_sales_or_details;
    DELETE FROM db_bir.bir_sales_ors;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_display_bir_sales_or_details(a_bir_sales_or_id INT)
BEGIN
    SELECT * FROM db_bir.bir_sales_or_details WHERE bir_sales_or_id = a_bir_sales_or_id ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_display_bir_sales_transaction_logs(a_dt_from DATETIME, a_dt_to DATETIME, a_username VARCHAR(255))
BEGIN
    SELECT * FROM db_bir.bir_sales_transaction_logs
    WHERE user_name = a_username AND created BETWEEN a_dt_from AND a_dt_to ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_bir_sales_ors()
BEGIN
    SELECT * FROM db_bir.v_bir_sales_ors ORDER BY po_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_bir_sales_or(a_orno VARCHAR(50))
BEGIN
    SELECT * FROM db_bir.v_bir_sales_ors WHERE or_number = a_orno ORDER BY po_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_bir_sales_or_by_trn(a_trn VARCHAR(50))
BEGIN
    IF NOT EXISTS (SELECT 1 FROM db_bir.bir_sales_ors WHERE trn = a_trn) THEN
        SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'No Data';
    END IF;
    SELECT * FROM db_bir.v_bir_sales_ors WHERE trn = a_trn ORDER BY po_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_bir_sales_ors_by_date(a_cashier_name VARCHAR(255), a_dt_from DATETIME, a_dt_to DATETIME)
BEGIN
    SELECT * FROM db_bir.v_bir_sales_ors
    WHERE cashier_name = a_cashier_name AND or_date BETWEEN a_dt_from AND a_dt_to ORDER BY po_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_bir_sales_ors_by_status(a_status INT)
BEGIN
    SELECT * FROM db_bir.v_bir_sales_ors WHERE status = a_status ORDER BY po_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_bir_sales_ors_by_status_and_date(a_cashier_id INT, a_dt_from DATETIME, a_dt_to DATETIME, a_status INT)
BEGIN
    SELECT * FROM db_bir.v_bir_sales_ors
    WHERE cashier_name IN (SELECT s.cashier_name FROM db_bir.bir_sales_sessions s WHERE s.cashier_id = a_cashier_id)
      AND or_date BETWEEN a_dt_from AND a_dt_to AND status = a_status ORDER BY po_id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_cashiers()
BEGIN
    SELECT DISTINCT cashier_name FROM db_bir.bir_sales_ors ORDER BY cashier_name;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_get_lastest_or_num()
BEGIN
    SELECT id, orno AS sor_no FROM db_bir.bir_sales_ors ORDER BY id DESC LIMIT 1;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_has_still_unlogged_bir_sales_session()
BEGIN
    SELECT * FROM db_bir.bir_sales_sessions WHERE logout = FALSE ORDER BY id;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_x_sales_report(a_dt_from DATETIME, a_dt_to DATETIME)
BEGIN
    SELECT CAST(DATE(created) AS DATETIME) AS tx_date, cashier_name,
           SUM(total_gross_sales) AS total_gross_sales, SUM(total_discs) AS total_discs, SUM(total_vat) AS total_vat,
           SUM(total_vat_sales) AS total_vat_sales, SUM(total_nvat_sales) AS total_nvat_sales,
           SUM(total_void_sales) AS total_void_sales, SUM(total_sc_disc) AS total_sc_disc,
           SUM(total_reg_disc) AS total_reg_disc, SUM(total_qty_sold) AS total_qty_sold, SUM(total_tx) AS total_tx,
           SUM(total_notvoid_tx) AS total_notvoid_tx, SUM(total_void_tx) AS total_void_tx,
           SUM(total_reg_disc_tx) AS total_reg_disc_tx, SUM(total_sc_disc_tx) AS total_sc_disc_tx,
           SUM(total_no_disc_tx) AS total_no_disc_tx
    FROM db_bir.v_bir_sales_figures
    WHERE created BETWEEN a_dt_from AND a_dt_to
    GROUP BY DATE(created), cashier_name
    ORDER BY DATE(created), cashier_name;
END //

CREATE OR REPLACE PROCEDURE pb_bir.p_x_sales_report_per_cashier(a_dt_from DATETIME, a_dt_to DATETIME, a_cashier_name VARCHAR(255))
BEGIN
    SELECT a_dt_from AS tx_date, a_cashier_name AS cashier_name,
           COALESCE(SUM(total_gross_sales), 0) AS total_gross_sales, COALESCE(SUM(total_discs), 0) AS total_discs,
           COALESCE(SUM(total_vat), 0) AS total_vat, COALESCE(SUM(total_vat_sales), 0) AS total_vat_sales,
           COALESCE(SUM(total_nvat_sales), 0) AS total_nvat_sales, COALESCE(SUM(total_void_sales), 0) AS total_void_sales,
           COALESCE(SUM(total_sc_disc), 0) AS total_sc_disc, COALESCE(SUM(total_reg_disc), 0) AS total_reg_disc,
           COALESCE(SUM(total_qty_sold), 0) AS total_qty_sold, COUNT(*) AS total_tx,
           COALESCE(SUM(total_notvoid_tx), 0) AS total_notvoid_tx, COALESCE(SUM(total_void_tx), 0) AS total_void_tx,
           COALESCE(SUM(total_reg_disc_tx), 0) AS total_reg_disc_tx, COALESCE(SUM(total_sc_disc_tx), 0) AS total_sc_disc_tx,
           COALESCE(SUM(total_no_disc_tx), 0) AS total_no_disc_tx
    FROM db_bir.v_bir_sales_figures
    WHERE cashier_name = a_cashier_name AND created BETWEEN a_dt_from AND a_dt_to;
END //

-- The business day of a_as_of, from its midnight up to a_as_of, with the previous and current
-- end-of-day counts and grand totals.
CREATE OR REPLACE PROCEDURE pb_bir.p_z_sales_report(a_as_of DATETIME)
BEGIN
    DECLARE v_day DATETIME DEFAULT CAST(DATE(a_as_of) AS DATETIME);
    SELECT COALESCE(SUM(f.total_gross_sales), 0) AS total_gross_sales, COALESCE(SUM(f.total_discs), 0) AS total_discs,
           COALESCE(SUM(f.total_vat), 0) AS total_vat, COALESCE(SUM(f.total_vat_sales), 0) AS total_vat_sales,
           COALESCE(SUM(f.total_nvat_sales), 0) AS total_nvat_sales, COALESCE(SUM(f.total_void_sales), 0) AS total_void_sales,
           COALESCE(SUM(f.total_sc_disc), 0) AS total_sc_disc, COALESCE(SUM(f.total_reg_disc), 0) AS total_reg_disc,
           COALESCE(SUM(f.total_qty_sold), 0) AS total_qty_sold, COUNT(f.id) AS total_tx,
           COALESCE(SUM(f.total_notvoid_tx), 0) AS total_notvoid_tx, COALESCE(SUM(f.total_void_tx), 0) AS total_void_tx,
           COALESCE(SUM(f.total_reg_disc_tx), 0) AS total_reg_disc_tx, COALESCE(SUM(f.total_sc_disc_tx), 0) AS total_sc_disc_tx,
           COALESCE(SUM(f.total_no_disc_tx), 0) AS total_no_disc_tx,
           p.peod AS total_peod, p.pgts AS total_pgts, p.peod + 1 AS total_ceod,
           p.pgts + COALESCE(SUM(f.total_gross_sales), 0) AS total_cgts,
           (SELECT COUNT(*) FROM db_bir.bir_sales_ors WHERE created <= a_as_of) AS receipt_total_count,
           COUNT(f.id) AS receipt_asof_count
    FROM (SELECT COUNT(DISTINCT DATE(created)) AS peod, COALESCE(SUM(total_gross_sales), 0) AS pgts
          FROM db_bir.v_bir_sales_figures WHERE created < v_day) p
    LEFT JOIN db_bir.v_bir_sales_figures f ON f.created >= v_day AND f.created <= a_as_of
    GROUP BY p.peod, p.pgts;
END //

-- The 24 fields of the mall's sales file for the day of a_date_mdyr.
CREATE OR REPLACE PROCEDURE pb_bir.p_r_sales_report(a_tenant_id VARCHAR(50), a_pos_terml VARCHAR(50), a_date_mdyr DATETIME)
BEGIN
    DECLARE v_day DATETIME DEFAULT CAST(DATE(a_date_mdyr) AS DATETIME);
    SELECT a_tenant_id AS tenant_id, a_pos_terml AS pos_terml,
           COALESCE(SUM(f.total_gross_sales), 0) AS grs_sales, COALESCE(SUM(f.total_vat), 0) AS vat_compu,
           COALESCE(SUM(f.total_void_sales), 0) AS vod_sales, COALESCE(SUM(f.total_void_tx), 0) AS vod_trans,
           COALESCE(SUM(f.total_reg_disc), 0) AS dis_regul, COALESCE(SUM(f.total_reg_disc_tx), 0) AS dis_ntran,
           0 AS refund_am, 0 AS refund_tr,
           COALESCE(SUM(f.total_sc_disc), 0) AS s_citizen, COALESCE(SUM(f.total_sc_disc_tx), 0) AS s_citiz_n,
           0 AS srv_charg,
           p.peod AS eod_previ, p.pgts AS grt_previ, p.peod + 1 AS eod_curre,
           p.pgts + COALESCE(SUM(f.total_gross_sales), 0) AS grt_curre,
           v_day AS date_mdyr,
           0 AS nvty_sale, 0 AS misc_sale, 0 AS local_tax,
           COALESCE(SUM(f.card_sales), 0) AS crd_sales,
           0 AS vat_ochsl,
           COALESCE(SUM(f.total_nvat_sales), 0) AS nvat_sale
    FROM (SELECT COUNT(DISTINCT DATE(created)) AS peod, COALESCE(SUM(total_gross_sales), 0) AS pgts
          FROM db_bir.v_bir_sales_figures WHERE created < v_day) p
    LEFT JOIN db_bir.v_bir_sales_figures f ON f.created >= v_day AND f.created < v_day + INTERVAL 1 DAY
    GROUP BY p.peod, p.pgts;
END //

DELIMITER ;
