/*
 * Carries an activity-log report: a user name, a date range and a title fixed at construction,
 * plus a list of log entries filled in afterwards. pdf_viewer and get_viewer both hand JasperUtil
 * the object as report parameters and the entry list as the data source, so entries must be added
 * before either is called. main builds ten sample entries and opens the viewer in an application
 * frame.
 */
package galvezo.rpt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.swing.JRViewer;

import overallPOS.modules.share.utils.Application;
import overallPOS.modules.share.utils.JasperUtil;

public class rpt_transaction_log {

    public final String user_name;

    public final Date dt_from,
            dt_to;

    public final String report_title;

    /**
     * Final reference to a list that starts empty; rows are appended in place and only read when a
     * viewer is built.
     */
    public final List<field> fields;

    public rpt_transaction_log(String user_name, Date dt_from, Date dt_to, String report_title) {
        this.user_name = user_name;
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        this.report_title = report_title;

        fields = new ArrayList<field>();
    }

    /**
     * One log row with seven values. Getters and setters expose each as a bean property, and the
     * no-argument constructor leaves strings and the date null and status 0.
     */
    public static class field implements Serializable {

        private String user_name;
        private String user_alias;
        private String module_touched;
        private String activity_performed;
        private String terminal;
        private int status;
        private Date created;

        public field() {
        }

        /**
         * Takes values in declaration order; the five strings are adjacent, so swapping two of
         * them still compiles.
         */
        public field(String user_name, String user_alias, String module_touched, String activity_performed, String terminal, int status, Date created) {
            this.user_name = user_name;
            this.user_alias = user_alias;
            this.module_touched = module_touched;
            this.activity_performed = activity_performed;
            this.terminal = terminal;
            this.status = status;
            this.created = created;
        }

        public String getActivity_performed() {
            return activity_performed;
        }

        public void setActivity_performed(String activity_performed) {
            this.activity_performed = activity_performed;
        }

        public Date getCreated() {
            return created;
        }

        public void setCreated(Date created) {
            this.created = created;
        }

        public String getModule_touched() {
            return module_touched;
        }

        public void setModule_touched(String module_touched) {
            this.module_touched = module_touched;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getUser_alias() {
            return user_alias;
        }

        public void setUser_alias(String user_alias) {
            this.user_alias = user_alias;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    public static void pdf_viewer(rpt_transaction_log to) {
        JasperUtil.pdfViewer(JasperUtil.getJasper(rpt_transaction_log.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields));
    }

    /**
     * Returns the viewer rather than showing it; main passes it to Application.launchMainFrame.
     */
    public static JRViewer get_viewer(rpt_transaction_log to) {
        return JasperUtil.getJasperViewer(JasperUtil.getJasper(rpt_transaction_log.class), JasperUtil.setParameter(to), JasperUtil.makeDatasource(to.fields));
    }

    public static void main(String[] args) throws Exception {

        // Calendar.set changes only year, month and day, so both instants keep the current time of
        // day and end up one calendar day apart at the same clock time; months are zero-based.
        Calendar cal = Calendar.getInstance();
        cal.set(2011, 10, 28);
        Date dt_from = cal.getTime();
        System.out.println(dt_from);
        cal.set(2011, 10, 29);
        Date dt_to = cal.getTime();
        System.out.println(dt_to);

        String report_title = "Corner Mart";

        String username = "c1";

        rpt_transaction_log to = new rpt_transaction_log(username, dt_from, dt_to, report_title);

        // Every sample row gets status 0 and the current time as its creation date.
        for (int i = 0; i < 10; i++) {


            String user_name = "user_name " + i;
            String user_alias = "user_alias " + i;
            String module_touched = "module_touched " + i;
            String activity_performed = "activity_performed " + i;
            String terminal = "terminal " + i;
            int status = 0;
            Date created = new Date();

            field p = new field(user_name, user_alias, module_touched, activity_performed, terminal,
                    status, created);


            to.fields.add(p);
        }


        JRViewer v = get_viewer(to);

        Application.launchMainFrame(v, "test");
    }
}
