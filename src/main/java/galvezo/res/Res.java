/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package galvezo.res;

public class Res {
}
