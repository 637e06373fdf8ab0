/*
 * Declares Source as a Base subclass adding no members.
 */
package ir.elteto.ava.models

class Source : Base()
