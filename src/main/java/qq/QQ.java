/*
 * Declares the empty public class QQ, with no fields or methods.
 */
package qq;

public class QQ {
}
