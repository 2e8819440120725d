/*
 * Outcome states an operation can report, carried by Payload together with a message.
 */
package it.eldefen.peoplemobile.payloads;

public enum OperationStatus {

    IN_PROGRESS,
    SUCCESS,
    FAILED,
    IRRELEVANT,
    REFUSED,
    SUCCESS_STOP

}
