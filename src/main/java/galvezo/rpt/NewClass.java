/*
 * Declares an empty public class whose only member is an empty no-argument constructor.
 */
package galvezo.rpt;

public class NewClass {

    public NewClass() {
    }
}
