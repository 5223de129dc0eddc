/*
 * Records one user action, stating which module was touched, what was done, from which terminal
 * and when, in a serializable object whose fields cannot change after construction.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

public final class to_transaction_log implements Serializable {

    public final int id;
    public final String user_name, user_alias, module_touched, activity_performed, terminal;
    public final int status;
    public final Date created;

    public to_transaction_log(int id, String user_name, String user_alias, String module_touched, String activity_performed, String terminal, int status, Date created) {
        this.id = id;
        this.user_name = user_name;
        this.user_alias = user_alias;
        this.module_touched = module_touched;
        this.activity_performed = activity_performed;
        this.terminal = terminal;
        this.status = status;
        this.created = created;
    }

    /**
     * Lists every field except id, so two entries that differ only by id print identically.
     */
    @Override
    public String toString() {
        return "to_transaction_log{"
                + "user_name=" + user_name + ", user_alias=" + user_alias
                + ", module_touched=" + module_touched + ", activity_performed="
                + activity_performed + ", terminal=" + terminal + ", status=" + status
                + ", created=" + created + '}';
    }

}
