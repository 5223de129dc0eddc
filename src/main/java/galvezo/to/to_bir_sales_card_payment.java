/*
 * Carries one card payment in final fields that the constructor sets once, with a toString for
 * logging; as a Serializable it can be written by standard Java serialization.
 */
package galvezo.to;

import java.io.Serializable;
import java.util.Date;

public final class to_bir_sales_card_payment  implements Serializable {

    public final int id;
    public final int bir_or_id;
    public final int supported_bank_refid;
    public final String supported_bank_name;
    public final String card_owner;
    public final String card_num;
    public final String approval_code;
    public final double amount;
    public final Date created;

    /**
     * Arguments follow the field order and nothing is checked, so null strings and a null created
     * are stored as given.
     */
    public to_bir_sales_card_payment(
            int id
            ,int bir_or_id
            ,int supported_bank_refid
            ,String supported_bank_name
            ,String card_owner
            ,String card_num
            ,String approval_code
            ,double amount
            ,Date created

    ){
       this.id = id;
        this.bir_or_id = bir_or_id;
        this.supported_bank_refid = supported_bank_refid;
        this.supported_bank_name = supported_bank_name;
        this.card_owner = card_owner;
        this.card_num = card_num;
        this.approval_code = approval_code;
        this.amount = amount;
        this.created = created;
    }

    @Override
    public String toString() {
        // The printed label is to_bir_card_payment rather than the class name. Fields appear in
        // declaration order, and null values print as null.
        return "to_bir_card_payment{" +
                "id=" + id +
                ", bir_or_id=" + bir_or_id +
                ", supported_bank_refid=" + supported_bank_refid +
                ", supported_bank_name=" + supported_bank_name +
                ", card_owner=" + card_owner +
                ", card_num=" + card_num +
                ", approval_code=" + approval_code +
                ", amount=" + amount +
                ", created=" + created +
                '}';
    }
}
