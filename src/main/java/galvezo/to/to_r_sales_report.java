/*
 * Holds one sales report row as an immutable, serializable value of twenty-four public final
 * fields. These are a tenant and terminal id, money totals as doubles, transaction counts as ints,
 * and one report date. All values are supplied to the constructor and nothing here computes or
 * checks them, so the totals are only as consistent as the code that builds the instance.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

public final class to_r_sales_report implements Serializable {

    public final String tenant_id;
    public final String pos_terml;

    public final double grs_sales;
    public final double vat_compu;
    public final double vod_sales;

    /**
     * The count fields vod_trans, dis_ntran, refund_tr and s_citiz_n are ints, each declared next
     * to a double amount.
     */
    public final int vod_trans;

    public final double dis_regul;
    public final int dis_ntran;

    public final double refund_am;
    public final int refund_tr;

    public final double s_citizen;
    public final int s_citiz_n;

    public final double srv_charg;
    public final double eod_previ;
    public final double grt_previ;
    public final double eod_curre;
    public final double grt_curre;

    /**
     * A final reference to a mutable Date, shared with whatever the caller passed in.
     */
    public final Date date_mdyr;

    public final double nvty_sale;
    public final double misc_sale;
    public final double local_tax;
    public final double crd_sales;
    public final double vat_ochsl;
    public final double nvat_sale;

    /**
     * Takes twenty-four positional arguments. An int passed in a double slot compiles silently
     * through widening, and adjacent doubles can be swapped unnoticed, so argument order must be
     * checked against the field list.
     */
    public to_r_sales_report(String tenant_id, String pos_terml, double grs_sales, double vat_compu, double vod_sales, int vod_trans, double dis_regul, int dis_ntran, double refund_am, int refund_tr, double s_citizen, int s_citiz_n, double srv_charg, double eod_previ, double grt_previ, double eod_curre, double grt_curre, Date date_mdyr, double nvty_sale, double misc_sale, double local_tax, double crd_sales, double vat_ochsl, double nvat_sale) {
        this.tenant_id = tenant_id;
        this.pos_terml = pos_terml;
        this.grs_sales = grs_sales;
        this.vat_compu = vat_compu;
        this.vod_sales = vod_sales;
        this.vod_trans = vod_trans;
        this.dis_regul = dis_regul;
        this.dis_ntran = dis_ntran;
        this.refund_am = refund_am;
        this.refund_tr = refund_tr;
        this.s_citizen = s_citizen;
        this.s_citiz_n = s_citiz_n;
        this.srv_charg = srv_charg;
        this.eod_previ = eod_previ;
        this.grt_previ = grt_previ;
        this.eod_curre = eod_curre;
        this.grt_curre = grt_curre;
        this.date_mdyr = date_mdyr;
        this.nvty_sale = nvty_sale;
        this.misc_sale = misc_sale;
        this.local_tax = local_tax;
        this.crd_sales = crd_sales;
        this.vat_ochsl = vat_ochsl;
        this.nvat_sale = nvat_sale;
    }

    @Override
    public String toString() {
        // Labels itself to_r_report and prints every field in declaration order.
        return "to_r_report{" + "tenant_id=" + tenant_id + ", pos_terml=" + pos_terml + ", grs_sales=" + grs_sales + ", vat_compu=" + vat_compu + ", vod_sales=" + vod_sales + ", vod_trans=" + vod_trans + ", dis_regul=" + dis_regul + ", dis_ntran=" + dis_ntran + ", refund_am=" + refund_am + ", refund_tr=" + refund_tr + ", s_citizen=" + s_citizen + ", s_citiz_n=" + s_citiz_n + ", srv_charg=" + srv_charg + ", eod_previ=" + eod_previ + ", grt_previ=" + grt_previ + ", eod_curre=" + eod_curre + ", grt_curre=" + grt_curre + ", date_mdyr=" + date_mdyr + ", nvty_sale=" + nvty_sale + ", misc_sale=" + misc_sale + ", local_tax=" + local_tax + ", crd_sales=" + crd_sales + ", vat_ochsl=" + vat_ochsl + ", nvat_sale=" + nvat_sale + '}';
    }

}
