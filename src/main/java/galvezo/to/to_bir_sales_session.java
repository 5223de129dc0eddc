/*
 * Holds one cashier session, where id is fixed at construction and every other field is private
 * and changed through setters. The same instance can therefore be updated in place, for example
 * with a new cash count or a logout flag. It is serializable, and none of its accessors validate
 * input.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

public final class to_bir_sales_session implements Serializable {

    /**
     * This is the only public field and the only one without a setter, so it is the one value that
     * cannot change after construction.
     */
    public final int id;
    private int cashier_id;
    private String cashier_alias;
    
    private String cashier_name;
    private String entity_name;
    
    private double cashcount;
    private double addtl_cash;
    
    private boolean logout;
    
    private Date created;
    private Date modified;

    /**
     * Sets all ten fields in parameter order without checks, so a null date or a negative cash
     * amount is stored as given.
     */
    public to_bir_sales_session(int id, int cashier_id, String cashier_alias, String cashier_name, String entity_name, double cashcount, double addtl_cash, boolean logout, Date created, Date modified) {
        this.id = id;
        this.cashier_id = cashier_id;
        this.cashier_alias = cashier_alias;
        this.cashier_name = cashier_name;
        this.entity_name = entity_name;
        this.cashcount = cashcount;
        this.addtl_cash = addtl_cash;
        this.logout = logout;
        this.created = created;
        this.modified = modified;
    }

    public double getAddtl_cash() {
        return addtl_cash;
    }

    public void setAddtl_cash(double addtl_cash) {
        this.addtl_cash = addtl_cash;
    }

    public double getCashcount() {
        return cashcount;
    }

    public void setCashcount(double cashcount) {
        this.cashcount = cashcount;
    }

    public String getCashier_alias() {
        return cashier_alias;
    }

    public void setCashier_alias(String cashier_alias) {
        this.cashier_alias = cashier_alias;
    }

    public String getCashier_name() {
        return cashier_name;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }
    
    public int getCashier_id() {
        return cashier_id;
    }

    public void setCashier_id(int cashier_id) {
        this.cashier_id = cashier_id;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public boolean isLogout() {
        return logout;
    }

    /**
     * Only sets the flag and leaves modified untouched, so a caller that tracks change time must
     * also call setModified.
     */
    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }
    
    @Override
    public String toString() {
        // Labels itself to_bir_session and omits cashier_name and entity_name, so two sessions
        // differing only in those fields print alike.
        return "to_bir_session{" + "id=" + id + ", cashier_id=" + cashier_id + ", cashier_alias=" + cashier_alias + ", cashcount=" + cashcount + ", addtl_cash=" + addtl_cash + ", logout=" + logout + ", created=" + created + ", modified=" + modified + '}';
    }

}
