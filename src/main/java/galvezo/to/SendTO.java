/*
 * Holds one set of twenty-four sales totals and counts and renders them as text through a
 * FreeMarker template. The constructor reads a bundled ini resource and keeps each value only if
 * its flag under sending_on is on, so disabled fields are blanked before anything else sees them.
 * toString prefixes each stored value with its two-digit field number, formats it with DigitInput
 * and passes the map to the template. main builds a sample and prints it. The fields are final, so
 * the flags in force at construction decide the output.
 */
package galvezo.to;

import galvezo.res.Res;

import freemarker.template.Configuration;
import freemarker.template.ObjectWrapper;
import freemarker.template.Template;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.ini4j.Wini;

import overallPOS.modules.share.utils.DigitInput;

public class SendTO {
    /**
     * Passed as the first argument to every DigitInput call in toString, so all twenty-four
     * formatted values share the same setting.
     */
    private final static int OFFSET = 16;
    /**
     * The trailing number on each field is the two-digit prefix toString puts before its formatted
     * value, so the fields here follow the output numbering 01 to 24. Counts are int, amounts are
     * double, and the only date is date_mdyr.
     */
    public final String tenant_id    ;//01
    public final String pos_terml    ;//02
    public final double grs_sales;//    03
    public final double vat_compu   ;//04
    public final double vod_sales   ;//05
    public final int vod_trans   ;//06
    public final double dis_regul   ;//07
    public final int dis_ntran   ;//08
    public final double refund_am   ;//09
    public final int refund_tr   ;//10
    public final double s_citizen   ;//11
    public final int s_citiz_n   ;//12
    public final double srv_charg   ;//13
    public final double eod_previ   ;//14
    public final double grt_previ   ;//15
    public final double eod_curre   ;//16
    public final double grt_curre   ;//17
    public final Date date_mdyr   ;//18
    public final double nvty_sale   ;//19
    public final double misc_sale   ;//20
    public final double local_tax   ;//21
    public final double crd_sales   ;//22
    public final double vat_ochsl   ;//23
    public final double nvat_sale   ;//24

