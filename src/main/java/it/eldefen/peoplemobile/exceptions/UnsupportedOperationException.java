/*
 * Checked exception that shares its simple name with the unchecked
 * java.lang.UnsupportedOperationException, so a file's imports decide which of the two it means.
 */
package it.eldefen.peoplemobile.exceptions;

public class UnsupportedOperationException extends Exception {
}
