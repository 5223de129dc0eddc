/*
 * Packs one receipt header and its line items into a single serializable object. The header values
 * are public, final and set by the constructor, and the details list starts empty for callers to
 * fill with to_pyop_or_detail_pack entries. Each detail carries pyop_or_id as its own field, and
 * nothing here checks it against the header's id.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class to_pyop_or_pack implements Serializable {

	public final int id;
	public final int pyop_session_id;
	public final int pyop_main_id;
	public final String orno;
	public final String trn;
	public final double tendered;
	public final double disc_by_total;
	public final String sc_id;
	public final int disc_type;
	public final String customer_name;
	public final int status;
	public final Date created;
	public final String leu_orno;
	public final String paymt_type;
	public final String cust_tin;
	public final String cust_addr;
	public final String order_serial;
	public final String clerk_name;
	public final String terminal;
	public final String cashier_name;
	public final String entity_name;
	

	/**
	 * Static nested, so a detail can be created without an enclosing header instance. It holds its
	 * own discount value and disc_type next to qty, prc and the VAT flag.
	 */
	public static class to_pyop_or_detail_pack {

		public final int id;
		public final int pyop_or_id;
		public final String dscr;
		public final String lookup_code;
		public final double qty;
		public final double prc;
		public final double disc;
		public final int disc_type;
		public final boolean is_vat;
		public final int status;

		public final String brand;
		public final String generic;
		public final String catalog;
		public final String category;

		/**
		 * Stores all fourteen arguments without checks, including the product descriptors brand,
		 * generic, catalog and category.
		 */
		public to_pyop_or_detail_pack(int id, int pyop_or_id, String dscr, String lookup_code, double qty, double prc, double disc, int disc_type, boolean is_vat, int status, String brand, String generic, String catalog, String category) {
			this.id = id;
			this.pyop_or_id = pyop_or_id;
			this.dscr = dscr;
			this.lookup_code = lookup_code;
			this.qty = qty;
			this.prc = prc;
			this.disc = disc;
			this.disc_type = disc_type;
			this.is_vat = is_vat;
			this.status = status;
			this.brand = brand;
			this.generic = generic;
			this.catalog = catalog;
			this.category = category;
		}

	}

	/**
	 * A final reference to a mutable list, exposed directly, so whoever holds the pack can add or
	 * remove details.
	 */
	public final List<to_pyop_or_detail_pack> to_pyop_or_details;

	public to_pyop_or_pack(int id, int pyop_session_id, int pyop_main_id, String orno, String trn, double tendered, double disc_by_total, String sc_id, int disc_type, String customer_name, int status, Date created, String leu_orno, String paymt_type, String cust_tin, String cust_addr, String order_serial, String clerk_name, String terminal, String cashier_name, String entity_name) {
		this.id = id;
		this.pyop_session_id = pyop_session_id;
		this.pyop_main_id = pyop_main_id;
		this.orno = orno;
		this.trn = trn;
		this.tendered = tendered;
		this.disc_by_total = disc_by_total;
		this.sc_id = sc_id;
		this.disc_type = disc_type;
		this.customer_name = customer_name;
		this.status = status;
		this.created = created;
		this.leu_orno = leu_orno;
		this.paymt_type = paymt_type;
		this.cust_tin = cust_tin;
		this.cust_addr = cust_addr;
		this.order_serial = order_serial;
		this.clerk_name = clerk_name;
		this.terminal = terminal;
		this.cashier_name = cashier_name;
		this.entity_name = entity_name;

		// Created empty after all header fields are set, so a freshly built pack never has a null
		// details list.
		to_pyop_or_details = new ArrayList<>();
	}

}