    /**
     * Takes the values in the same order as the numbered fields. An argument whose flag is off is
     * discarded, so passing zero or an empty string for it makes no difference.
     */
    public SendTO(
             String tenant_id
            ,String pos_terml
            ,double grs_sales
            ,double vat_compu
            ,double vod_sales
            ,int vod_trans
            ,double dis_regul
            ,int dis_ntran
            ,double refund_am
            ,int refund_tr
            ,double s_citizen
            ,int s_citiz_n
            ,double srv_charg
            ,double eod_previ
            ,double grt_previ
            ,double eod_curre
            ,double grt_curre
            ,Date date_mdyr
            ,double nvty_sale
            ,double misc_sale
            ,double local_tax
            ,double crd_sales
            ,double vat_ochsl
            ,double nvat_sale

    ) {

        // A field is kept only when its key under [sending_on] is true. Otherwise strings become
        // "", numbers become 0 and the date becomes the current time. Every key must be present,
        // because a null from ini.get fails when unboxed and the constructor throws
        // RuntimeException.
        try (InputStream in = Res.class.getResourceAsStream("robinsons.conf.ini")) {
            // The ini is read from the classpath next to Res each time an instance is built.
            // try-with-resources closes the stream once all fields are set.
            Wini ini = new Wini(in);

            Boolean z_tenant_id = ini.get("sending_on", "tenant_id", Boolean.class);
            Boolean z_pos_terml = ini.get("sending_on", "pos_terml", Boolean.class);
            Boolean z_grs_sales = ini.get("sending_on", "grs_sales", Boolean.class);
            Boolean z_vat_compu = ini.get("sending_on", "vat_compu", Boolean.class);
            Boolean z_vod_sales = ini.get("sending_on", "vod_sales", Boolean.class);
            Boolean z_vod_trans = ini.get("sending_on", "vod_trans", Boolean.class);
            Boolean z_dis_regul = ini.get("sending_on", "dis_regul", Boolean.class);
            Boolean z_dis_ntran = ini.get("sending_on", "dis_ntran", Boolean.class);
            Boolean z_refund_am = ini.get("sending_on", "refund_am", Boolean.class);
            Boolean z_refund_tr = ini.get("sending_on", "refund_tr", Boolean.class);
            Boolean z_s_citizen = ini.get("sending_on", "s_citizen", Boolean.class);
            Boolean z_s_citiz_n = ini.get("sending_on", "s_citiz_n", Boolean.class);
            Boolean z_srv_charg = ini.get("sending_on", "srv_charg", Boolean.class);
            Boolean z_eod_previ = ini.get("sending_on", "eod_previ", Boolean.class);
            Boolean z_grt_previ = ini.get("sending_on", "grt_previ", Boolean.class);
            Boolean z_eod_curre = ini.get("sending_on", "eod_curre", Boolean.class);
            Boolean z_grt_curre = ini.get("sending_on", "grt_curre", Boolean.class);
            Boolean z_date_mdyr = ini.get("sending_on", "date_mdyr", Boolean.class);
            Boolean z_nvty_sale = ini.get("sending_on", "nvty_sale", Boolean.class);
            Boolean z_misc_sale = ini.get("sending_on", "misc_sale", Boolean.class);
            Boolean z_local_tax = ini.get("sending_on", "local_tax", Boolean.class);
            Boolean z_crd_sales = ini.get("sending_on", "crd_sales", Boolean.class);
            Boolean z_vat_ochsl = ini.get("sending_on", "vat_ochsl", Boolean.class);
            Boolean z_nvat_sale = ini.get("sending_on", "nvat_sale", Boolean.class);

            // The ternary unboxes each flag. For example, with grs_sales on and tenant_id off, the
            // object keeps the given gross amount but holds an empty tenant_id.
            this.tenant_id        = z_tenant_id ?  tenant_id : ""; 
            this.pos_terml        = z_pos_terml ?  pos_terml : ""; 
            this.grs_sales        = z_grs_sales ?  grs_sales : 0.0d; 
            this.vat_compu        = z_vat_compu ?  vat_compu : 0.0d; 
            this.vod_sales        = z_vod_sales ?  vod_sales : 0.0d; 
            this.vod_trans        = z_vod_trans ?  vod_trans : 0; 
            this.dis_regul        = z_dis_regul ?  dis_regul : 0.0d; 
            this.dis_ntran        = z_dis_ntran ?  dis_ntran : 0; 
            this.refund_am        = z_refund_am ?  refund_am : 0.0d; 
            this.refund_tr        = z_refund_tr ?  refund_tr : 0; 
            this.s_citizen        = z_s_citizen ?  s_citizen : 0.0d; 
            this.s_citiz_n        = z_s_citiz_n ?  s_citiz_n : 0; 
            this.srv_charg        = z_srv_charg ?  srv_charg : 0.0d; 
            this.eod_previ        = z_eod_previ ?  eod_previ : 0.0d; 
            this.grt_previ        = z_grt_previ ?  grt_previ : 0.0d; 
            this.eod_curre        = z_eod_curre ?  eod_curre : 0.0d; 
            this.grt_curre        = z_grt_curre ?  grt_curre : 0.0d; 
            // With the date flag off, the stored date is the moment the object was built, not the
            // date passed in, so toString prints the construction day.
            this.date_mdyr        = z_date_mdyr ?  date_mdyr : new Date();//today
            this.nvty_sale        = z_nvty_sale ?  nvty_sale : 0.0d; 
            this.misc_sale        = z_misc_sale ?  misc_sale : 0.0d; 
            this.local_tax        = z_local_tax ?  local_tax : 0.0d; 
            this.crd_sales        = z_crd_sales ?  crd_sales : 0.0d; 
            this.vat_ochsl        = z_vat_ochsl ?  vat_ochsl : 0.0d; 
            this.nvat_sale        = z_nvat_sale ?  nvat_sale : 0.0d; 

        } catch (
        Exception e) {
            // Read and parse errors of the ini are wrapped as well, so a SendTO exists only if
            // every flag was read and every field set.
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds a fresh FreeMarker configuration and loads the template on every call. Any template
     * or formatting error surfaces as a RuntimeException, which means printing or concatenating a
     * SendTO can throw.
     */
    @Override
    public String toString() {
        try {
            Configuration cfg = new Configuration();
            // With square-bracket syntax, the template's directives are written as [#...] instead
            // of <#...>.
            cfg.setTagSyntax(Configuration.SQUARE_BRACKET_TAG_SYNTAX);
            // Templates are looked up as classpath resources relative to the package of Res.
            cfg.setClassForTemplateLoading(Res.class, "");
            cfg.setObjectWrapper(ObjectWrapper.DEFAULT_WRAPPER);
            Template temp = cfg.getTemplate("robinsons_spec_pos.ftl");

            // The keys are the field names. Each value is already a finished string: the two-digit
            // number followed by the output of DigitInput.
            Map root = new HashMap();

            root.put("tenant_id" ,      "01"+DigitInput.inputString(OFFSET,tenant_id));
            root.put("pos_terml" ,      "02"+DigitInput.inputString(OFFSET,pos_terml));
            // Amounts go through inputDecimal, counts through inputReal and text through
            // inputString. A blanked field still gets its prefix; for example, grs_sales turned
            // off yields 03 followed by the formatting of 0.0.
            root.put("grs_sales" ,      "03"+DigitInput.inputDecimal(OFFSET,grs_sales));
            root.put("vat_compu" ,      "04"+DigitInput.inputDecimal(OFFSET,vat_compu));
            root.put("vod_sales" ,      "05"+DigitInput.inputDecimal(OFFSET,vod_sales));
            root.put("vod_trans" ,      "06"+DigitInput.inputReal(OFFSET,vod_trans));
            root.put("dis_regul" ,      "07"+DigitInput.inputDecimal(OFFSET,dis_regul));
            root.put("dis_ntran" ,      "08"+DigitInput.inputReal(OFFSET,dis_ntran));
            root.put("refund_am" ,      "09"+DigitInput.inputDecimal(OFFSET,refund_am));
            root.put("refund_tr" ,      "10"+DigitInput.inputReal(OFFSET,refund_tr));
            root.put("s_citizen" ,      "11"+DigitInput.inputDecimal(OFFSET,s_citizen));
            root.put("s_citiz_n" ,      "12"+DigitInput.inputReal(OFFSET,s_citiz_n));
            root.put("srv_charg" ,      "13"+DigitInput.inputDecimal(OFFSET,srv_charg));
            root.put("eod_previ" ,      "14"+DigitInput.inputDecimal(OFFSET,eod_previ));
            root.put("grt_previ" ,      "15"+DigitInput.inputDecimal(OFFSET,grt_previ));
            root.put("eod_curre" ,      "16"+DigitInput.inputDecimal(OFFSET,eod_curre));
            root.put("grt_curre" ,      "17"+DigitInput.inputDecimal(OFFSET,grt_curre));
            // The date is formatted with the pattern MM/dd/yy, month first and with a two-digit
            // year.
            root.put("date_mdyr" ,      "18"+DigitInput.inputDate(OFFSET,date_mdyr,"MM/dd/yy"));
            root.put("nvty_sale" ,      "19"+DigitInput.inputDecimal(OFFSET,nvty_sale));
            root.put("misc_sale" ,      "20"+DigitInput.inputDecimal(OFFSET,misc_sale));
            root.put("local_tax" ,      "21"+DigitInput.inputDecimal(OFFSET,local_tax));
            root.put("crd_sales" ,      "22"+DigitInput.inputDecimal(OFFSET,crd_sales));
            root.put("vat_ochsl" ,      "23"+DigitInput.inputDecimal(OFFSET,vat_ochsl));
            root.put("nvat_sale" ,      "24"+DigitInput.inputDecimal(OFFSET,nvat_sale));


            StringWriter sw = new StringWriter();

            temp.process(root, sw);

            return sw.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sample run that prints the rendered text for one set of figures. Which values appear depends
     * on the flags in the bundled ini.
     */
    public static void main(String[] args) {
         String tenant_id= "00000000" ;
         String pos_terml = "T1" ;
         double grs_sales = 4060 ;
         double vat_compu = 435 ;
         double vod_sales = 0 ;
         int vod_trans = 0 ;
         double dis_regul = 0 ;
         int dis_ntran = 0 ;
         double refund_am = 0 ;
         int refund_tr = 0 ;
         double s_citizen = 0 ;
         int s_citiz_n = 0 ;
         double srv_charg = 0 ;
         double eod_previ = 0 ;
         // The sample totals agree with each other: grt_previ 1640149.30 plus grs_sales 4060 gives
         // grt_curre 1644209.30.
         double grt_previ = 1640149.30d ;
         double eod_curre = 894 ;
         double grt_curre = 1644209.30d ;
         Date date_mdyr = new Date() ;
         double nvty_sale = 0 ;
         double misc_sale = 0 ;
         double local_tax = 0 ;
         double crd_sales = 0 ;
         double vat_ochsl = 0 ;
         double nvat_sale = 0 ;
        SendTO s = new SendTO(
                 tenant_id
                , pos_terml
                , grs_sales
                , vat_compu
                , vod_sales
                , vod_trans
                , dis_regul
                , dis_ntran
                , refund_am
                , refund_tr
                , s_citizen
                , s_citiz_n
                , srv_charg
                , eod_previ
                , grt_previ
                , eod_curre
                , grt_curre
                , date_mdyr
                , nvty_sale
                , misc_sale
                , local_tax
                , crd_sales
                , vat_ochsl
                , nvat_sale


        );
        // println calls toString, so the template is rendered here, and any rendering error ends
        // main with a RuntimeException.
        System.out.println(s);
    }
}
