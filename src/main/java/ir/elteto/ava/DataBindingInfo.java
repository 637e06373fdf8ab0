/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package ir.elteto.ava;

public class DataBindingInfo {
}
