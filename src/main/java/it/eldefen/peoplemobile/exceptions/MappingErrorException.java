/*
 * Checked exception with no members of its own; it is thrown and caught purely by type, since it
 * holds no message.
 */
package it.eldefen.peoplemobile.exceptions;

public class MappingErrorException extends Exception {
}
