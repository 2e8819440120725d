/*
 * Empty deserialization target with no fields, so no response keys are read into it.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

public class ResponseWrapperMyPendingRequestOperation {
}
